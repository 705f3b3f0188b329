/*
 * Holds one jobseeker resume as shown in lists and detail views: ids, name and alias, avatar,
 * salary figures, level, work years, tags, intended positions and a list of design works with
 * covers and titles. The class and both nested beans implement Serializable, so a whole
 * ResumeBean, lists included, can be passed as a Serializable extra in a Bundle or Intent. Every
 * member is a plain field with a getter and setter, with no derived values or checks. The fields
 * come in two groups, the ones above the sample listing and the ones it describes, and the code
 * does not tie one group to the other.
 */
package com.telvonor.b.bean;

import java.io.Serializable;
import java.util.List;

public class ResumeBean implements Serializable {
    /**
     * Boxed types, so null means the value is absent. Assigning the result of getCsrUserId or
     * getActivityType to a primitive throws NullPointerException when it is null.
     */
    private Long csrUserId;
    private Integer activityType;
    private String discountSalary;
    private String realname;
    private String salary;
    private String roleId;
    /**
     * The accessors are isContainCommerceArt() and setContainCommerceArt(), so by bean naming the
     * property is containCommerceArt, not the field name.
     */
    private boolean isContainCommerceArt;
    private int isOrderPreference;

    public Long getCsrUserId() {
        return csrUserId;
    }

    public void setCsrUserId(Long csrUserId) {
        this.csrUserId = csrUserId;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public String getDiscountSalary() {
        return discountSalary;
    }

    public void setDiscountSalary(String discountSalary) {
        this.discountSalary = discountSalary;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public boolean isContainCommerceArt() {
        return isContainCommerceArt;
    }

    public void setContainCommerceArt(boolean containCommerceArt) {
        isContainCommerceArt = containCommerceArt;
    }

    public int getIsOrderPreference() {
        return isOrderPreference;
    }

    public void setIsOrderPreference(int isOrderPreference) {
        this.isOrderPreference = isOrderPreference;
    }

    /**
     * id : string
     * userId : string
     * alias : string
     * avatar : string
     * levelKey : 0
     * expectedSalary : string
     * workYears : 0
     * tags : string
     * designerWorksCount : 0
     * jobseekerPurposePositionVo : [{"purposePosition":{},"purposePositionString":"string","mySkilled":"string"}]
     * designerWorksVos : [{"id":"string","coverUrl":"string","title":"string"}]
     */

    private String id;
    private String userId;
    private String alias;
    private String avatar;
    /**
     * Primitive ints default to 0, so an unset level, work-years or works count cannot be told
     * apart from a real 0.
     */
    private int levelKey;
    private String expectedSalary;
    private int workYears;
    private String tags;
    private int designerWorksCount;
    /**
     * Null until set. Java serialization requires the list implementation and every element to be
     * Serializable, which both nested classes satisfy.
     */
    private List<JobseekerPurposePositionVoBean> jobseekerPurposePositionVo;
    private List<DesignerWorksVosBean> designerWorksVos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLevelKey() {
        return levelKey;
    }

    public void setLevelKey(int levelKey) {
        this.levelKey = levelKey;
    }

    public String getExpectedSalary() {
        return expectedSalary;
    }

    public void setExpectedSalary(String expectedSalary) {
        this.expectedSalary = expectedSalary;
    }

    public int getWorkYears() {
        return workYears;
    }

    public void setWorkYears(int workYears) {
        this.workYears = workYears;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getDesignerWorksCount() {
        return designerWorksCount;
    }

    public void setDesignerWorksCount(int designerWorksCount) {
        this.designerWorksCount = designerWorksCount;
    }

    /**
     * Returns the stored list itself, so changes made through it by a caller are changes to this
     * bean's data.
     */
    public List<JobseekerPurposePositionVoBean> getJobseekerPurposePositionVo() {
        return jobseekerPurposePositionVo;
    }

    public void setJobseekerPurposePositionVo(List<JobseekerPurposePositionVoBean> jobseekerPurposePositionVo) {
        this.jobseekerPurposePositionVo = jobseekerPurposePositionVo;
    }

    public List<DesignerWorksVosBean> getDesignerWorksVos() {
        return designerWorksVos;
    }

    public void setDesignerWorksVos(List<DesignerWorksVosBean> designerWorksVos) {
        this.designerWorksVos = designerWorksVos;
    }

    /**
     * Must stay Serializable, because it is reachable from the serializable ResumeBean through
     * jobseekerPurposePositionVo.
     */
    public static class JobseekerPurposePositionVoBean implements Serializable{
        /**
         * purposePosition : {}
         * purposePositionString : string
         * mySkilled : string
         */

        private Object purposePosition;
        private String purposePositionString;
        private String mySkilled;

        public Object getPurposePosition() {
            return purposePosition;
        }

        public void setPurposePosition(Object purposePosition) {
            this.purposePosition = purposePosition;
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
    }

    /**
     * One design work as a summary of id, cover image URL and title. It is Serializable for the
     * same reason as the other nested class.
     */
    public static class DesignerWorksVosBean implements Serializable {
        /**
         * id : string
         * coverUrl : string
         * title : string
         */

        private String id;
        private String coverUrl;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
