package com.telvonor.base.data;

/**
 * IM 里发送的企业 QQ 名片
 */
public class ImQqInfo {
    private String qqName;
    private String qqCode;
    private String qqImage;

    public String getQqName() {
        return qqName;
    }

    public String getQqCode() {
        return qqCode;
    }

    public String getQqImage() {
        return qqImage;
    }
}
