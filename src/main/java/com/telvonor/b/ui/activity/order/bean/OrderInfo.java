/*
 * A mutable, Serializable summary of an order: a user's profile fields, order numbers, dates,
 * employment fields, total fee and status. Accessors only read and write their own fields. Pairs
 * such as orderStatus and orderStatusString, or totalFee and totalFeeDouble, stay consistent only
 * if the caller sets both. Several fields share names with OrderDetailBean but not types: userId
 * is an int, totalFee a double and totalFeeDouble a String, so copying between the two beans needs
 * conversions.
 */
package com.telvonor.b.ui.activity.order.bean;

import java.io.Serializable;

/**
 * The serialization identity is computed from the class shape, so adding, removing or retyping a
 * field stops earlier serialized instances from loading.
 */
public class OrderInfo implements Serializable {

    /**
     * An int here but a String in OrderDetailBean, so a String id must be parsed to fit. 0 is the
     * unset value.
     */
    private int userId;
    private String avatar;
    private String alias;
    private String realname;
    private int gender;
    private String orderId;
    private String employmentOrderNo;
    private String outTradeNo;
    private long createdTime;
    private String beginDate;
    private String endDate;
    private int employPeriod;
    private String employType;
    /**
     * A double, so a value such as 0.1 is not stored exactly in binary, and sums can drift by tiny
     * fractions. totalFeeDouble holds a separate String that is not derived from this field.
     */
    private double totalFee;
    private String totalFeeDouble;
    /**
     * orderStatus and orderStatusString are set independently. Changing one does not update the
     * other.
     */
    private int orderStatus;
    private String orderStatusString;
    private String employWork;

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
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

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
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

    public String getEmploymentOrderNo() {
        return employmentOrderNo;
    }

    public void setEmploymentOrderNo(String employmentOrderNo) {
        this.employmentOrderNo = employmentOrderNo;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public String getTotalFeeDouble() {
        return totalFeeDouble;
    }

    public void setTotalFeeDouble(String totalFeeDouble) {
        this.totalFeeDouble = totalFeeDouble;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
