/*
 * A mutable, Serializable record of one order as a flat set of fields: a user's profile, order
 * numbers, dates and work hours, fees and discounts in both String and numeric form, status,
 * refund, appeal and free-trial data. Every accessor only reads or writes its own field. Nothing
 * keeps paired fields such as orderStatus and orderStatusString, or totalFee and totalFeeDouble,
 * in step, so whoever fills the bean must set both. Unset references stay null, and unset numbers
 * and flags stay 0 or false.
 */
package com.telvonor.b.ui.activity.order.bean;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so each Object-typed field must hold a
 * Serializable value or writing the bean throws NotSerializableException. The stream identity is
 * computed from the class shape, so adding, removing or retyping a field stops earlier serialized
 * instances from loading.
 */
public class OrderDetailBean implements Serializable {

    /**
     * The accessors isOrderEffective and setOrderEffective expose this as the bean property
     * orderEffective, while the field itself is named isOrderEffective. Mappings based on fields
     * and mappings based on accessors therefore see different names.
     */
    private boolean isOrderEffective;
    private String userId;
    private String avatar;
    private String alias;
    private String realname;
    private int gender;
    private String orderId;
    private String employmentOrderNo;
    private String outTradeNo;
    /**
     * Held as a long while updateTime is a String, so the two cannot be compared without
     * converting one of them.
     */
    private long createdTime;
    private String beginDate;
    private String endDate;
    private int employPeriod;
    private String employType;
    private String employWork;
    private String workStartTime;
    private String workEndTime;
    private String workDesc;
    /**
     * String form of the total. totalFeeDouble below is a separate int set on its own, and
     * OrderInfo uses the opposite types for these same two names.
     */
    private String totalFee;
    private int totalFeeDouble;
    /**
     * Same split as totalFee: String here, int in discountFeeDouble, with no link between the two.
     */
    private String discountFee;
    private int discountFeeDouble;
    /**
     * Typed Object, so readers must check the runtime type and cast before use. It is null until
     * set.
     */
    private Object jobSeekerWorkEfficiencyVo;
    /**
     * Numeric status. orderStatusString is set separately, so a caller that changes one must also
     * update the other.
     */
    private int orderStatus;
    private String orderStatusString;
    /**
     * returnFee and returnFeeDouble are both Strings and independent of each other. Neither is
     * derived from the other.
     */
    private String returnFee;
    // 退款金额
    private String returnFeeDouble;
    private String cancelReason;
    /**
     * lastsSchedule, dismissalPay, lastUpdateScheduleTime and the three paySalary fields below are
     * also typed Object. Each needs the same type check and cast before use.
     */
    private Object lastsSchedule;
    private Object dismissalPay;
    private String updateTime;
    private Object lastUpdateScheduleTime;
    /**
     * hasPaySalary and hasRenew are ints, not booleans, so callers compare them against specific
     * numbers. Both default to 0.
     */
    private int hasPaySalary;
    private Object paySalaryBeginDate;
    private Object paySalaryDouble;
    private Object paySalaryEndDate;
    private int hasRenew;
    private int attendDeduct;
    private boolean undonePendingTime;
    private String workTimeType;
    // 退工描述
    private String dismissalDescribe;
    // 打卡时间
    private String scheduleTime;
    // 计次折扣后总金额
    private String totalDiscountAmount;
    // 不计次折扣后总金额
    private String discountSalary;
    // 申诉类型
    private int appealType;
    // 申诉订单：申诉角色id
    private String appealRoleId;
    // 是否是免费试用订单
    private int isFreeTrial;
    public boolean isOrderEffective() {
        return isOrderEffective;
    }

    public void setOrderEffective(boolean orderEffective) {
        isOrderEffective = orderEffective;
    }

    public String getReturnFeeDouble() {
        return returnFeeDouble;
    }

    public void setReturnFeeDouble(String returnFeeDouble) {
        this.returnFeeDouble = returnFeeDouble;
    }

    /**
     * Uses a get prefix for a boolean. JavaBeans accepts get as well as is for booleans, so the
     * property name is still undonePendingTime.
     */
    public boolean getUndonePendingTime() {
        return undonePendingTime;
    }

    public void setUndonePendingTime(boolean undonePendingTime) {
        this.undonePendingTime = undonePendingTime;
    }

    /**
     * Writes appealRoleId. setAppealRoldId further down writes the same field, so whichever of the
     * two runs last decides the stored value.
     */
    public void setAppealRoleId(String appealRoleId) {
        this.appealRoleId = appealRoleId;
    }

    /**
     * Returns the raw int. Unlike the boolean free-trial flags in DismissalTimes, callers must
     * compare it against a number.
     */
    public int getIsFreeTrial() {
        return isFreeTrial;
    }

    public void setIsFreeTrial(int isFreeTrial) {
        this.isFreeTrial = isFreeTrial;
    }

    /**
     * Raw int with no range check. An unset value reads as 0, which callers cannot tell apart from
     * an explicit 0.
     */
    public int getAppealType() {
        return appealType;
    }

    public void setAppealType(int appealType) {
        this.appealType = appealType;
    }

    public String getAppealRoleId() {
        return appealRoleId;
    }

    /**
     * A second setter for appealRoleId, with the same effect as setAppealRoleId.
     */
    public void setAppealRoldId(String appealRoleId) {
        this.appealRoleId = appealRoleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getEmploymentOrderNo() {
        return employmentOrderNo;
    }

    public void setEmploymentOrderNo(String employmentOrderNo) {
        this.employmentOrderNo = employmentOrderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getEmployPeriod() {
        return employPeriod;
    }

    public void setEmployPeriod(int employPeriod) {
        this.employPeriod = employPeriod;
    }

    public String getEmployType() {
        return employType;
    }

    public void setEmployType(String employType) {
        this.employType = employType;
    }

    public String getEmployWork() {
        return employWork;
    }

    public void setEmployWork(String employWork) {
        this.employWork = employWork;
    }

    public String getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public String getWorkEndTime() {
        return workEndTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    /**
     * Returns the int field, which is never derived from the String totalFee. An unset value reads
     * as 0.
     */
    public int getTotalFeeDouble() {
        return totalFeeDouble;
    }

    public void setTotalFeeDouble(int totalFeeDouble) {
        this.totalFeeDouble = totalFeeDouble;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    /**
     * Returns the int field, which is independent of the String discountFee. An unset value reads
     * as 0.
     */
    public int getDiscountFeeDouble() {
        return discountFeeDouble;
    }

    public void setDiscountFeeDouble(int discountFeeDouble) {
        this.discountFeeDouble = discountFeeDouble;
    }

    public Object getJobSeekerWorkEfficiencyVo() {
        return jobSeekerWorkEfficiencyVo;
    }

    public void setJobSeekerWorkEfficiencyVo(Object jobSeekerWorkEfficiencyVo) {
        this.jobSeekerWorkEfficiencyVo = jobSeekerWorkEfficiencyVo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusString() {
        return orderStatusString;
    }

    public void setOrderStatusString(String orderStatusString) {
        this.orderStatusString = orderStatusString;
    }

    public String getReturnFee() {
        return returnFee;
    }

    public void setReturnFee(String returnFee) {
        this.returnFee = returnFee;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public Object getLastsSchedule() {
        return lastsSchedule;
    }

    public void setLastsSchedule(Object lastsSchedule) {
        this.lastsSchedule = lastsSchedule;
    }

    public Object getDismissalPay() {
        return dismissalPay;
    }

    public void setDismissalPay(Object dismissalPay) {
        this.dismissalPay = dismissalPay;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Object getLastUpdateScheduleTime() {
        return lastUpdateScheduleTime;
    }

    public void setLastUpdateScheduleTime(Object lastUpdateScheduleTime) {
        this.lastUpdateScheduleTime = lastUpdateScheduleTime;
    }

    public int getHasPaySalary() {
        return hasPaySalary;
    }

    public void setHasPaySalary(int hasPaySalary) {
        this.hasPaySalary = hasPaySalary;
    }

    public int getHasRenew() {
        return hasRenew;
    }

    public void setHasRenew(int hasRenew) {
        this.hasRenew = hasRenew;
    }

    public Object getPaySalaryDouble() {
        return paySalaryDouble;
    }

    public void setPaySalaryDouble(Object paySalaryDouble) {
        this.paySalaryDouble = paySalaryDouble;
    }

    public Object getPaySalaryBeginDate() {
        return paySalaryBeginDate;
    }

    public void setPaySalaryBeginDate(Object paySalaryBeginDate) {
        this.paySalaryBeginDate = paySalaryBeginDate;
    }

    public Object getPaySalaryEndDate() {
        return paySalaryEndDate;
    }

    public void setPaySalaryEndDate(Object paySalaryEndDate) {
        this.paySalaryEndDate = paySalaryEndDate;
    }

    public int getAttendDeduct() {
        return attendDeduct;
    }

    public void setAttendDeduct(int attendDeduct) {
        this.attendDeduct = attendDeduct;
    }

    public String getWorkTimeType() {
        return workTimeType;
    }

    public void setWorkTimeType(String workTimeType) {
        this.workTimeType = workTimeType;
    }

    public String getDismissalDescribe() {
        return dismissalDescribe;
    }

    public void setDismissalDescribe(String dismissalDescribe) {
        this.dismissalDescribe = dismissalDescribe;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(String scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public String getDiscountSalary() {
        return discountSalary;
    }

    public void setDiscountSalary(String discountSalary) {
        this.discountSalary = discountSalary;
    }

}
