package com.telvonor.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.telvonor.base.R;

/**
 * 左右两个文本的设置栏，右侧文本紧随左侧文本
 */
public class TwoTvBar2 extends TwoTvBar {

    public TwoTvBar2(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.widget_two_tv_bar2);
    }
}
