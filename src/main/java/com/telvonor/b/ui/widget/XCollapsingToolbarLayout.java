/*
 * Collapsing toolbar layout that always animates its scrim changes and reports each change of
 * scrim visibility to one optional listener. It keeps the shown state in its own field and
 * compares against it before notifying, so repeated calls with the same value stay silent.
 */
package com.telvonor.b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class XCollapsingToolbarLayout extends CollapsingToolbarLayout {

    /**
     * Starts false, so a first call with show false fires no callback.
     */
    private boolean isScrimsShown;

    private OnScrimsListener mListener;

    public XCollapsingToolbarLayout(final Context context) {
        super(context);
    }

    public XCollapsingToolbarLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public XCollapsingToolbarLayout(final Context context,
                                    final AttributeSet attrs,
                                    final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setScrimsShown(final boolean show, final boolean animate) {
        // 始终以动画方式切换，只在状态变化时通知监听器
        super.setScrimsShown(show, true);
        // The field is updated before the callback, so a listener that calls isScrimsShown sees
        // the new value.
        if (isScrimsShown != show) {
            isScrimsShown = show;
            if (mListener != null) {
                mListener.onScrimsStateChange(isScrimsShown);
            }
        }
    }

    public boolean isScrimsShown() {
        return isScrimsShown;
    }

    /**
     * Holds a single listener; a later call replaces it, and null stops notifications.
     */
    public void setOnScrimsListener(final OnScrimsListener listener) {
        this.mListener = listener;
    }

    public interface OnScrimsListener {
        /**
         * 渐变遮罩显示或隐藏时回调
         *
         * @param isShown
         */
        void onScrimsStateChange(boolean isShown);
    }


}
