/*
 * A mutable holder for a count, four Strings with isCount and noCount prefixes, two free-trial
 * flags, a discount amount and a remaining fee. Each field is read and written only through its
 * own getter and setter. There is no shared state, no check on values and no order of calls among
 * them.
 */
package com.telvonor.b.ui.activity.order.bean;

public class DismissalTimes {

    /**
     * Defaults to 0 when never set. Nothing in this class ties it to the isCount or noCount
     * fields.
     */
    private int count;
    private String isCountRefund;
    private String isCountToPay;
    private String noCountRefund;
    private String noCountTopay;
    /**
     * freeTrial and orderFreeTrial are separate flags and both start false. Setting one leaves the
     * other unchanged.
     */
    private boolean freeTrial;
    private boolean orderFreeTrial;
    // 折扣金额
    private String discountAmount;

    /**
     * Kept as a String like discountAmount, so callers must parse it themselves. It stays null
     * until set.
     */
    private String remainFee;
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getIsCountRefund() {
        return isCountRefund;
    }

    public void setIsCountRefund(String isCountRefund) {
        this.isCountRefund = isCountRefund;
    }

    public String getIsCountToPay() {
        return isCountToPay;
    }

    public void setIsCountToPay(String isCountToPay) {
        this.isCountToPay = isCountToPay;
    }

    public String getNoCountRefund() {
        return noCountRefund;
    }

    public void setNoCountRefund(String noCountRefund) {
        this.noCountRefund = noCountRefund;
    }

    public String getNoCountTopay() {
        return noCountTopay;
    }

    public void setNoCountTopay(String noCountTopay) {
        this.noCountTopay = noCountTopay;
    }


    public boolean isFreeTrial() {
        return freeTrial;
    }

    public void setFreeTrial(boolean freeTrial) {
        this.freeTrial = freeTrial;
    }

    public boolean isOrderFreeTrial() {
        return orderFreeTrial;
    }

    public void setOrderFreeTrial(boolean orderFreeTrial) {
        this.orderFreeTrial = orderFreeTrial;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getRemainFee() {
        return remainFee;
    }

    public void setRemainFee(String remainFee) {
        this.remainFee = remainFee;
    }
}
