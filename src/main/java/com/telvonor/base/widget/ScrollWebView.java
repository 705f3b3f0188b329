package com.telvonor.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 可监听滚动的 WebView：滚动到顶部、底部时另行通知
 */
public class ScrollWebView extends WebView {

    public interface OnScrollChangeListener {
        void onPageEnd(int l, int t, int oldl, int oldt);

        void onPageTop(int l, int t, int oldl, int oldt);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangeListener mListener;

    public ScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener == null) return;
        float contentHeight = getContentHeight() * getResources().getDisplayMetrics().density;
        if (contentHeight - (getHeight() + t) <= 1) {
            mListener.onPageEnd(l, t, oldl, oldt);
        } else if (t == 0) {
            mListener.onPageTop(l, t, oldl, oldt);
        }
        mListener.onScrollChanged(l, t, oldl, oldt);
    }
}
