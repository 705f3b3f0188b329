/*
 * Carries two order identifiers, employmentOrderNo and outTradeNo, as independent Strings. Nothing
 * links or checks them, and both stay null until their setters run.
 */
package com.telvonor.b.ui.activity.order.bean;

public class CodeBean {

    private String employmentOrderNo;
    private String outTradeNo;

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
}
