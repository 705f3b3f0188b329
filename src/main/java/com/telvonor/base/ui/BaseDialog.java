package com.telvonor.base.ui;

import android.app.Dialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类：可加多个显示、销毁监听
 */
public class BaseDialog extends Dialog {

    private final List<OnShowListener> mShowListeners = new ArrayList<>();
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        super.setOnShowListener(dialog -> {
            for (OnShowListener listener : mShowListeners) {
                listener.onShow(this);
            }
        });
        super.setOnDismissListener(dialog -> {
            for (OnDismissListener listener : mDismissListeners) {
                listener.onDismiss(this);
            }
        });
    }

    public void addOnShowListener(OnShowListener listener) {
        mShowListeners.add(listener);
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    /** 窗口动画 */
    public interface AnimStyle {
        int IOS = android.R.style.Animation_Dialog;
        int BOTTOM = android.R.style.Animation_InputMethod;
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }
}
