// Stand-in for com.contrarywind:Android-PickerView (not served): only the members the app calls.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/** The custom layout with its wheels, shown in a dialog or over the bottom of the activity. */
public class BasePickerView {
    protected final PickerOptions options;
    protected final List<WheelView> wheels = new ArrayList<>();
    private final ViewGroup contentContainer;
    private Dialog dialog;
    private FrameLayout overlay;

    BasePickerView(PickerOptions options, int wheelCount) {
        this.options = options;
        Context context = options.context;
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        View layout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
        contentContainer.addView(layout);
        findWheels(layout);
        if (wheels.size() < wheelCount) {
            LinearLayout row = new LinearLayout(context);
            while (wheels.size() < wheelCount) {
                WheelView wheel = new WheelView(context);
                row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1f));
                wheels.add(wheel);
            }
            ((ViewGroup) (layout instanceof ViewGroup ? layout : contentContainer)).addView(row, -1, -2);
        }
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        if (options.customListener != null) options.customListener.customLayout(layout);
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) findWheels(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The dialog the picker shows in, or null when it shows over the activity. */
    public Dialog getDialog() {
        return dialog;
    }

    public void show() {
        if (isShowing()) return;
        if (dialog != null) {
            dialog.show();
            return;
        }
        if (overlay == null) {
            overlay = new FrameLayout(options.context);
            overlay.setBackgroundColor(0x60000000);
            overlay.addView(contentContainer, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
            overlay.setOnClickListener(v -> {
                if (options.outSideCancelable) dismiss();
            });
        }
        ((ViewGroup) ((Activity) options.context).findViewById(android.R.id.content)).addView(overlay);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : overlay != null && overlay.getParent() != null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (isShowing()) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
