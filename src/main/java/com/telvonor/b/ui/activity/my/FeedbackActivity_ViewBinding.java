/*
 * Binds the feedback screen's title bar, text field, size label, image grid, send button and
 * content container to FeedbackActivity fields. Every text change of the field is forwarded to
 * onChange, and taps on the send button reach onViewClicked through a debouncing listener.
 * unbind() may run only once; it clears the six fields and detaches the watcher and the click
 * listener.
 */
package com.telvonor.b.ui.activity.my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;
    private View etTextView;
    private TextWatcher etTextWatcher;
    private View tvSendView;

    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // The decor view is the search root, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.tbEtTitle = Utils.findRequiredViewAsType(source, R.id.tb_et_title, "field 'tbEtTitle'", TitleBar.class);
        // A missing view throws IllegalStateException with this description in the message.
        view = Utils.findRequiredView(source, R.id.et_text, "field 'etText' and method 'onChange'");
        // The view is cast to EditText because the activity field is declared that way; any other
        // type throws.
        target.etText = Utils.castView(view, R.id.et_text, "field 'etText'", EditText.class);
        etTextView = view;
        etTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Passes the whole current text, including changes made from code.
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
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        // Repeat taps are ignored until the debouncer's posted reset runs, so a quick double tap
        // triggers save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind throws here instead of touching the cleared view references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbEtTitle = null;
        target.etText = null;
        target.tvSize = null;
        target.recyclerView = null;
        target.tvSend = null;
        target.llContent = null;

        ((TextView) etTextView).removeTextChangedListener(etTextWatcher);
        etTextWatcher = null;
        etTextView = null;
        // Clearing the listener drops the reference that the anonymous class holds to the
        // activity.
        tvSendView.setOnClickListener(null);
        tvSendView = null;
    }
}
