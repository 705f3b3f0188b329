/*
 * Connects the views of an order-editing layout to an OrderEditActivity, sends their events back
 * to it, and later disconnects them. The two-argument constructor looks up each required view
 * under a root view and stores it in a field of the activity. For clickable views it also installs
 * a debounced listener that calls the activity's single onViewClicked handler. The custom price
 * field instead gets a TextWatcher that passes each change to onChange. Views that carry listeners
 * are also kept in this object's own fields, so unbind can detach those listeners; unbind then
 * clears every bound activity field and may run only once.
 */
package com.telvonor.b.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.TwoTvBar;

public class OrderEditActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs. A null value marks the bindings as already cleared, and unbind
     * checks this before doing anything else.
     */
    private OrderEditActivity target;

    /**
     * Each field below keeps the raw view that received a listener. This lets unbind remove the
     * listener even after the matching activity field has been set to null.
     */
    private View tv2View;
    private View ivPlusView;
    private View ivLessView;
    private View tbTime1View;
    private View tbTime2View;
    private View tbAttendanceView;
    private View tbWorkContentView;
    private View tbWorkEffView;
    private View tvSubmitView;
    private View tvMonthsView;
    private View etCustomPriceView;
    /**
     * Kept so the same watcher instance can be passed to removeTextChangedListener. A new instance
     * would not match, and the original would stay attached.
     */
    private TextWatcher etCustomPriceTextWatcher;
    private View llStartView;
    private View llEndView;
    /**
     * tv_intro has no matching field on the activity, so this reference is the only hold on it. It
     * is needed only to clear its click listener.
     */
    private View tvIntroView;

    @UiThread
    public OrderEditActivity_ViewBinding(OrderEditActivity target) {
        // Binds against the window's decor view, so each id below is searched for in the whole
        // window hierarchy. The content view must already be set, or the required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderEditActivity_ViewBinding(final OrderEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the
        // id is absent or the view is not of the given class. A layout change therefore fails here
        // rather than as a later NullPointerException.
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);

        // Clickable views are first looked up as a plain View. The same reference can then be cast
        // into the activity field and also kept in tv2View for unbinding.
        View view1 = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view1, R.id.tv2, "field 'tv2'", TextView.class);
        tv2View = view1;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once. Every clickable view here shares that one handler, which receives
        // the clicked view v and can tell the views apart by its id.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view2 = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onViewClicked'");
        target.ivPlus = Utils.castView(view2, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        ivPlusView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view3 = Utils.findRequiredView(source, R.id.iv_less, "field 'ivLess' and method 'onViewClicked'");
        target.ivLess = Utils.castView(view3, R.id.iv_less, "field 'ivLess'", ImageView.class);
        ivLessView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.tb_time1, "field 'tbTime1' and method 'onViewClicked'");
        target.tbTime1 = Utils.castView(view4, R.id.tb_time1, "field 'tbTime1'", TwoTvBar.class);
        tbTime1View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view5 = Utils.findRequiredView(source, R.id.tb_time2, "field 'tbTime2' and method 'onViewClicked'");
        target.tbTime2 = Utils.castView(view5, R.id.tb_time2, "field 'tbTime2'", TwoTvBar.class);
        tbTime2View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.tb_attendance, "field 'tbAttendance' and method 'onViewClicked'");
        target.tbAttendance = Utils.castView(view6, R.id.tb_attendance, "field 'tbAttendance'", TwoTvBar.class);
        tbAttendanceView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view7 = Utils.findRequiredView(source, R.id.tb_work_content, "field 'tbWorkContent' and method 'onViewClicked'");
        target.tbWorkContent = Utils.castView(view7, R.id.tb_work_content, "field 'tbWorkContent'", TwoTvBar.class);
        tbWorkContentView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view8 = Utils.findRequiredView(source, R.id.tb_work_eff, "field 'tbWorkEff' and method 'onViewClicked'");
        target.tbWorkEff = Utils.castView(view8, R.id.tb_work_eff, "field 'tbWorkEff'", TwoTvBar.class);
        tbWorkEffView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // tvArrowMoney and tvPrice get fields but no listeners, so unbind only nulls them.
        target.tvArrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_arrow_money, "field 'tvArrowMoney'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        View view9 = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view9, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The id tv_months binds to the field mTvMonths. The quoted string names that field, so a
        // lookup failure points at the right member.
        View view10 = Utils.findRequiredView(source, R.id.tv_months, "field 'mTvMonths' and method 'onViewClicked'");
        target.mTvMonths = Utils.castView(view10, R.id.tv_months, "field 'mTvMonths'", TextView.class);
        tvMonthsView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // No check-change listener is attached to this group here. Only the field is set, so
        // selection changes are not forwarded to the activity through this binding.
        target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.rg_choose1, "field 'radioGroup1'", RadioGroup.class);

        View view11 = Utils.findRequiredView(source, R.id.custom_et_price, "field 'etCustomPrice' and method 'onChange'");
        target.etCustomPrice = Utils.castView(view11, R.id.custom_et_price, "field 'etCustomPrice'", EditText.class);
        etCustomPriceView = view11;
        // Of the three callbacks, only onTextChanged forwards anything. It passes the full current
        // text s, not just the changed span, and the start, before and count positions are
        // dropped.
        etCustomPriceTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including text set from code. So onChange fires for
                // setText calls on etCustomPrice as well as for typing.
                target.onChange(s);
            }
        };
        ((TextView) view11).addTextChangedListener(etCustomPriceTextWatcher);

        View view12 = Utils.findRequiredView(source, R.id.custom_ll_start, "field 'llStart' and method 'onViewClicked'");
        target.llStart = Utils.castView(view12, R.id.custom_ll_start, "field 'llStart'", LinearLayout.class);
        llStartView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        View view13 = Utils.findRequiredView(source, R.id.custom_ll_end, "field 'llEnd' and method 'onViewClicked'");
        target.llEnd = Utils.castView(view13, R.id.custom_ll_end, "field 'llEnd'", LinearLayout.class);
        llEndView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // These custom-order views are plain lookups with no listeners attached here.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.custom_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.custom_end_time, "field 'tvEndTime'", TextView.class);
        target.tvCustomDay = Utils.findRequiredViewAsType(source, R.id.custom_day, "field 'tvCustomDay'", TextView.class);
        target.tvCustomContent = Utils.findRequiredViewAsType(source, R.id.custom_tv_content, "field 'tvCustomContent'", TwoTvBar.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.custom_et_desc, "field 'etDesc'", EditText.class);

        // Both radio buttons are bound without listeners, so their checked state is only available
        // by reading these fields.
        target.rbCustom = Utils.findRequiredViewAsType(source, R.id.rb_custom, "field 'rbCustom'", RadioButton.class);
        target.rbPost = Utils.findRequiredViewAsType(source, R.id.rb_post, "field 'rbPost'", RadioButton.class);

        // The description string names only the method, so a missing tv_intro id is reported as a
        // missing method binding rather than a missing field.
        View view14 = Utils.findRequiredView(source, R.id.tv_intro, "method 'onViewClicked'");
        tvIntroView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is cleared before any other work. A second
        // unbind call then hits the null check and throws. If an exception happens part-way
        // through, the binding still stays marked as cleared.
        OrderEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields releases its references to the view hierarchy. Any
        // later use of those fields then fails with a NullPointerException.
        target.tbTitle = null;
        target.ivHead = null;
        target.tvName = null;
        target.tvAlias = null;
        target.tv2 = null;
        target.ivPlus = null;
        target.ivLess = null;
        target.tbTime1 = null;
        target.tbTime2 = null;
        target.tbAttendance = null;
        target.tbWorkContent = null;
        target.tbWorkEff = null;
        target.tvArrowMoney = null;
        target.tvPrice = null;
        target.tvSubmit = null;
        target.mTvMonths = null;
        target.radioGroup1 = null;
        target.etCustomPrice = null;
        target.llStart = null;
        target.llEnd = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvCustomDay = null;
        target.tvCustomContent = null;
        target.etDesc = null;
        target.rbCustom = null;
        target.rbPost = null;

        // Each anonymous listener captures target, so clearing the listeners stops the views from
        // calling into the activity after unbind. It also stops them from keeping the activity
        // reachable.
        tv2View.setOnClickListener(null);
        tv2View = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
        ivLessView.setOnClickListener(null);
        ivLessView = null;
        tbTime1View.setOnClickListener(null);
        tbTime1View = null;
        tbTime2View.setOnClickListener(null);
        tbTime2View = null;
        tbAttendanceView.setOnClickListener(null);
        tbAttendanceView = null;
        tbWorkContentView.setOnClickListener(null);
        tbWorkContentView = null;
        tbWorkEffView.setOnClickListener(null);
        tbWorkEffView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        tvMonthsView.setOnClickListener(null);
        tvMonthsView = null;
        ((TextView) etCustomPriceView).removeTextChangedListener(etCustomPriceTextWatcher);
        // The watcher is removed using the same instance saved in the constructor, and only then
        // is the reference dropped. Reversing these lines would pass null, which matches no
        // listener and leaves onChange attached.
        etCustomPriceTextWatcher = null;
        etCustomPriceView = null;
        llStartView.setOnClickListener(null);
        llStartView = null;
        llEndView.setOnClickListener(null);
        llEndView = null;
        // tvIntroView is cleared last, and its listener is removed the same way as the others,
        // even though the activity never held a field for it.
        tvIntroView.setOnClickListener(null);
        tvIntroView = null;
    }
}
