package com.telvonor.base.utils;

import android.content.Context;

public class UIUtils {

    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 尺寸资源换算成 sp 值，给 setTextSize 用 */
    public static float dimenToSp(Context context, int dimenId) {
        return context.getResources().getDimension(dimenId) / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
