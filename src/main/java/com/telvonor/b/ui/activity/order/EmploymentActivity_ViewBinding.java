/*
 * Binds the views an EmploymentActivity needs from its layout into the activity's fields, and
 * wires the ll_tip click to the activity's no-argument onViewClicked. Construction does all
 * the lookups once. unbind must then run exactly once to drop those references and the listener,
 * so the finished activity is not kept reachable through its views.
 */
package com.telvonor.b.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EmploymentActivity_ViewBinding implements Unbinder {
    private EmploymentActivity target;

    /**
     * Kept only so unbind can detach the click listener installed below.
     */
    private View llTipView;

    @UiThread
    public EmploymentActivity_ViewBinding(EmploymentActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmploymentActivity_ViewBinding(final EmploymentActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception naming the field when the id is missing or has
        // another type, instead of leaving a null field.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tip, "method 'onViewClicked'");
        llTipView = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables, so a
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmploymentActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.tbTitle = null;
        target.llTip = null;
        target.tvText = null;

        llTipView.setOnClickListener(null);
        llTipView = null;
    }
}
