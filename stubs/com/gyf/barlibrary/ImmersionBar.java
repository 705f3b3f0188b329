// Stand-in for com.gyf.barlibrary:barlibrary (not served): only the members the app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.view.View;
import android.view.Window;

/**
 * 状态栏：颜色与深色文字，直接设到窗口上
 */
public final class ImmersionBar {

    private final Activity mActivity;
    private boolean mDarkFont;
    private Integer mColor;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /** alpha 只在不支持深色文字的旧系统上用来压暗状态栏，这里的系统都支持 */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        return statusBarDarkFont(darkFont);
    }

    public ImmersionBar statusBarColorInt(int color) {
        mColor = color;
        return this;
    }

    public void init() {
        Window window = mActivity.getWindow();
        if (mColor != null) {
            window.setStatusBarColor(mColor);
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        decorView.setSystemUiVisibility(mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** 没有持有任何监听，无需释放 */
    public void destroy() {
    }
}
