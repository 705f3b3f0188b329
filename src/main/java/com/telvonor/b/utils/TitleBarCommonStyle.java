/*
 * Supplies the default look for title bars by overriding the TitleBar library's BaseTitleBarStyle.
 * It sets an opaque white background, the ic_back_gray back icon, one selector drawable for both
 * side views, fixed text colors for the left, right and title text, and a visible divider line.
 * The context is kept only so the divider height can be converted from dp to pixels.
 */
package com.telvonor.b.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.hjq.bar.style.BaseTitleBarStyle;
import com.telvonor.b.R;
import com.telvonor.base.utils.UIUtils;

/**
 * 标题栏默认样式
 */
public class TitleBarCommonStyle extends BaseTitleBarStyle {
    private Context mContext;

    public TitleBarCommonStyle(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 设置标题栏的背景
     */
    @Override
    public Drawable getBackground() {
        return new ColorDrawable(0xFFFFFFFF);
    }

    /**
     * 获取返回按钮的资源
     */
    @Override
    public Drawable getBackIcon() {
        return getDrawable(R.drawable.ic_back_gray);
    }

    /**
     * 设置分割线的背景
     */
    @Override
    public Drawable getLineDrawable() {
        return new ColorDrawable(0XFFC8C7CC);
    }

    /**
     * 设置分割线的高度
     */
    @Override
    public int getLineSize() {
        // Converts 1 dp to pixels for the current screen density, so the divider keeps the same
        // physical thickness on every screen.
        return UIUtils.dip2px(mContext, 1);
    }

    /**
     * 设置左边View的背景
     */
    @Override
    public Drawable getLeftBackground() {
        // The left and right views share one selector drawable resource, so their pressed feedback
        // matches.
        return getDrawable(R.drawable.bar_selector_selectable_white);
    }

    /**
     * 设置右边View的背景
     */
    @Override
    public Drawable getRightBackground() {
        return getDrawable(R.drawable.bar_selector_selectable_white);
    }

    /**
     * 设置左边View的文字颜色
     */
    @Override
    public int getLeftColor() {
        return 0XFF666666;
    }

    /**
     * 设置右边View的文字颜色
     */
    @Override
    public int getRightColor() {
        return 0XFF1AA15F;
    }

    /**
     * 设置标题栏的标题颜色
     */
    @Override
    public int getTitleColor() {
        return 0XFF333333;
    }

    @Override
    public boolean isLineVisible() {
        return true;
    }
}
