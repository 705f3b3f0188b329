package com.telvonor.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * 滚轮选择控件
 */
public class LoopView extends WheelView {

    public interface LoopScrollListener {
        void onItemSelect(LoopView loopView, int item);
    }

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data) {
        setItems(data);
    }

    public void setInitPosition(int position) {
        setCurrentItem(position);
    }

    public int getSelectedItem() {
        return getCurrentItem();
    }

    public void setLoopListener(LoopScrollListener listener) {
        setOnItemSelectedListener(index -> listener.onItemSelect(this, index));
    }
}
