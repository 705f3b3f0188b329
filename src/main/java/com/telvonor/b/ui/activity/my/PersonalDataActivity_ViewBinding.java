/*
 * Looks up each view PersonalDataActivity needs in a given root view by resource id, casts it to
 * the field's type and stores it on the activity, failing if any id is absent or has the wrong
 * type. Ten of these views also get a debouncing click listener that forwards to target.onClick,
 * and each of those views is kept in a private field here so unbind can detach its listener.
 * unbind clears every activity field first, then removes those listeners, and may run only once
 * per binding.
 */
package com.telvonor.b.ui.activity.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.base.widget.TvAndEtBar;
import com.telvonor.base.widget.TwoTvBar;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private PersonalDataActivity target;

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not an
        // ImageView; the quoted text names the field in that error.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_person_data_head, "field 'mIvHead'", ImageView.class);
        View view;
        // A view that also takes a click is looked up once as a plain View and then cast for the
        // field, so the same instance gets the listener; the description string covers both the
        // field and onClick in any error.
        view = Utils.findRequiredView(source, R.id.fl_person_data_head, "field 'flHead' and method 'onClick'");
        target.flHead = Utils.castView(view, R.id.fl_person_data_head, "field 'flHead'", FrameLayout.class);
        // Kept so unbind can remove this listener after the activity's field has been cleared.
        headView = view;
        // The debouncing listener ignores a click that follows another too quickly, then calls
        // target.onClick with the clicked view, so onClick must tell the ten views apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlRealName = Utils.findRequiredViewAsType(source, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rb_man, "field 'rbMan' and method 'onClick'");
        target.rbMan = Utils.castView(view, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        manView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_woman, "field 'rbWoman' and method 'onClick'");
        target.rbWoman = Utils.castView(view, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The RadioGroup itself also forwards clicks to the same onClick as its two buttons.
        view = Utils.findRequiredView(source, R.id.rg_sex, "field 'rgSex' and method 'onClick'");
        target.rgSex = Utils.castView(view, R.id.rg_sex, "field 'rgSex'", RadioGroup.class);
        sexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_birth, "field 'tbBirth' and method 'onClick'");
        target.tbBirth = Utils.castView(view, R.id.tb_birth, "field 'tbBirth'", TwoTvBar.class);
        birthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The phone row is bound for display only; unlike birth and name, it gets no listener.
        target.tbPhone = Utils.findRequiredViewAsType(source, R.id.tb_phone, "field 'tbPhone'", TwoTvBar.class);
        view = Utils.findRequiredView(source, R.id.tb_name, "field 'tbName' and method 'onClick'");
        target.tbName = Utils.castView(view, R.id.tb_name, "field 'tbName'", TvAndEtBar.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These four rows, email through position, are bound without click handling.
        target.tbEmail = Utils.findRequiredViewAsType(source, R.id.tb_email, "field 'tbEmail'", TvAndEtBar.class);
        target.tbQq = Utils.findRequiredViewAsType(source, R.id.tb_qq, "field 'tbQq'", TvAndEtBar.class);
        target.tbCompanyName = Utils.findRequiredViewAsType(source, R.id.tb_company_name, "field 'tbCompanyName'", TvAndEtBar.class);
        target.tbPosition = Utils.findRequiredViewAsType(source, R.id.tb_position, "field 'tbPosition'", TvAndEtBar.class);
        view = Utils.findRequiredView(source, R.id.tb_industry_category, "field 'tbIndustryCategory' and method 'onClick'");
        target.tbIndustryCategory = Utils.castView(view, R.id.tb_industry_category, "field 'tbIndustryCategory'", TwoTvBar.class);
        industryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_company_location, "field 'tbCompanyLocation' and method 'onClick'");
        target.tbCompanyLocation = Utils.castView(view, R.id.tb_company_location, "field 'tbCompanyLocation'", TwoTvBar.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tb_company_profile, "field 'tbCompanyProfile' and method 'onClick'");
        target.tbCompanyProfile = Utils.castView(view, R.id.tb_company_profile, "field 'tbCompanyProfile'", TwoTvBar.class);
        profileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tbPersonalDataTitle = Utils.findRequiredViewAsType(source, R.id.tb_personal_data_title, "field 'tbPersonalDataTitle'", TitleBar.class);
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
        target.tvHintName = Utils.findRequiredViewAsType(source, R.id.tv_hint_name, "field 'tvHintName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_look_all, "field 'tvLookAll' and method 'onClick'");
        target.tvLookAll = Utils.castView(view, R.id.tv_look_all, "field 'tvLookAll'", TextView.class);
        lookAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlProfile = Utils.findRequiredViewAsType(source, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
        // The field sbName takes the view with id sb; the names do not match, so search by the id
        // when changing either side.
        target.sbName = Utils.findRequiredViewAsType(source, R.id.sb, "field 'sbName'", SwitchButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the fields can still be cleared after this.target is nulled.
        PersonalDataActivity target = this.target;
        // A second call finds target already null and throws rather than clearing twice.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the activity's references lets its views be released once the binding is gone.
        target.mIvHead = null;
        target.flHead = null;
        target.rlRealName = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rgSex = null;
        target.tbBirth = null;
        target.tbPhone = null;
        target.tbName = null;
        target.tbEmail = null;
        target.tbQq = null;
        target.tbCompanyName = null;
        target.tbPosition = null;
        target.tbIndustryCategory = null;
        target.tbCompanyLocation = null;
        target.tbCompanyProfile = null;
        target.tbPersonalDataTitle = null;
        target.tvProfile = null;
        target.tvHintName = null;
        target.tvLookAll = null;
        target.rlProfile = null;
        target.sbName = null;

        // Each stored view loses its listener, so the anonymous listener no longer holds the
        // activity; this relies on the constructor having assigned all ten view fields.
        headView.setOnClickListener(null);
        headView = null;
        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
        sexView.setOnClickListener(null);
        sexView = null;
        birthView.setOnClickListener(null);
        birthView = null;
        nameView.setOnClickListener(null);
        nameView = null;
        industryView.setOnClickListener(null);
        industryView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        lookAllView.setOnClickListener(null);
        lookAllView = null;
    }

    /**
     * One entry for each view given a click listener in the constructor; only unbind reads these.
     */
    private View headView;
    private View manView;
    private View womanView;
    private View sexView;
    private View birthView;
    private View nameView;
    private View industryView;
    private View locationView;
    private View profileView;
    private View lookAllView;
}
