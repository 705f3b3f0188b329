/*
 * Wires EditTextActivity's title bar, text field and counter from the layout, and forwards every
 * text change of the field to onChange. unbind() detaches that watcher and clears the three
 * fields, and may run only once.
 */
package com.telvonor.b.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

/**
 * 编辑公司介绍、工作描述 共用的界面
 */
public class EditTextActivity_ViewBinding implements Unbinder {
    private EditTextActivity target;
    private View etTextView;
    private TextWatcher etTextWatcher;

    @UiThread
    public EditTextActivity_ViewBinding(EditTextActivity target) {
        // The search starts from the decor view, so setContentView must have run first or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTextActivity_ViewBinding(final EditTextActivity target, View source) {
        this.target = target;

        View view;
        target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_et_title, "field 'tbTitle'", TitleBar.class);
        view = Utils.findRequiredView(source, R.id.et_text, "field 'etText' and method 'onChange'");
        // The view is cast to TextView to match the field's declared type, so any TextView
        // subclass in the layout is accepted.
        target.etText = Utils.castView(view, R.id.et_text, "field 'etText'", TextView.class);
        etTextView = view;
        etTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onChange receives the full new text on every change, including calls to setText
                // made from initData.
                target.onChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etTextWatcher);
        target.tvSizeHint = Utils.findRequiredViewAsType(source, R.id.tv_size_hint, "field 'tvSizeHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTextActivity target = this.target;
        // A second call throws here instead of failing later on the already-cleared view
        // references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbTitle = null;
        target.etText = null;
        target.tvSizeHint = null;

        ((TextView) etTextView).removeTextChangedListener(etTextWatcher);
        etTextWatcher = null;
        etTextView = null;
    }
}
