package com.telvonor.b.im.session.commonlanguage.bean;

/**
 * 常用语（打招呼话术）
 */
public class LanguageBean {
    private String id;
    private String greeting;
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
