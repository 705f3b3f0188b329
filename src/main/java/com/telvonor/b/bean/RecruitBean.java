package com.telvonor.b.bean;

/**
 * 发布的职位
 */
public class RecruitBean {
    private String id;
    private String recruitPost;
    private int employType;
    private String salaryRange;
    private String sufferRequire;
    private String educationRequire;
    private String positionType;
    private String createDate;
    private int isOffShelf;
    private String offShelfReason;
    private int isCloseRecruit;

    public String getId() {
        return id;
    }

    public String getRecruitPost() {
        return recruitPost;
    }

    public int getEmployType() {
        return employType;
    }

    public String getSalaryRange() {
        return salaryRange;
    }

    public String getSufferRequire() {
        return sufferRequire;
    }

    public String getEducationRequire() {
        return educationRequire;
    }

    public String getPositionType() {
        return positionType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getIsOffShelf() {
        return isOffShelf;
    }

    public String getOffShelfReason() {
        return offShelfReason;
    }

    public int getIsCloseRecruit() {
        return isCloseRecruit;
    }

    public void setIsCloseRecruit(int isCloseRecruit) {
        this.isCloseRecruit = isCloseRecruit;
    }
}
