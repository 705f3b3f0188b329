package com.telvonor.b.bean;

public class LoginBean {
    private String access_token;
    private String refresh_token;
    private long expires_in;
    private long timestamp;
    private long user_id;
    private String phone;
    private String is_register;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getIs_register() {
        return is_register;
    }
}
