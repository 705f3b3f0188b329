package com.telvonor.base.data;

import java.util.List;

/**
 * IM 消息过滤规则，handleType 为处理方式
 */
public class FilterList {
    private int handleType;
    private List<FilterWord> map;

    public int getHandleType() {
        return handleType;
    }

    public List<FilterWord> getMap() {
        return map;
    }
}
