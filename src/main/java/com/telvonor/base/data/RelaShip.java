package com.telvonor.base.data;

/**
 * 与 IM 好友的关系，relation 大于 0 为雇佣关系
 */
public class RelaShip {
    private String userId;
    private String alias;
    private int relation;

    public String getUserId() {
        return userId;
    }

    public String getAlias() {
        return alias;
    }

    public int getRelation() {
        return relation;
    }
}
