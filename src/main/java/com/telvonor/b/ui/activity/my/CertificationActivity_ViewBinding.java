/*
 * Binds the identity-verification screen's two input fields, two clear icons and face button to
 * CertificationActivity fields, and routes their events back into the activity. Name text changes
 * go to onTextChanged and ID text changes go to onTextChanged2. All three clickable views share
 * target.onClick, so the activity must tell them apart by view id. The constructor must run after
 * the layout is in place, and unbind() may run only once, after which every bound field and
 * listener is cleared.
 */
package com.telvonor.b.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;

/**
 * 实名认证界面
 */
public class CertificationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value marks the bindings as already cleared.
     */
    private CertificationActivity target;
    /**
     * Each view is kept next to its listener so unbind() can detach exactly what the constructor
     * attached.
     */
    private View etNameView;
    private TextWatcher etNameWatcher;
    private View etIdView;
    private TextWatcher etIdWatcher;
    private View ivIdClearView;
    private View ivNameClearView;
    private View tvFaceView;

    @UiThread
    public CertificationActivity_ViewBinding(CertificationActivity target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the layout lacks this id, and puts this
        // field-and-method text in the message; castView throws if the view is not an EditText.
        view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onTextChanged'");
        target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
        etNameView = view;
        etNameWatcher = new TextWatcher() {
            // Only the during-change callback forwards, and it passes the full current text rather
            // than the changed range.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etNameWatcher);
        view = Utils.findRequiredView(source, R.id.et_id, "field 'etId' and method 'onTextChanged2'");
        target.etId = Utils.castView(view, R.id.et_id, "field 'etId'", EditText.class);
        etIdView = view;
        etIdWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged2(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etIdWatcher);
        view = Utils.findRequiredView(source, R.id.iv_clear_id, "field 'ivId' and method 'onClick'");
        target.ivId = Utils.castView(view, R.id.iv_clear_id, "field 'ivId'", ImageView.class);
        ivIdClearView = view;
        // A debouncing listener drops a click that arrives before the previous click's posted
        // reset has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_name, "field 'ivName' and method 'onClick'");
        target.ivName = Utils.castView(view, R.id.iv_clear_name, "field 'ivName'", ImageView.class);
        ivNameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face, "field 'mTvFace' and method 'onClick'");
        target.mTvFace = Utils.castView(view, R.id.tv_face, "field 'mTvFace'", TextView.class);
        tvFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CertificationActivity target = this.target;
        // A second unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's fields are cleared first, so later use of them inside the activity sees
        // null rather than a detached view.
        target.etName = null;
        target.etId = null;
        target.ivId = null;
        target.ivName = null;
        target.mTvFace = null;

        ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
        // The watcher is removed before it is dropped, so the EditText stops calling into the
        // released activity.
        etNameWatcher = null;
        etNameView = null;
        ((TextView) etIdView).removeTextChangedListener(etIdWatcher);
        etIdWatcher = null;
        etIdView = null;
        // Clearing each click listener releases the anonymous class that holds the final target
        // reference.
        ivIdClearView.setOnClickListener(null);
        ivIdClearView = null;
        ivNameClearView.setOnClickListener(null);
        ivNameClearView = null;
        tvFaceView.setOnClickListener(null);
        tvFaceView = null;
    }
}
