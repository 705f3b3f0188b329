// Stand-in for com.contrarywind:wheelview (Android-PickerView, not served): only the members the app and the picker stand-in use.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

/** A wheel of texts: the middle one is the current item; drag or tap to turn it. */
public class WheelView extends View {
    public enum DividerType { FILL }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int current;
    private OnItemSelectedListener listener;
    private int centerColor = 0xff2a2a2a, outColor = 0xffa8a8a8, dividerColor = 0xffd5d5d5;
    private float lineSpacing = 1.6f, offset, lastY, downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(18);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setItems(List<String> items) {
        this.items = items;
        current = Math.max(0, Math.min(current, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        centerColor = color;
    }

    public void setTextColorOut(int color) {
        outColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight(), cy = getHeight() / 2f, cx = getWidth() / 2f;
        paint.setColor(dividerColor);
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paint);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paint);
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int i = current + k;
            if (i < 0 || i >= items.size()) continue;
            paint.setColor(k == 0 ? centerColor : outColor);
            canvas.drawText(items.get(i), cx, cy + k * h + offset - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = downY = event.getY();
                downItem = current;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > h / 2 && current > 0) { current--; offset -= h; }
                while (offset < -h / 2 && current < items.size() - 1) { current++; offset += h; }
                offset = Math.max(-h / 2, Math.min(h / 2, offset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    setCurrentItem(current + Math.round((event.getY() - getHeight() / 2f) / h));
                    performClick();
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (current != downItem && listener != null) listener.onItemSelected(current);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
