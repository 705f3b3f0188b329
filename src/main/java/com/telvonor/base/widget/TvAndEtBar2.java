/*
 * Builds the same label, input and divider row as the first bar, but from the
 * widget_tv_and_et_bar2 layout, and without a label-width attribute or setter, so the label width
 * comes only from that layout. The constructor inflates the children, caches them in three fields,
 * and then routes each present XML attribute through the public chainable setters. It falls back
 * to a selector background when XML gives none. All later calls work on the cached child views.
 */
package com.telvonor.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvonor.base.R;

public class TvAndEtBar2 extends FrameLayout {

    /**
     * Cached once after inflation; the layout must contain views with these three ids, or the
     * first setter that uses a missing one fails.
     */
    private TextView mLeftView;
    private EditText mRightView;
    private View mLineView;

    public TvAndEtBar2(Context context) {
        this(context,null);
    }

    public TvAndEtBar2(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TvAndEtBar2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated straight into this FrameLayout, so the children exist before the attribute
        // setters below run.
        LayoutInflater.from(context).inflate(R.layout.widget_tv_and_et_bar2,this);

        mLeftView = findViewById(R.id.tv_setting_bar_left);
        mRightView = findViewById(R.id.et_setting_bar_right);
        mLineView = findViewById(R.id.v_setting_bar_line);

        // The same styleable as the first bar, so both rows accept one attribute set;
        // bar_leftWidth is simply never read here.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TwoTvBar);

        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_leftText)){
            setLeftText(typedArray.getString(R.styleable.TwoTvBar_bar_leftText));
        }
        // Applying the limit before setting the text means an initial text longer than the limit
        // is cut by the filter.
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_rightLength)){
            setRightLength(typedArray.getInt(R.styleable.TwoTvBar_bar_rightLength,20));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_rightText)){
            setRightText(typedArray.getString(R.styleable.TwoTvBar_bar_rightText));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_leftHint)){
            setLeftHint(typedArray.getString(R.styleable.TwoTvBar_bar_leftHint));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_rightHint)){
            setRightHint(typedArray.getString(R.styleable.TwoTvBar_bar_rightHint));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_leftIcon)){
            // A resource id of 0 from the default would reach getDrawable directly, because the
            // int overload's guard is skipped here.
            setLeftIcon(getContext().getResources().getDrawable(typedArray.getResourceId(R.styleable.TwoTvBar_bar_leftIcon,0)));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_rightIcon)){
            setRightIcon(getContext().getResources().getDrawable(typedArray.getResourceId(R.styleable.TwoTvBar_bar_rightIcon,0)));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_leftColor)){
            setLeftColor(typedArray.getColor(R.styleable.TwoTvBar_bar_leftColor,0));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_rightColor)){
            setRightColor(typedArray.getColor(R.styleable.TwoTvBar_bar_rightColor,0));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_leftSize)){
            // Pixel unit (0) matches the value getDimensionPixelSize returns; passing sp here
            // would scale the size a second time.
            setLeftSize(0,typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_leftSize,0));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_rightSize)){
            setRightSize(0,typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_rightSize,0));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_lineColor)){
            setLineDrawable(typedArray.getDrawable(R.styleable.TwoTvBar_bar_lineColor));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_lineVisible)){
            setLineVisible(typedArray.getBoolean(R.styleable.TwoTvBar_bar_lineVisible,true));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_lineSize)){
            setLineSize(typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_lineSize,0));
        }
        if(typedArray.hasValue(R.styleable.TwoTvBar_bar_lineMargin)){
            setLineMargin(typedArray.getDimensionPixelSize(R.styleable.TwoTvBar_bar_lineMargin,0));
        }

        // Checked after all attributes have been applied, so a background set in XML through
        // android:background is kept.
        if(getBackground()==null){
            Drawable selector = getContext().getResources().getDrawable(R.drawable.widget_bg_settting_bar_selector);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                setBackground(selector);
            } else {
                setBackgroundDrawable(selector);
            }
        }

        // Released once every attribute has been read.
        typedArray.recycle();
    }

    public TvAndEtBar2 setLeftText(int resId){
        return setLeftText(getResources().getString(resId));
    }

    public TvAndEtBar2 setLeftText(CharSequence text){
        mLeftView.setText(text);
        return this;
    }

    /**
     * Installs one LengthFilter as the only filter; maxLength 0 would reject every typed
     * character.
     */
    public TvAndEtBar2 setRightLength(int maxLength){
        mRightView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        return this;
    }

    public CharSequence getLeftText(){
        return mLeftView.getText();
    }

    public TvAndEtBar2 setLeftHint(int resId){
        return setLeftHint(getResources().getString(resId));
    }

    public TvAndEtBar2 setLeftHint(CharSequence text){
        mLeftView.setHint(text);
        return this;
    }

    public TvAndEtBar2 setRightText(int resId){
        setRightText(getResources().getString(resId));
        return this;
    }

    public TvAndEtBar2 setRightText(CharSequence text){
        mRightView.setText(text);
        return this;
    }

    public CharSequence getRightText(){
        // Returns the EditText's Editable, which keeps changing as the user types; copy it with
        // toString to keep a snapshot.
        return mRightView.getText();
    }

    public TvAndEtBar2 setRightHint(int resId){
        return setRightHint(getResources().getString(resId));
    }

    public TvAndEtBar2 setRightHint(CharSequence text){
        mRightView.setHint(text);
        return this;
    }

    /**
     * A non-positive id is a no-op, not a way to clear the icon.
     */
    public TvAndEtBar2 setLeftIcon(int resId){
        if(resId>0){
            setLeftIcon(getContext().getResources().getDrawable(resId));
        }
        return this;
    }

    /**
     * Uses intrinsic bounds, so the icon keeps its natural size, and the top, right and bottom
     * slots are reset to null.
     */
    public TvAndEtBar2 setLeftIcon(Drawable drawable){
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        return this;
    }

    public Drawable getLeftIcon(){
        return mLeftView.getCompoundDrawables()[0];
    }

    public TvAndEtBar2 setRightIcon(int resId){
        if(resId>0){
            setRightIcon(getContext().getResources().getDrawable(resId));
        }
        return this;
    }

    public TvAndEtBar2 setRightIcon(Drawable drawable){
        mRightView.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null);
        return this;
    }

    public Drawable getRightIcon() {
        // Index 2 is the right slot, where setRightIcon puts the drawable.
        return mRightView.getCompoundDrawables()[2];
    }

    public TvAndEtBar2 setLeftColor(int color){
        mLeftView.setTextColor(color);
        return this;
    }

    public TvAndEtBar2 setRightColor(int color){
        mRightView.setTextColor(color);
        return this;
    }

    public TvAndEtBar2 setLeftSize(int unit, float size){
        mLeftView.setTextSize(unit,size);
        return this;
    }

    public TvAndEtBar2 setRightSize(int unit, float size){
        mRightView.setTextSize(unit,size);
        return this;
    }

    public TvAndEtBar2 setLineVisible(boolean visible){
        mLineView.setVisibility(visible?VISIBLE:GONE);
        return this;
    }

    /**
     * Wraps the color in a ColorDrawable and reuses setLineDrawable, so color and drawable share
     * one path.
     */
    public TvAndEtBar2 setLineColor(int color){
        return setLineDrawable(new ColorDrawable(color));
    }

    public TvAndEtBar2 setLineDrawable(Drawable drawable){
        // 16 is JELLY_BEAN, the first level with View.setBackground.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            mLineView.setBackground(drawable);
        } else {
            mLineView.setBackgroundDrawable(drawable);
        }
        return this;
    }

    /**
     * A value of 0 collapses the line without hiding it; use setLineVisible for that.
     */
    public TvAndEtBar2 setLineSize(int size){
        ViewGroup.LayoutParams params = mLineView.getLayoutParams();
        params.height = size;
        mLineView.setLayoutParams(params);
        return this;
    }

    public TvAndEtBar2 setLineMargin(int margin){
        // Both side margins get the same value, in pixels; the cast expects a FrameLayout parent
        // for the line view.
        LayoutParams params =(LayoutParams)mLineView.getLayoutParams();
        params.leftMargin = margin;
        params.rightMargin = margin;
        mLineView.setLayoutParams(params);
        return this;
    }

    /**
     * Exposes the inner views for anything the setters do not cover.
     */
    public TextView getLeftView(){
        return mLeftView;
    }

    public EditText getRightView(){
        return mRightView;
    }

    public View getLineView(){
        return mLineView;
    }
}
