package com.telvonor.base.widget;

import android.content.Context;

/**
 * 屏幕相关尺寸
 */
public class ScreenDensity {

    /**
     * 状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
