/*
 * Connects UpdatePwdActivity to its layout: the constructor looks up each view by id under the
 * given root, stores it in the activity's fields and sends clicks on both eye icons to the
 * activity's onClick. unbind reverses this and may run only once per binding.
 */
package com.telvonor.b.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.button.PButton;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
    private UpdatePwdActivity target;

    private View view7f090276;
    private View view7f090275;

    @UiThread
    public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
        // With only the activity given, the window's decor view is the root that all ids are
        // searched under.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view has another type, so the layout must contain
        // every bound view.
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_old, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd_new, "field 'etNewPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_pwd_old_visible, "field 'ivOldPwd' and method 'onClick'");
        target.ivOldPwd = Utils.castView(view, R.id.iv_pwd_old_visible, "field 'ivOldPwd'", ImageView.class);
        // Kept so unbind can remove this listener later; the same applies to the second icon.
        view7f090276 = view;
        // The debouncing listener drops a further click that arrives before the main thread has
        // handled the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pwd_new_visible, "field 'ivNewPwd' and method 'onClick'");
        target.ivNewPwd = Utils.castView(view, R.id.iv_pwd_new_visible, "field 'ivNewPwd'", ImageView.class);
        view7f090275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pbUpdate = Utils.findRequiredViewAsType(source, R.id.pb_next, "field 'pbUpdate'", PButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdatePwdActivity target = this.target;
        // A second call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPwd = null;
        target.etNewPwd = null;
        target.ivOldPwd = null;
        target.ivNewPwd = null;
        target.pbUpdate = null;

        view7f090276.setOnClickListener(null);
        view7f090276 = null;
        view7f090275.setOnClickListener(null);
        view7f090275 = null;
    }
}
