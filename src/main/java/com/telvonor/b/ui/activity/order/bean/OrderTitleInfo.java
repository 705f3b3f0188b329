/*
 * Holds one key/value row of order information together with two display flags, copy and
 * dividerShown. The constructor sets all four fields at once, and each setter later replaces a
 * single field without touching the rest.
 */
package com.telvonor.b.ui.activity.order.bean;

/**
 * 订单信息的 Key 和 Value
 */
public class OrderTitleInfo {

    private String key;
    private String value;
    // 是否需要复制
    private boolean copy;
    // 是否显示下划线
    private boolean dividerShown;

    /**
     * Stores the arguments as given, with no null or empty checks on key or value.
     */
    public OrderTitleInfo(String key, String value, boolean copy, boolean dividerShown) {
        this.key = key;
        this.value = value;
        this.copy = copy;
        this.dividerShown = dividerShown;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isCopy() {
        return copy;
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    public boolean isDividerShown() {
        return dividerShown;
    }

    public void setDividerShown(boolean dividerShown) {
        this.dividerShown = dividerShown;
    }
}
