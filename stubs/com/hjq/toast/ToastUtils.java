// Stand-in for com.hjq:toast (not served): only the members the app calls.
package com.hjq.toast;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

/**
 * 吐司工具：先 {@link #init(Application)}，样式可换，自定义布局里的文字控件 id 为 android:id/message
 */
public final class ToastUtils {

    private static Context sContext;
    private static ToastBlackStyle sStyle;
    private static int sLayoutId;
    private static int sGravity;
    private static int sX;
    private static int sY;

    private ToastUtils() {}

    public static void init(Application application) {
        sContext = application;
    }

    public static void initStyle(ToastBlackStyle style) {
        sStyle = style;
        sLayoutId = 0;
        sGravity = 0;
    }

    public static void setView(int layoutId) {
        sLayoutId = layoutId;
    }

    public static void setGravity(int gravity, int x, int y) {
        sGravity = gravity;
        sX = x;
        sY = y;
    }

    public static void show(int id) {
        show(sContext.getText(id));
    }

    public static void show(CharSequence text) {
        Toast toast = Toast.makeText(sContext, text, Toast.LENGTH_SHORT);
        if (sLayoutId != 0) {
            View view = LayoutInflater.from(sContext).inflate(sLayoutId, null);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            toast.setView(view);
        } else if (sStyle != null) {
            toast.setView(sStyle.createView(text));
        }
        if (sGravity != 0) {
            toast.setGravity(sGravity, sX, sY);
        }
        toast.show();
    }
}
