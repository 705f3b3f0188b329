package com.telvonor.base.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * desc   : 盖在 decorView 上的下拉选择层，子类把布局加载进 contentContainer
 */
public abstract class CommonPickerView {

    private final Context mContext;
    private ViewGroup mRootView;
    private Animation mInAnim;
    protected ViewGroup decorView;
    protected ViewGroup contentContainer;

    public CommonPickerView(Context context) {
        mContext = context;
    }

    /** 建立遮罩层（背景色 backgroundColor）与内容容器 */
    protected void initViews(int backgroundColor) {
        mRootView = new FrameLayout(mContext);
        mRootView.setBackgroundColor(backgroundColor);
        contentContainer = new FrameLayout(mContext);
        mRootView.addView(contentContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** 准备显示时的渐显动画 */
    protected void init() {
        mInAnim = new AlphaAnimation(0f, 1f);
        mInAnim.setDuration(200);
    }

    /** 点击遮罩关闭，遮罩下的视图收不到点击 */
    protected void initEvents() {
        mRootView.setOnClickListener(v -> dismiss());
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void show() {
        show(true);
    }

    public void show(boolean withAnim) {
        if (isShowing()) {
            return;
        }
        decorView.addView(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (withAnim && mInAnim != null) {
            contentContainer.startAnimation(mInAnim);
        }
    }

    public boolean isShowing() {
        return mRootView.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) {
            decorView.removeView(mRootView);
        }
    }

    /** 是否以对话框方式显示 */
    public abstract boolean isDialog();
}
