/*
 * Binds ReportActivity's views by id into its @BindView fields and wires its annotated handlers:
 * text changes on et_text go to onChange, and clicks on tv_send, tv_to_web and close go to
 * onViewClicked. The constructor keeps each view that received a listener in its own field, so
 * unbind can detach those listeners and clear every field. A second unbind call throws.
 */
package com.telvonor.b.im.activity;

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

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  /**
   * These fields keep the views that got listeners, because unbind must reach them after the
   * activity's own fields are nulled.
   */
  private View view7f09019c;

  private TextWatcher view7f09019cTextWatcher;

  private View view7f090639;

  private View view7f09065a;

  private View view7f090116;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tbEtTitle = Utils.findRequiredViewAsType(source, R.id.tb_et_title, "field 'tbEtTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.et_text, "field 'etText' and method 'onChange'");
    target.etText = Utils.castView(view, R.id.et_text, "field 'etText'", EditText.class);
    view7f09019c = view;
    // Only onTextChanged is forwarded, passing the current text to onChange; the other two
    // callbacks do nothing.
    view7f09019cTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f09019cTextWatcher);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view7f090639 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a rapid
    // double tap on send does not call save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_report_success, "field 'llSuccess'", LinearLayout.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // tv_to_web and close have no field in the activity; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.tv_to_web, "method 'onViewClicked'");
    view7f09065a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    // target is cleared first, so calling unbind again fails instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbEtTitle = null;
    target.etText = null;
    target.tvSize = null;
    target.recyclerView = null;
    target.tvSend = null;
    target.tvTip = null;
    target.llSuccess = null;
    target.llContent = null;

    ((TextView) view7f09019c).removeTextChangedListener(view7f09019cTextWatcher);
    view7f09019cTextWatcher = null;
    view7f09019c = null;

    // Each click listener is removed before its view reference is dropped.
    view7f090639.setOnClickListener(null);
    view7f090639 = null;
    view7f09065a.setOnClickListener(null);
    view7f09065a = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
