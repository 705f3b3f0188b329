package com.telvonor.b.bean.local;

/**
 * 单选的标签
 */
public class TagChooseBean {
    private int id;
    private String name;
    private boolean check;

    public TagChooseBean(int id, String name, boolean check) {
        this.id = id;
        this.name = name;
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
