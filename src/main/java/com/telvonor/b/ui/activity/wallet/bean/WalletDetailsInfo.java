package com.telvonor.b.ui.activity.wallet.bean;

import java.io.Serializable;

/**
 * 钱包流水项
 */
public class WalletDetailsInfo implements Serializable {
    private int id;
    private int tradeType;
    private String tradeTypeDs;
    private String amount;
    private String createDate;
    private String detailDesc;
    private String income;
    private String expense;

    public int getId() {
        return id;
    }

    public int getTradeType() {
        return tradeType;
    }

    public String getTradeTypeDs() {
        return tradeTypeDs;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public String getIncome() {
        return income;
    }

    public String getExpense() {
        return expense;
    }
}
