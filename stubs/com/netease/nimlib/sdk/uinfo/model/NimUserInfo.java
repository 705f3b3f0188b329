// Stand-in for the NetEase NIM SDK's NimUserInfo (not served): kept by NimServer.user(account).
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo implements UserInfo {
    public String name;
    public String avatar;
    public String email = "";
    public String extension = "";

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getExtension() {
        return extension;
    }
}
