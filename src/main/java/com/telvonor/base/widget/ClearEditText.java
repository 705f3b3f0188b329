package com.telvonor.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.telvonor.base.R;

/**
 * 带清除按钮的输入框：有内容且获得焦点时显示清除图标，点击清空
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    private final Drawable mClearIcon;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearIcon = getResources().getDrawable(R.drawable.ic_clean_35dp);
        int size = (int) getTextSize();
        mClearIcon.setBounds(0, 0, size, size);
        addTextChangedListener(this);
        updateIcon();
    }

    /**
     * 按字节限制长度：中文等非 ASCII 字符算 2 个字节
     */
    public void setMaxByteLength(int maxByteLength) {
        setFilters(new InputFilter[]{(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) -> {
            int kept = byteLength(dest, 0, dstart) + byteLength(dest, dend, dest.length());
            int i = start;
            while (i < end && kept + byteLength(source, i, i + 1) <= maxByteLength) {
                kept += byteLength(source, i, i + 1);
                i++;
            }
            return i == end ? null : source.subSequence(start, i);
        }});
    }

    private static int byteLength(CharSequence s, int start, int end) {
        int n = 0;
        for (int i = start; i < end; i++) n += s.charAt(i) < 0x80 ? 1 : 2;
        return n;
    }

    private void updateIcon() {
        Drawable[] d = getCompoundDrawables();
        boolean show = isFocused() && getText() != null && getText().length() > 0;
        setCompoundDrawables(d[0], d[1], show ? mClearIcon : null, d[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - mClearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateIcon();
    }
}
