package com.telvonor.b.bean.local;

/**
 * 列表行：标题、左侧图标、右侧提示
 */
public class MineBottomBean {
    private String title;
    private int leftIcon;
    private String hint;
    private boolean hintIcon;

    public MineBottomBean(String title, int leftIcon, String hint, boolean hintIcon) {
        this.title = title;
        this.leftIcon = leftIcon;
        this.hint = hint;
        this.hintIcon = hintIcon;
    }

    public String getTitle() {
        return title;
    }

    public int getLeftIcon() {
        return leftIcon;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isHintIcon() {
        return hintIcon;
    }

    public void setHintIcon(boolean hintIcon) {
        this.hintIcon = hintIcon;
    }
}
