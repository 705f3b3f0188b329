package com.telvonor.b.bean;

import java.util.List;

public class CheckPhoneBean {
    private boolean value;
    private boolean hasWorkable;
    private List<String> roleList;

    public boolean isValue() {
        return value;
    }

    public boolean isHasWorkable() {
        return hasWorkable;
    }

    public List<String> getRoleList() {
        return roleList;
    }
}
