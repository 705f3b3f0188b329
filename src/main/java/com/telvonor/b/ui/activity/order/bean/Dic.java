package com.telvonor.b.ui.activity.order.bean;

/**
 * 字典项（考勤扣薪规则等）
 */
public class Dic {
    private int dicKey;
    private String dicValue;

    public Dic(int dicKey, String dicValue) {
        this.dicKey = dicKey;
        this.dicValue = dicValue;
    }

    public int getDicKey() {
        return dicKey;
    }

    public String getDicValue() {
        return dicValue;
    }
}
