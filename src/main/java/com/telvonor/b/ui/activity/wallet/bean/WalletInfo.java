package com.telvonor.b.ui.activity.wallet.bean;

public class WalletInfo {
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
