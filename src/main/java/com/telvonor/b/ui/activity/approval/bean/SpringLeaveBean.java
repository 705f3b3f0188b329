package com.telvonor.b.ui.activity.approval.bean;

/**
 * 春节调休申请列表项，字段同审批列表项
 */
public class SpringLeaveBean extends LeaveBean {
}
