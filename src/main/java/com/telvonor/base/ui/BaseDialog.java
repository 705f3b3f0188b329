package com.telvonor.base.ui;

import android.app.Dialog;
import android.content.Context;

/**
 * 对话框基类：窗口动画与显示、销毁监听的类型
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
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
