// Stand-in for com.stx.xmarqueeview (not served): only the members the app calls.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {
    protected List<T> mDatas;
    XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);

    public int getItemCount() {
        return mDatas.size();
    }

    public void setData(List<T> datas) {
        mDatas = datas;
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (marqueeView != null) marqueeView.refresh();
    }
}
