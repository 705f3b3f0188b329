package com.telvonor.b.bean;

import java.util.List;

/**
 * 分页列表
 */
public class CommonList<T> {
    private List<T> list;
    private int pageSize;
    private int pages;
    private boolean hasNextPage;
    private boolean isLastPage;

    public List<T> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }
}
