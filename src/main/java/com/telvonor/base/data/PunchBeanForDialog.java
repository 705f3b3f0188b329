package com.telvonor.base.data;

/**
 * 打卡记录弹窗的一行
 */
public class PunchBeanForDialog {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }
}
