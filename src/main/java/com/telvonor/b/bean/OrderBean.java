/*
 * Holds the result of an order request: an int ret code plus order and trade numbers, through
 * plain accessors.
 */
package com.telvonor.b.bean;

public class OrderBean {
    /**
     * ret : 1
     * orderNO : string
     * tradeNo :
     */

    private int ret;
    private String orderNO;
    /**
     * The sample above shows an empty value here, so callers should allow for empty as well as
     * null.
     */
    private String tradeNo;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
