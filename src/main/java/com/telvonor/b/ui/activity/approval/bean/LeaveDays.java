/*
 * Holds a leave day count, the remaining balance, and rest days as a list of strings; both counts
 * are doubles that read as 0 until set, and setRestDays stores the caller's list reference as
 * given.
 */
package com.telvonor.b.ui.activity.approval.bean;

import java.util.List;

public class LeaveDays {

    private double days;
    private double surplusDays;
    private List<String> restDays;

    public double getDays() {
        return days;
    }

    public void setDays(double days) {
        this.days = days;
    }

    public double getSurplusDays() {
        return surplusDays;
    }

    public void setSurplusDays(double surplusDays) {
        this.surplusDays = surplusDays;
    }

    public List<String> getRestDays() {
        return restDays;
    }

    public void setRestDays(List<String> restDays) {
        this.restDays = restDays;
    }
}
