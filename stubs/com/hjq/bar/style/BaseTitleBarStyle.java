// Stand-in for com.hjq:titlebar (not served): only the members the app calls.
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public abstract class BaseTitleBarStyle {

    private final Context mContext;

    public BaseTitleBarStyle(Context context) {
        mContext = context;
    }

    protected Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    public abstract Drawable getBackground();

    public abstract Drawable getBackIcon();

    public abstract Drawable getLineDrawable();

    public abstract int getLineSize();

    public abstract Drawable getLeftBackground();

    public abstract Drawable getRightBackground();

    public abstract int getLeftColor();

    public abstract int getRightColor();

    public abstract int getTitleColor();

    public abstract boolean isLineVisible();
}
