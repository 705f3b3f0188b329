// Stand-in for net.lucode.hackware:magicindicator (not served): only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

/** A line under the selected title, sliding along as the pages scroll. */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;  // as wide as the title's text (else, 0: as wide as the title)
    public static final int MODE_EXACTLY = 2;       // lineWidth wide

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode;
    private float lineHeight, lineWidth;
    private Interpolator startInterpolator = new LinearInterpolator(), endInterpolator = new LinearInterpolator();
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setColors(Integer... colors) {
        paint.setColor(colors[0]);
    }

    public void setStartInterpolator(Interpolator interpolator) {
        startInterpolator = interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        endInterpolator = interpolator;
    }

    @Override
    public void onPositionDataProvide(List<View> titles) {
        this.titles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    private float[] bounds(View title) {
        float center = (title.getLeft() + title.getRight()) / 2f, half = (title.getRight() - title.getLeft()) / 2f;
        if (mode == MODE_EXACTLY) {
            half = lineWidth / 2;
        } else if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView tv = (TextView) title;
            half = tv.getPaint().measureText(tv.getText().toString()) / 2;
        }
        return new float[]{center - half, center + half};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titles == null || titles.isEmpty() || position >= titles.size()) return;
        float[] a = bounds(titles.get(position)), b = bounds(titles.get(Math.min(position + 1, titles.size() - 1)));
        float left = a[0] + (b[0] - a[0]) * startInterpolator.getInterpolation(offset);
        float right = a[1] + (b[1] - a[1]) * endInterpolator.getInterpolation(offset);
        canvas.drawRoundRect(left, getHeight() - lineHeight, right, getHeight(), lineHeight / 2, lineHeight / 2, paint);
    }
}
