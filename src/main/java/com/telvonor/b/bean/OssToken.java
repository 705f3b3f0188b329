package com.telvonor.b.bean;

/**
 * OSS 临时凭证：凭证字段同 OssBean，另带上传回调地址
 */
public class OssToken extends OssBean {
    private String host;

    public String getHost() {
        return host;
    }
}
