package com.telvonor.b.bean;

/**
 * IM 对方的资料
 */
public class OtherInfoBean {
    private String realname;
    private String alias;
    private String avatar;
    private String userNumber;
    private String firmQq;

    public String getRealname() {
        return realname;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getFirmQq() {
        return firmQq;
    }
}
