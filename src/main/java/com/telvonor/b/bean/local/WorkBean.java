package com.telvonor.b.bean.local;

/**
 * 功能入口：图标、角标数、标题
 */
public class WorkBean {
    private int iconId;
    private int count;
    private String title;

    public WorkBean(int iconId, int count, String title) {
        this.iconId = iconId;
        this.count = count;
        this.title = title;
    }

    public int getIconId() {
        return iconId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }
}
