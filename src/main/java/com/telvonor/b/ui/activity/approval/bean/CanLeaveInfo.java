/*
 * Mutable bean for one employment's leave eligibility: the order number, the employer name, start
 * and end dates, a separately chosen end date, and the remaining day balance. Every field has a
 * plain getter and setter with no checks. Each string therefore stays null until it is set, and
 * dates are kept as text, so any format or ordering rules belong to the code that fills them.
 */
package com.telvonor.b.ui.activity.approval.bean;

public class CanLeaveInfo {

    private String chooseEndDate;
    private String endDate;
    private String employerName;
    private String employmentOrderNo;
    private String startDate;
    /**
     * Remaining balance is a double, so fractional amounts such as 0.5 can be held; it reads as 0
     * when never set.
     */
    private double surplusDays;

    public String getEmploymentOrderNo() {
        return employmentOrderNo;
    }

    public void setEmploymentOrderNo(String employmentOrderNo) {
        this.employmentOrderNo = employmentOrderNo;
    }


    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public double getSurplusDays() {
        return surplusDays;
    }

    public void setSurplusDays(double surplusDays) {
        this.surplusDays = surplusDays;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getChooseEndDate() {
        return chooseEndDate;
    }

    public void setChooseEndDate(String chooseEndDate) {
        this.chooseEndDate = chooseEndDate;
    }
}
