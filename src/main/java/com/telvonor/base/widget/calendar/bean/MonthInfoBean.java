package com.telvonor.base.widget.calendar.bean;

import java.util.List;

/**
 * 日历中的一个月
 */
public class MonthInfoBean {
    private int year;
    private int month;
    private List<DateInfoBean> dateList;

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

    public List<DateInfoBean> getDateList() {
        return dateList;
    }

    public void setDateList(List<DateInfoBean> dateList) {
        this.dateList = dateList;
    }
}
