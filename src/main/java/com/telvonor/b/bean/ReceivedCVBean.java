package com.telvonor.b.bean;

import java.util.List;

/**
 * 收到的/收藏的简历
 */
public class ReceivedCVBean {
    private String sendId;
    private String userId;
    private String jobseekerId;
    private String alias;
    private String avatar;
    private String workYears;
    private String expectedSalary;
    private String tags;
    private int levelKey;
    private int isRead;
    private String deliverytTime;
    private List<JobseekerPurposePositionVoBean> jobseekerPurposePositionVo;

    public String getSendId() {
        return sendId;
    }

    public String getUserId() {
        return userId;
    }

    public String getJobseekerId() {
        return jobseekerId;
    }

    public String getAlias() {
        return alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWorkYears() {
        return workYears;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public String getTags() {
        return tags;
    }

    public int getLevelKey() {
        return levelKey;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getDeliverytTime() {
        return deliverytTime;
    }

    public List<JobseekerPurposePositionVoBean> getJobseekerPurposePositionVo() {
        return jobseekerPurposePositionVo;
    }

    public static class JobseekerPurposePositionVoBean extends ResumeBean.JobseekerPurposePositionVoBean {
    }
}
