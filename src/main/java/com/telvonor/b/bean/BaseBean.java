package com.telvonor.b.bean;

/**
 * 接口返回的外层结构
 */
public class BaseBean<T> {
    private int code;
    private String message;
    public T result;

    public int getcode() {
        return code;
    }

    public String getmessage() {
        return message;
    }

    public T getresult() {
        return result;
    }
}
