package com.telvonor.b.ui.activity.approval.bean;

import java.io.Serializable;

/**
 * 审批列表项（type 1 请假，2 补卡）
 */
public class LeaveBean implements Serializable {
    private String id;
    private String type;
    private int status;
    private String employeeName;
    private String updateTime;
    private String beginDate;
    private String beginNoon;
    private String endDate;
    private String endNoon;
    private String dayNum;
    private int isDeductSalary;
    private String patchDate;
    private String patchType;
    private String reason;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getBeginNoon() {
        return beginNoon;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getEndNoon() {
        return endNoon;
    }

    public String getDayNum() {
        return dayNum;
    }

    public int getIsDeductSalary() {
        return isDeductSalary;
    }

    public String getPatchDate() {
        return patchDate;
    }

    public String getPatchType() {
        return patchType;
    }

    public String getReason() {
        return reason;
    }
}
