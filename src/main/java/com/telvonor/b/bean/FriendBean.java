package com.telvonor.b.bean;

public class FriendBean {
    private String id;
    private String disName;

    public String getId() {
        return id;
    }

    public String getDisName() {
        return disName;
    }
}
