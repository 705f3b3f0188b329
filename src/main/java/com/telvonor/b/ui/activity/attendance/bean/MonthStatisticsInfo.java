/*
 * Carries one month's attendance statistics: a count for each category kept as a string, a
 * ChildInfo list for each category, and an entry date and an end date. It has no logic. Every
 * field starts null, and each getter returns exactly what its setter last stored, including lists.
 * A caller that changes a returned list therefore changes this object.
 */
package com.telvonor.b.ui.activity.attendance.bean;

import java.util.ArrayList;

public class MonthStatisticsInfo {
    /**
     * The counts are strings, so a caller must parse them before doing arithmetic and must handle
     * null or non-numeric text.
     */
    private String absenteeismDay;
    private String actualDay;
    private String earlyDay;
    private String lateDay;
    private String leaveDay;
    private String missDay;
    private String restDay;
    /**
     * Both dates are plain strings, and no format is checked here.
     */
    private String entryDate;
    private String endDate;
    /**
     * Each list pairs with the count that shares its stem, such as absenteeismDay with
     * absenteeismDays; nothing here checks that a count equals its list's size.
     */
    private ArrayList<ChildInfo> absenteeismDays;
    private ArrayList<ChildInfo> actualDays;
    /**
     * attendanceDays is the only list with no matching count field.
     */
    private ArrayList<ChildInfo> attendanceDays;
    private ArrayList<ChildInfo> earlyDays;
    private ArrayList<ChildInfo> lateDays;
    private ArrayList<ChildInfo> leaveDays;
    private ArrayList<ChildInfo> missDays;
    private ArrayList<ChildInfo> restDays;

    public String getAbsenteeismDay() {
        return absenteeismDay;
    }

    public void setAbsenteeismDay(String absenteeismDay) {
        this.absenteeismDay = absenteeismDay;
    }

    public String getActualDay() {
        return actualDay;
    }

    public void setActualDay(String actualDay) {
        this.actualDay = actualDay;
    }

    public String getEarlyDay() {
        return earlyDay;
    }

    public void setEarlyDay(String earlyDay) {
        this.earlyDay = earlyDay;
    }

    public String getLateDay() {
        return lateDay;
    }

    public void setLateDay(String lateDay) {
        this.lateDay = lateDay;
    }

    public String getLeaveDay() {
        return leaveDay;
    }

    public void setLeaveDay(String leaveDay) {
        this.leaveDay = leaveDay;
    }

    public String getMissDay() {
        return missDay;
    }

    public void setMissDay(String missDay) {
        this.missDay = missDay;
    }

    public String getRestDay() {
        return restDay;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }

    public ArrayList<ChildInfo> getAbsenteeismDays() {
        return absenteeismDays;
    }

    /**
     * The setters below store the given list reference without copying it, and they accept null.
     */
    public void setAbsenteeismDays(ArrayList<ChildInfo> absenteeismDays) {
        this.absenteeismDays = absenteeismDays;
    }

    public ArrayList<ChildInfo> getActualDays() {
        return actualDays;
    }

    public void setActualDays(ArrayList<ChildInfo> actualDays) {
        this.actualDays = actualDays;
    }

    public ArrayList<ChildInfo> getAttendanceDays() {
        return attendanceDays;
    }

    public void setAttendanceDays(ArrayList<ChildInfo> attendanceDays) {
        this.attendanceDays = attendanceDays;
    }

    public ArrayList<ChildInfo> getEarlyDays() {
        return earlyDays;
    }

    public void setEarlyDays(ArrayList<ChildInfo> earlyDays) {
        this.earlyDays = earlyDays;
    }

    public ArrayList<ChildInfo> getLateDays() {
        return lateDays;
    }

    public void setLateDays(ArrayList<ChildInfo> lateDays) {
        this.lateDays = lateDays;
    }

    public ArrayList<ChildInfo> getLeaveDays() {
        return leaveDays;
    }

    public void setLeaveDays(ArrayList<ChildInfo> leaveDays) {
        this.leaveDays = leaveDays;
    }

    public ArrayList<ChildInfo> getMissDays() {
        return missDays;
    }

    public void setMissDays(ArrayList<ChildInfo> missDays) {
        this.missDays = missDays;
    }

    public ArrayList<ChildInfo> getRestDays() {
        return restDays;
    }

    public void setRestDays(ArrayList<ChildInfo> restDays) {
        this.restDays = restDays;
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
}
