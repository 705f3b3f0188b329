package com.telvonor.base.data;

/**
 * 可选标签
 */
public class TagBean {
    private String id;
    private String value;
    private boolean check;

    public TagBean(String id, String value, boolean check) {
        this.id = id;
        this.value = value;
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
