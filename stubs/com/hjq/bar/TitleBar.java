// Stand-in for com.hjq:titlebar (not served): only the members the app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.BaseTitleBarStyle;
import com.telvonor.base.R;

/**
 * 标题栏：左边返回、中间标题、右边文字，点击交给 {@link OnTitleBarListener}
 */
public class TitleBar extends FrameLayout implements View.OnClickListener {

    private static BaseTitleBarStyle sStyle;

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public static void initStyle(BaseTitleBarStyle style) {
        sStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setMinimumHeight(padding * 3);
        mLeftView = addText(Gravity.START | Gravity.CENTER_VERTICAL, padding);
        mTitleView = addText(Gravity.CENTER, 0);
        mRightView = addText(Gravity.END | Gravity.CENTER_VERTICAL, padding);
        mTitleView.setTextSize(17);
        View lineView = new View(context);
        if (sStyle != null) {
            setBackground(sStyle.getBackground());
            mLeftView.setCompoundDrawablesWithIntrinsicBounds(sStyle.getBackIcon(), null, null, null);
            mLeftView.setBackground(sStyle.getLeftBackground());
            mRightView.setBackground(sStyle.getRightBackground());
            mLeftView.setTextColor(sStyle.getLeftColor());
            mTitleView.setTextColor(sStyle.getTitleColor());
            mRightView.setTextColor(sStyle.getRightColor());
            lineView.setBackground(sStyle.getLineDrawable());
            lineView.setVisibility(sStyle.isLineVisible() ? VISIBLE : GONE);
            addView(lineView, new LayoutParams(LayoutParams.MATCH_PARENT, sStyle.getLineSize(), Gravity.BOTTOM));
        }
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setTitle(array.getString(R.styleable.TitleBar_title));
        setRightTitle(array.getString(R.styleable.TitleBar_rightTitle));
        array.recycle();
    }

    private TextView addText(int gravity, int padding) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }

    public void setLeftIcon(int id) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
    }

    public TextView getRightView() {
        return mRightView;
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else {
            mListener.onRightClick(v);
        }
    }
}
