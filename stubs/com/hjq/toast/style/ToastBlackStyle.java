// Stand-in for com.hjq:toast (not served): only the members the app calls.
package com.hjq.toast.style;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/**
 * 黑色半透明圆角背景、白色文字的吐司样式
 */
public class ToastBlackStyle {

    private final Context mContext;

    public ToastBlackStyle(Context context) {
        mContext = context;
    }

    public View createView(CharSequence text) {
        float density = mContext.getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0x88000000);
        background.setCornerRadius(8 * density);
        TextView view = new TextView(mContext);
        view.setBackground(background);
        view.setTextColor(0xEEFFFFFF);
        view.setTextSize(14);
        view.setPadding((int) (24 * density), (int) (16 * density), (int) (24 * density), (int) (16 * density));
        view.setText(text);
        return view;
    }
}
