/*
 * Groups an efficiency category, its subhead, a unit and a job seeker's int value. The fields are
 * independent and are only read or written through their accessors.
 */
package com.telvonor.b.ui.activity.order.bean;

public class WorkSet {

    private String efficientCategory;
    private String efficientCategorySubhead;
    private String efficientUnit;
    /**
     * The only numeric field, held as a whole int, with its unit kept separately in efficientUnit.
     * It defaults to 0 when unset, which callers cannot tell apart from an explicit 0.
     */
    private int jobseekerEfficientValue;

    public String getEfficientCategorySubhead() {
        return efficientCategorySubhead;
    }

    public void setEfficientCategorySubhead(String efficientCategorySubhead) {
        this.efficientCategorySubhead = efficientCategorySubhead;
    }

    public String getEfficientCategory() {
        return efficientCategory;
    }

    public void setEfficientCategory(String efficientCategory) {
        this.efficientCategory = efficientCategory;
    }

    public String getEfficientUnit() {
        return efficientUnit;
    }

    public void setEfficientUnit(String efficientUnit) {
        this.efficientUnit = efficientUnit;
    }

    public int getJobseekerEfficientValue() {
        return jobseekerEfficientValue;
    }

    public void setJobseekerEfficientValue(int jobseekerEfficientValue) {
        this.jobseekerEfficientValue = jobseekerEfficientValue;
    }
}
