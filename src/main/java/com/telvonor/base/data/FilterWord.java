package com.telvonor.base.data;

/**
 * 过滤词：type 1 关键字，2 正则；val 为上报用的 id
 */
public class FilterWord {
    private String type;
    private String key;
    private String val;

    public String getType() {
        return type;
    }

    public String getKey() {
        return key;
    }

    public String getVal() {
        return val;
    }
}
