package com.telvonor.b.ui.activity.attendance.bean;

import java.util.List;

/**
 * 考勤日报
 */
public class DayPunchBean {
    private int realNumber;
    private int targetNumber;
    private List<AttendDayVosBean> attendDayVos;

    public int getRealNumber() {
        return realNumber;
    }

    public int getTargetNumber() {
        return targetNumber;
    }

    public List<AttendDayVosBean> getAttendDayVos() {
        return attendDayVos;
    }

    public static class AttendDayVosBean {
        private String name;
        private String imAlias;
        private String statusDes;
        private String workStartTime;
        private String workEndTime;
        private String onTime;
        private String offTime;

        public String getName() {
            return name;
        }

        public String getImAlias() {
            return imAlias;
        }

        public String getStatusDes() {
            return statusDes;
        }

        public String getWorkStartTime() {
            return workStartTime;
        }

        public String getWorkEndTime() {
            return workEndTime;
        }

        public String getOnTime() {
            return onTime;
        }

        public String getOffTime() {
            return offTime;
        }
    }
}
