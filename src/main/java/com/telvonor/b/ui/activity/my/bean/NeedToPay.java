package com.telvonor.b.ui.activity.my.bean;

import com.telvonor.b.bean.ManagerData;

/**
 * 待发薪的雇佣订单
 */
public class NeedToPay {
    private String employmentOrderNo;
    private String shouldPayAmount;
    private String autoPayroll;
    private int detailsTextVisiable;
    private BeOnStaffBean beOnStaff;

    public String getEmploymentOrderNo() {
        return employmentOrderNo;
    }

    public String getShouldPayAmount() {
        return shouldPayAmount;
    }

    public String getAutoPayroll() {
        return autoPayroll;
    }

    public int getDetailsTextVisiable() {
        return detailsTextVisiable;
    }

    public BeOnStaffBean getBeOnStaff() {
        return beOnStaff;
    }

    /**
     * 在职员工，另带备注名
     */
    public static class BeOnStaffBean extends ManagerData.BeOnStaffsBean {
        private String alias;

        public String getAlias() {
            return alias;
        }
    }
}
