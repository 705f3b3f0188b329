/*
 * Compound button that inflates a layout with a text label, a clickable container and a progress
 * bar, and switches between disabled, enabled and loading looks through setStatus. The normal and
 * loading label texts and the starting status come from XML attributes, with built-in fallbacks
 * when a text is absent. Taps on the container go to an optional PbCallBack together with the
 * label's current trimmed text. Only the two-argument constructor, which the one-argument one
 * reaches, inflates and wires the views.
 */
package com.telvonor.base.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvonor.base.R;

public class PButton extends RelativeLayout {

    private RelativeLayout rlContent;
    private TextView btn;
    private ProgressBar progressBar;
    private PbCallBack PbCallBack;
    private Context context;
    String str1,str2;
    private static final String default_text = "获取短信验证码";
    private static final String loading = "加载中";

    public PButton(Context context) {
        this(context,null);
    }

    /**
     * Order matters: context must be stored before initView inflates with it, and the views must
     * exist before initData calls setStatus and initBtnClick attaches the listener.
     */
    public PButton(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        this.context = context;
        initView();
        initData(attrs);
        initBtnClick();
    }

    public PButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public interface PbCallBack {
        void onclick(View v,String text);
    }

    public void setPbCallBack(PbCallBack pbCallBack) {
        this.PbCallBack = pbCallBack;
    }

    private void initBtnClick() {
        // The callback is read at tap time, so it may be set after construction; states 0 and 2
        // disable the container, so taps normally arrive only in state 1.
        rlContent.setOnClickListener(v -> {
            if (PbCallBack != null) {
                String s = btn.getText().toString().trim();
                PbCallBack.onclick(v,s);
            }
        });
    }


    /**
     * 设置按钮状态：0 不可点击，1 可点击，2 加载中
     * @param i 状态值
     */
    public void setStatus(int i) {
        // The views are null on an instance built through the three-argument constructor alone,
        // and then the call does nothing.
        if (btn == null||rlContent == null||progressBar == null){
            return;
        }
        // Any value other than 0, 1 or 2 leaves the current look unchanged.
        switch (i) {
            case 0://不可点击
                rlContent.setEnabled(false);
                progressBar.setVisibility(GONE);
                btn.setText(str1 == null?default_text:str1);
                break;
            case 1://可点击
                rlContent.setEnabled(true);
                progressBar.setVisibility(GONE);
                btn.setText(str1 == null?default_text:str1);
                break;
            case 2://加载中
                rlContent.setEnabled(false);
                progressBar.setVisibility(VISIBLE);
                btn.setText(str2 == null?loading:str2);
                break;
        }
    }


    private void initData(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PButton);
        if (ta != null) {
            str1 = ta.getString(R.styleable.PButton_pb_default);
            str2 = ta.getString(R.styleable.PButton_pb_loading);
            // Without pb_status the button starts in state 0, disabled; recycling before setStatus
            // is fine because both texts were already copied out.
            int status = ta.getInt(R.styleable.PButton_pb_status, 0);
            ta.recycle();
            setStatus(status);

        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_pbutton, this, true);
        btn = findViewById(R.id.tv_text);
        rlContent = findViewById(R.id.rl_content);
        progressBar = findViewById(R.id.pb);

    }

}
