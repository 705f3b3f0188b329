/*
 * Plain bean for one leave record, with unvalidated getters and setters for each field. It holds
 * the employee and the employer with their names and user ids, begin and end dates each paired
 * with a half-day marker, the day count, reason, type and status. It also holds a salary-deduction
 * flag, a patch date and patch type, and a picture URL. Nothing here computes or checks values, so
 * date ordering and the meaning of the numeric codes are left to the code that fills and reads it.
 */
package com.telvonor.b.ui.activity.approval.bean;

public class LeaveDetail {

    private String beginDate;
    /**
     * The noon markers are free strings paired with beginDate and endDate; nothing here limits
     * their values.
     */
    private String beginNoon;
    /**
     * Creation time is an int while updateTime is a String, so the two cannot be compared without
     * converting one of them.
     */
    private int createdTime;
    /**
     * The day count is kept as text, unlike the double counts in LeaveDays, so callers must parse
     * it before doing arithmetic.
     */
    private String dayNum;
    private String employeeName;
    private int employeeUserId;
    private String employerName;
    private int employerUserId;
    private String endDate;
    private String endNoon;
    /**
     * The record id and both user ids read as 0 if never set.
     */
    private int id;
    /**
     * The deduction flag is an int rather than a boolean, and its values are not interpreted in
     * this class.
     */
    private int isDeductSalary;
    private String patchDate;
    private String patchType;
    private String picUrl;
    private String reason;
    /**
     * Status is a raw int code; no constants or checks for it exist here.
     */
    private int status;
    private String type;
    private String updateTime;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginNoon() {
        return beginNoon;
    }

    public void setBeginNoon(String beginNoon) {
        this.beginNoon = beginNoon;
    }

    public int getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(int createdTime) {
        this.createdTime = createdTime;
    }

    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getEmployeeUserId() {
        return employeeUserId;
    }

    public void setEmployeeUserId(int employeeUserId) {
        this.employeeUserId = employeeUserId;
    }

    public String getEmployerName() {
        return employerName;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public int getEmployerUserId() {
        return employerUserId;
    }

    public void setEmployerUserId(int employerUserId) {
        this.employerUserId = employerUserId;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndNoon() {
        return endNoon;
    }

    public void setEndNoon(String endNoon) {
        this.endNoon = endNoon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDeductSalary() {
        return isDeductSalary;
    }

    public void setIsDeductSalary(int isDeductSalary) {
        this.isDeductSalary = isDeductSalary;
    }

    public String getPatchDate() {
        return patchDate;
    }

    public void setPatchDate(String patchDate) {
        this.patchDate = patchDate;
    }

    public String getPatchType() {
        return patchType;
    }

    public void setPatchType(String patchType) {
        this.patchType = patchType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
