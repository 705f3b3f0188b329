package com.telvonor.b.bean;

/**
 * 用户基本信息
 */
public class MyInfo {
    private String userId;
    private String userNumber;
    private String imToken;
    private String blockIM;
    private String phone;
    private String avatar;
    private String realname;
    private String anonymityName;
    private int isAnonymity;
    private int isCertification;
    private int isChangedPwd;
    private int recruitStatus;
    private int receivedResumeSize;
    private String gender;
    private String birthday;
    private String mailAccount;
    private String qq;
    private String companyName;
    private String companyAddress;
    private String companyIntroduce;
    private String residentialCode;
    private String goodAt;
    private String categoryName;
    private String position;
    private String positionName;
    private UserOrderRecordCountVoBean userOrderRecordCountVo;

    public String getUserId() {
        return userId;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public String getImToken() {
        return imToken;
    }

    public String getBlockIM() {
        return blockIM;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getAnonymityName() {
        return anonymityName;
    }

    public int getIsAnonymity() {
        return isAnonymity;
    }

    public void setIsAnonymity(int isAnonymity) {
        this.isAnonymity = isAnonymity;
    }

    public int getIsCertification() {
        return isCertification;
    }

    public int getIsChangedPwd() {
        return isChangedPwd;
    }

    public int getRecruitStatus() {
        return recruitStatus;
    }

    public int getReceivedResumeSize() {
        return receivedResumeSize;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMailAccount() {
        return mailAccount;
    }

    public void setMailAccount(String mailAccount) {
        this.mailAccount = mailAccount;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyIntroduce() {
        return companyIntroduce;
    }

    public void setCompanyIntroduce(String companyIntroduce) {
        this.companyIntroduce = companyIntroduce;
    }

    public String getResidentialCode() {
        return residentialCode;
    }

    public void setResidentialCode(String residentialCode) {
        this.residentialCode = residentialCode;
    }

    public String getGoodAt() {
        return goodAt;
    }

    public void setGoodAt(String goodAt) {
        this.goodAt = goodAt;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionName() {
        return positionName;
    }

    public UserOrderRecordCountVoBean getUserOrderRecordCountVo() {
        return userOrderRecordCountVo;
    }

    public static class UserOrderRecordCountVoBean {
        private int orderReceiving;
        private int intoTheJob;
        private int hasHired;
        private int dismissedAppeal;

        public int getOrderReceiving() {
            return orderReceiving;
        }

        public int getIntoTheJob() {
            return intoTheJob;
        }

        public int getHasHired() {
            return hasHired;
        }

        public int getDismissedAppeal() {
            return dismissedAppeal;
        }
    }
}
