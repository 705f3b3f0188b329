// Stand-in for the NetEase NIM SDK's NimUserInfo (not served): no profiles are kept on this machine, so names fall back to the account.
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo implements UserInfo {
    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getAvatar() {
        return null;
    }

    public String getEmail() {
        return "";
    }

    public String getExtension() {
        return "";
    }
}
