package com.telvonor.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvonor.base.R;

/**
 * 左右两个文本的设置栏（属性同 TvAndEtBar：TwoTvBar_*）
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
        View lineView = findViewById(R.id.v_setting_bar_line);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TwoTvBar);

        mLeftView.setText(typedArray.getString(R.styleable.TwoTvBar_bar_leftText));
        mLeftView.setHint(typedArray.getString(R.styleable.TwoTvBar_bar_leftHint));
        mRightView.setText(typedArray.getString(R.styleable.TwoTvBar_bar_rightText));
        mRightView.setHint(typedArray.getString(R.styleable.TwoTvBar_bar_rightHint));
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_leftWidth)) {
            mLeftView.setWidth(typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_leftWidth, 120));
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_rightLength)) {
            mRightView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(typedArray.getInt(R.styleable.TwoTvBar_bar_rightLength, 20))});
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_leftIcon)) {
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(typedArray.getDrawable(R.styleable.TwoTvBar_bar_leftIcon), null, null, null);
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_rightIcon)) {
            setRightIcon(typedArray.getDrawable(R.styleable.TwoTvBar_bar_rightIcon));
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_leftColor)) {
            mLeftView.setTextColor(typedArray.getColor(R.styleable.TwoTvBar_bar_leftColor, 0));
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_rightColor)) {
            mRightView.setTextColor(typedArray.getColor(R.styleable.TwoTvBar_bar_rightColor, 0));
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_leftSize)) {
            mLeftView.setTextSize(0, typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_leftSize, 0));
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_rightSize)) {
            mRightView.setTextSize(0, typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_rightSize, 0));
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_lineColor)) {
            lineView.setBackground(typedArray.getDrawable(R.styleable.TwoTvBar_bar_lineColor));
        }
        lineView.setVisibility(typedArray.getBoolean(R.styleable.TwoTvBar_bar_lineVisible, true) ? VISIBLE : GONE);
        LayoutParams params = (LayoutParams) lineView.getLayoutParams();
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_lineSize)) {
            params.height = typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_lineSize, 0);
        }
        if (typedArray.hasValue(R.styleable.TwoTvBar_bar_lineMargin)) {
            params.leftMargin = params.rightMargin = typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_lineMargin, 0);
        }
        lineView.setLayoutParams(params);

        if (getBackground() == null) {
            setBackground(getContext().getResources().getDrawable(R.drawable.widget_bg_settting_bar_selector));
        }

        typedArray.recycle();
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
