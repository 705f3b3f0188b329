/*
 * Compound title row that inflates a layout with a number label, a title label and a background
 * container, fills the labels from XML attributes, and switches via setStatus between a grey,
 * hint-coloured look and a white, normal-text look. Only the two-argument constructor, also
 * reached from the one-argument one, inflates the views, so initView must run before initData,
 * which calls setStatus.
 */
package com.telvonor.base.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvonor.base.R;

public class TitleWithBg extends LinearLayout {

    private TextView tvNumber, tvTitle;
    private LinearLayout ll;
    String str1, str2;
    private Context context;

    public TitleWithBg(Context context) {
        this(context, null);
    }

    public TitleWithBg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
        initView();
        initData(attrs);
    }

    public TitleWithBg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置标题状态：0 灰色背景与提示色文字，1 白色背景与正常文字
     *
     * @param i 状态值
     */
    public void setStatus(int i) {

        // Requires inflated views: ll and both labels are used without a null check; values other
        // than 0 and 1 change nothing.
        switch (i) {
            case 0:
                ll.setBackgroundColor(getResources().getColor(R.color.eeeeee));
                tvNumber.setTextColor(getResources().getColor(R.color.textColorHint));
                tvTitle.setTextColor(getResources().getColor(R.color.textColorHint));
                break;
            case 1:
                tvNumber.setTextColor(getResources().getColor(R.color.textColor));
                tvTitle.setTextColor(getResources().getColor(R.color.textColor));
                ll.setBackgroundColor(getResources().getColor(R.color.cl_white));

                break;

        }
    }


    private void initData(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TitleWithBg);
        if (ta != null) {
            str1 = ta.getString(R.styleable.TitleWithBg_twb_i);
            str2 = ta.getString(R.styleable.TitleWithBg_twb_title);
            // A missing twb_status gives state 0, the grey look; missing texts come back as null,
            // which TextView shows as empty.
            int status = ta.getInt(R.styleable.TitleWithBg_twb_status, 0);
            tvNumber.setText(str1);
            tvTitle.setText(str2);
            setStatus(status);
            ta.recycle();
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_resume_title, this, true);
        tvNumber = findViewById(R.id.tv_number);
        ll = findViewById(R.id.ll_title);
        tvTitle = findViewById(R.id.tv_title);

    }

}
