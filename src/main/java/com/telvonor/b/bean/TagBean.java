package com.telvonor.b.bean;

/**
 * 可选标签
 */
public class TagBean {
    private String id;
    private String value;
    private boolean checked;

    public TagBean() {
    }

    public TagBean(String id, String value, boolean checked) {
        this.id = id;
        this.value = value;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
