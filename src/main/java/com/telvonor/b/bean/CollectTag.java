/*
 * Carries per-jobseeker status: an int order-preference value, the jobseeker role id, and three
 * booleans for collected, hired and active. Plain accessors only; nothing here validates or links
 * the values.
 */
package com.telvonor.b.bean;

public class CollectTag {
    /**
     * isOrderPreference : 0
     * jobseekerRoleId : string
     * hasCollect : true
     * hasHire : true
     * active : true
     */

    private int isOrderPreference;
    private String jobseekerRoleId;
    private boolean hasCollect;
    private boolean hasHire;
    private boolean active;

    public int getIsOrderPreference() {
        return isOrderPreference;
    }

    public void setIsOrderPreference(int isOrderPreference) {
        this.isOrderPreference = isOrderPreference;
    }

    public String getJobseekerRoleId() {
        return jobseekerRoleId;
    }

    public void setJobseekerRoleId(String jobseekerRoleId) {
        this.jobseekerRoleId = jobseekerRoleId;
    }

    /**
     * Boolean accessors use the is-prefix, so hasCollect is read through isHasCollect(), and the
     * same holds for hasHire and active.
     */
    public boolean isHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(boolean hasCollect) {
        this.hasCollect = hasCollect;
    }

    public boolean isHasHire() {
        return hasHire;
    }

    public void setHasHire(boolean hasHire) {
        this.hasHire = hasHire;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
