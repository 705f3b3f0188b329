package com.telvonor.base.data;

/**
 * 首页交易动态
 */
public class TransactionBean {
    private int type;
    private String employerName;
    private String employeeName;
    private String amount;
    private String dateDesc;

    public int getType() {
        return type;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getDateDesc() {
        return dateDesc;
    }
}
