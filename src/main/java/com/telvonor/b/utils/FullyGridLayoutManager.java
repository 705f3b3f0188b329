package com.telvonor.b.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 高度随内容全部展开的网格布局（嵌在滚动页面里时不单独滚动）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
