package com.telvonor.b.ui.activity.attendance.bean;

/**
 * 月报中某一天的记录
 */
public class ChildInfo {
    private String date;
    private String week;
    private String desc;

    public String getDate() {
        return date;
    }

    public String getWeek() {
        return week;
    }

    public String getDesc() {
        return desc;
    }
}
