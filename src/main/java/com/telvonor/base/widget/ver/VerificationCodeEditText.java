package com.telvonor.base.widget.ver;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvonor.base.R;

/**
 * 验证码输入框：6 位数字，每位一个方框
 */
public class VerificationCodeEditText extends AppCompatEditText {

    private static final int COUNT = 6;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(getTextSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText() == null ? "" : getText().toString();
        float gap = getResources().getDisplayMetrics().density * 8;
        float w = (getWidth() - gap * (COUNT - 1)) / COUNT, h = getHeight();
        for (int i = 0; i < COUNT; i++) {
            float left = i * (w + gap);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(getResources().getColor(i == code.length() && isFocused() ? R.color.colorAccent : R.color.cl_3d8));
            canvas.drawRect(left, 1, left + w, h - 1, mPaint);
            if (i < code.length()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(getCurrentTextColor());
                canvas.drawText(code.substring(i, i + 1), left + w / 2, h / 2 - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
            }
        }
    }
}
