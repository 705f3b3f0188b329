/*
 * Holds the display fields of one system notice: title, subtitle, image, button text, a link and
 * how to open it. The class is a plain getter/setter holder with no logic of its own.
 */
package com.telvonor.b.im.session.bean;

public class SystemInfo {

    private String title;
    private String saveImg;
    private String subtitle;
    /**
     * Stored as a string, not a number, so any comparison against it must be a string comparison.
     */
    private String pushType;
    private String btnText;
    /**
     * Primitive int, so an unset value reads as 0; no meaning is given to its values here.
     */
    private int openType;
    private String url;
    private String saveTitle;

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getSaveTitle() {
        return saveTitle;
    }

    public void setSaveTitle(String saveTitle) {
        this.saveTitle = saveTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSaveImg() {
        return saveImg;
    }

    public void setSaveImg(String saveImg) {
        this.saveImg = saveImg;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

}
