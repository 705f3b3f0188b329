/*
 * Holds one billing detail entry as plain data: amounts, date, description, status, order and
 * trade numbers, payment type, and trade type. Each getter returns its field as stored, and each
 * setter stores its value as given, with no parsing or checks, so null and empty values pass
 * through.
 */
package com.telvonor.b.ui.activity.wallet.bean;

public class BillingDetailsInfo {

    private String applyStatus;
    private String amount;
    /**
     * Both amount fields are kept as text, and nothing here keeps them in step with each other.
     */
    private String amountDouble;
    private String createDate;
    private String detailDesc;
    private String employmentOrderNo;
    private String outTradeNo;
    private String payType;
    /**
     * tradeType is the only numeric field and reads 0 until it is set; all other fields read null
     * until set.
     */
    private int tradeType;
    private String tradeTypeDs;

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountDouble() {
        return amountDouble;
    }

    public void setAmountDouble(String amountDouble) {
        this.amountDouble = amountDouble;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public void setDetailDesc(String detailDesc) {
        this.detailDesc = detailDesc;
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

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public int getTradeType() {
        return tradeType;
    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public String getTradeTypeDs() {
        return tradeTypeDs;
    }

    public void setTradeTypeDs(String tradeTypeDs) {
        this.tradeTypeDs = tradeTypeDs;
    }
}
