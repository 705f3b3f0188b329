package com.telvonor.b.ui.activity.order.bean;

/**
 * 订单信息的 Key 和 Value
 */
public class OrderTitleInfo {

    private String key;
    private String value;
    // 是否需要复制
    private boolean copy;
    // 是否隐藏下划线
    private boolean dividerGone;

    public OrderTitleInfo(String key, String value, boolean copy, boolean dividerGone) {
        this.key = key;
        this.value = value;
        this.copy = copy;
        this.dividerGone = dividerGone;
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

    public boolean isDividerGone() {
        return dividerGone;
    }

    public void setDividerGone(boolean dividerGone) {
        this.dividerGone = dividerGone;
    }
}
