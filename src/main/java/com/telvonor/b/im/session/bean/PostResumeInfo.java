/*
 * Holds one resume entry with extra fields for sending, including sendId, levelValue, worksNumber,
 * isDeposit and postTime. It also carries the jobseeker's intended positions as a nested list. The
 * class is a plain getter/setter holder with no validation, copying or derived values, so every
 * field keeps exactly what was set. It has the same core fields as ResumeInfo, but birthday and
 * age are declared as Object instead of long and int.
 */
package com.telvonor.b.im.session.bean;

import java.util.List;

public class PostResumeInfo {

    /**
     * Present only in this class and absent from ResumeInfo.
     */
    private String sendId;
    private String resumeId;
    /**
     * workYears text and workYearNum are stored independently; nothing here keeps the two
     * consistent.
     */
    private String workYears;
    private int workYearNum;
    private String expectedSalary;
    private String salary;
    private String alias;
    /**
     * Stored as a raw int with no mapping to named values here.
     */
    private int gender;
    /**
     * Typed Object, so callers must check the runtime type before using it; ResumeInfo holds the
     * same field as long.
     */
    private Object birthday;
    /**
     * Also typed Object; ResumeInfo keeps age as int.
     */
    private Object age;
    /**
     * Int flags such as this one and isDeposit read as 0 when never set.
     */
    private int isCertification;
    private String levelValue;
    private int worksNumber;
    private int isDeposit;
    /**
     * Kept as an unparsed string; no date format is enforced here.
     */
    private String postTime;
    /**
     * Null until set; getter and setter pass the same list reference through, so changes made by a
     * caller show up in this object.
     */
    private List<JobseekerPurposePositionVosBean> jobseekerPurposePositionVos;
    private String avatar;

    public String getSendId() {
        return sendId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public int getWorkYearNum() {
        return workYearNum;
    }

    public void setWorkYearNum(int workYearNum) {
        this.workYearNum = workYearNum;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Object getBirthday() {
        return birthday;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public Object getAge() {
        return age;
    }

    public void setAge(Object age) {
        this.age = age;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public void setIsCertification(int isCertification) {
        this.isCertification = isCertification;
    }

    public String getLevelValue() {
        return levelValue;
    }

    public void setLevelValue(String levelValue) {
        this.levelValue = levelValue;
    }

    public int getWorksNumber() {
        return worksNumber;
    }

    public void setWorksNumber(int worksNumber) {
        this.worksNumber = worksNumber;
    }

    public int getIsDeposit() {
        return isDeposit;
    }

    public void setIsDeposit(int isDeposit) {
        this.isDeposit = isDeposit;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public List<JobseekerPurposePositionVosBean> getJobseekerPurposePositionVos() {
        return jobseekerPurposePositionVos;
    }

    public void setJobseekerPurposePositionVos(List<JobseekerPurposePositionVosBean> jobseekerPurposePositionVos) {
        this.jobseekerPurposePositionVos = jobseekerPurposePositionVos;
    }

    /**
     * Describes one intended position. It has the same six fields as ResumeInfo's nested class
     * plus an untyped list, but it is a separate type, so lists of one cannot be assigned to the
     * other.
     */
    public static class JobseekerPurposePositionVosBean {

        private String id;
        private String purposePosition;
        /**
         * The only numeric id here; id and mySkilledId are strings.
         */
        private int purposePositionId;
        private String purposePositionString;
        private String mySkilled;
        private String mySkilledId;
        /**
         * Typed Object, so its runtime shape must be checked before use.
         */
        private Object list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPurposePosition() {
            return purposePosition;
        }

        public void setPurposePosition(String purposePosition) {
            this.purposePosition = purposePosition;
        }

        public int getPurposePositionId() {
            return purposePositionId;
        }

        public void setPurposePositionId(int purposePositionId) {
            this.purposePositionId = purposePositionId;
        }

        public String getPurposePositionString() {
            return purposePositionString;
        }

        public void setPurposePositionString(String purposePositionString) {
            this.purposePositionString = purposePositionString;
        }

        public String getMySkilled() {
            return mySkilled;
        }

        public void setMySkilled(String mySkilled) {
            this.mySkilled = mySkilled;
        }

        public String getMySkilledId() {
            return mySkilledId;
        }

        public void setMySkilledId(String mySkilledId) {
            this.mySkilledId = mySkilledId;
        }

        public Object getList() {
            return list;
        }

        public void setList(Object list) {
            this.list = list;
        }
    }
}
