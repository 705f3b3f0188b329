package com.telvonor.base.widget.calendar.bean;

import java.util.Locale;

/**
 * 日历中的一格：type 0 空白，1 月份标题，2 日期
 */
public class DateInfoBean {
    private int year;
    private int month;
    private int date;
    private int type;
    private String groupName;
    private boolean past;
    private boolean weekend;
    private boolean chooseDay;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isPast() {
        return past;
    }

    public void setPast(boolean past) {
        this.past = past;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public void setWeekend(boolean weekend) {
        this.weekend = weekend;
    }

    public boolean isChooseDay() {
        return chooseDay;
    }

    public void setChooseDay(boolean chooseDay) {
        this.chooseDay = chooseDay;
    }

    /**
     * 如 2020年5月
     */
    public String monthToString() {
        return year + "年" + month + "月";
    }

    /**
     * 如 2020.05.01
     */
    public String dateToString() {
        return String.format(Locale.CHINA, "%d.%02d.%02d", year, month, date);
    }
}
