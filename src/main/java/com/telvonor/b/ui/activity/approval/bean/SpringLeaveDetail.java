package com.telvonor.b.ui.activity.approval.bean;

/**
 * 春节调休申请详情，字段同请假详情
 */
public class SpringLeaveDetail extends LeaveDetail {
}
