package com.telvonor.b.bean;

/**
 * App 最新版本信息
 */
public class VersionBean {
    private int code;
    private String version;
    private String appSize;
    private int isForce;
    private String content;
    private String apkUrl;

    public int getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public String getAppSize() {
        return appSize;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getContent() {
        return content;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
