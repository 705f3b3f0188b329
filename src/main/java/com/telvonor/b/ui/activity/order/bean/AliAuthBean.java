/*
 * Holds an int code and a String result with plain getters and setters. Nothing here checks or
 * interprets either value.
 */
package com.telvonor.b.ui.activity.order.bean;

public class AliAuthBean {

    private int code;
    private String resString;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getResString() {
        return resString;
    }

    public void setResString(String resString) {
        this.resString = resString;
    }
}
