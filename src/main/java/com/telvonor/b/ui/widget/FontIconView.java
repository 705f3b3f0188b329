/*
 * Text view that draws its text in the icon font returned by App.getIconFont. Each of the three
 * constructors calls init after the superclass constructor, so the typeface is set whether the
 * view is created in code or inflated from layout XML.
 */
package com.telvonor.b.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telvonor.b.app.App;

public class FontIconView extends AppCompatTextView {

    public FontIconView(Context context) {
        super(context);
        init(context);
    }

    public FontIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontIconView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setTypeface(App.getIconFont(context));
    }
}
