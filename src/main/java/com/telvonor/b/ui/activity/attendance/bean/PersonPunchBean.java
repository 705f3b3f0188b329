/*
 * Holds one person's attendance details: order number, name, IM alias, employment dates, work
 * start and end times, a work-time type code with its description, a deduction value and a
 * selection flag. It is a plain holder with no checks. String fields start null and int fields
 * start at 0 until they are set.
 */
package com.telvonor.b.ui.activity.attendance.bean;

public class PersonPunchBean {
    private String employmentOrderNo;
    private String name;
    private String imAlias;
    private String entryDate;
    private String endDate;
    /**
     * Starts false; its accessors are named isCheck and setCheck, and nothing in this class
     * changes it except setCheck.
     */
    private  boolean isCheck;
    /**
     * The start and end times are kept as strings, and no format or ordering between them is
     * checked.
     */
    private String workStartTime;
    private String workEndTime;
    /**
     * The type is stored as an int code, and workTimeTypeDesc holds its text separately; nothing
     * here keeps the two consistent.
     */
    private int workTimeType;
    private String workTimeTypeDesc;
    /**
     * Reads 0 if never set, and this class defines no unit for it.
     */
    private int attendDeduct;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getEmploymentOrderNo() {
        return employmentOrderNo;
    }

    public void setEmploymentOrderNo(String employmentOrderNo) {
        this.employmentOrderNo = employmentOrderNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImAlias() {
        return imAlias;
    }

    public void setImAlias(String imAlias) {
        this.imAlias = imAlias;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public int getWorkTimeType() {
        return workTimeType;
    }

    public void setWorkTimeType(int workTimeType) {
        this.workTimeType = workTimeType;
    }

    public String getWorkTimeTypeDesc() {
        return workTimeTypeDesc;
    }

    public void setWorkTimeTypeDesc(String workTimeTypeDesc) {
        this.workTimeTypeDesc = workTimeTypeDesc;
    }

    public int getAttendDeduct() {
        return attendDeduct;
    }

    public void setAttendDeduct(int attendDeduct) {
        this.attendDeduct = attendDeduct;
    }
}
