package com.telvonor.base.data;

/**
 * IM 提示卡片（防骗指南、沟通准则）
 */
public class PromptInfo {
    private String title1;
    private String title2;
    private String webUrl;

    public PromptInfo(String title1, String title2, String webUrl) {
        this.title1 = title1;
        this.title2 = title2;
        this.webUrl = webUrl;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
