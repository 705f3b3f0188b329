package com.telvonor.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvonor.base.R;

/**
 * 左右两个文本的设置栏，布局里可设 bar_leftText、bar_rightText、bar_rightHint、bar_rightIcon
 */
public class TwoTvBar extends FrameLayout {

    private final TextView mLeftView;
    private final TextView mRightView;

    public TwoTvBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.layout.widget_two_tv_bar);
    }

    protected TwoTvBar(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(layoutId, this);

        mLeftView = findViewById(R.id.tv_setting_bar_left);
        mRightView = findViewById(R.id.tv_setting_bar_right);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TwoTvBar);
        mLeftView.setText(typedArray.getString(R.styleable.TwoTvBar_bar_leftText));
        mRightView.setText(typedArray.getString(R.styleable.TwoTvBar_bar_rightText));
        mRightView.setHint(typedArray.getString(R.styleable.TwoTvBar_bar_rightHint));
        setRightIcon(typedArray.getDrawable(R.styleable.TwoTvBar_bar_rightIcon));
        typedArray.recycle();

        if (getBackground() == null) {
            setBackground(getContext().getResources().getDrawable(R.drawable.widget_bg_settting_bar_selector));
        }
    }

    public TwoTvBar setLeftText(CharSequence text) {
        mLeftView.setText(text);
        return this;
    }

    public CharSequence getLeftText() {
        return mLeftView.getText();
    }

    public TwoTvBar setRightText(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText() {
        return mRightView.getText();
    }

    public TwoTvBar setRightHint(CharSequence text) {
        mRightView.setHint(text);
        return this;
    }

    public TwoTvBar setRightIcon(int resId) {
        if (resId > 0) {
            setRightIcon(getContext().getResources().getDrawable(resId));
        }
        return this;
    }

    public TwoTvBar setRightIcon(Drawable drawable) {
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TextView getLeftView() {
        return mLeftView;
    }
}
