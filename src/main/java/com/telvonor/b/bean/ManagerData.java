package com.telvonor.b.bean;

import java.util.List;

/**
 * 雇佣管理数据
 */
public class ManagerData {
    private int examineCount;
    private int payrollCount;
    private List<BeOnStaffsBean> beOnStaffs;

    public int getExamineCount() {
        return examineCount;
    }

    public int getPayrollCount() {
        return payrollCount;
    }

    public List<BeOnStaffsBean> getBeOnStaffs() {
        return beOnStaffs;
    }

    public static class BeOnStaffsBean {
        private String userId;
        private String avatar;
        private String realname;
        private String remark;
        private String status;
        private String type;
        private String employmentOrderNo;

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealname() {
            return realname;
        }

        public String getRemark() {
            return remark;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getEmploymentOrderNo() {
            return employmentOrderNo;
        }
    }
}
