/*
 * Wires BindCompanyActivity's annotated fields to views looked up under a root view and routes
 * view events to its handlers. Clicks on the back, industry, intent and send views pass through
 * DebouncingOnClickListener to onViewClicked, and text changes on et_1 and et_2 reach onChange1
 * and onChange2. Each listened-to view and each watcher is kept in a field so unbind can detach
 * exactly what was attached. unbind nulls the activity's fields and listeners and works only once.
 */
package com.telvonor.b.ui.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.TvAndEtBar;
import com.telvonor.base.widget.TvAndEtBar2;
import com.telvonor.base.widget.TwoTvBar;

public class BindCompanyActivity_ViewBinding implements Unbinder {
  private BindCompanyActivity target;

  private View viewTvBack;

  private View viewEt1;

  private TextWatcher viewEt1TextWatcher;

  private View viewTbHy;

  private View viewTbRti;

  private View viewEt2;

  private TextWatcher viewEt2TextWatcher;

  private View viewTvSend;

  /**
   * Uses the window's decor view as root, so the layout must already be set on the activity.
   */
  @UiThread
  public BindCompanyActivity_ViewBinding(BindCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCompanyActivity_ViewBinding(final BindCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_1, "field 'et1' and method 'onChange1'");
    target.et1 = Utils.castView(view, R.id.et_1, "field 'et1'", EditText.class);
    viewEt1 = view;
    // Only onTextChanged forwards the text; the before and after callbacks do nothing.
    viewEt1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChange1(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEt1TextWatcher);
    // tbName and tbCName have no handlers, so no view reference is kept for them.
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TvAndEtBar.class);
    target.tbCName = Utils.findRequiredViewAsType(source, R.id.tb_company_name, "field 'tbCName'", TvAndEtBar2.class);
    view = Utils.findRequiredView(source, R.id.tb_hy, "field 'tbHy' and method 'onViewClicked'");
    target.tbHy = Utils.castView(view, R.id.tb_hy, "field 'tbHy'", TwoTvBar.class);
    viewTbHy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tb_rti, "field 'tbRti' and method 'onViewClicked'");
    target.tbRti = Utils.castView(view, R.id.tb_rti, "field 'tbRti'", TwoTvBar.class);
    viewTbRti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_2, "field 'et2' and method 'onChange2'");
    target.et2 = Utils.castView(view, R.id.et_2, "field 'et2'", EditText.class);
    viewEt2 = view;
    viewEt2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChange2(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEt2TextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCompanyActivity target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.et1 = null;
    target.tbName = null;
    target.tbCName = null;
    target.tbHy = null;
    target.tbRti = null;
    target.et2 = null;
    target.tvSend = null;

    // Detaching listeners stops the kept views from calling back into the released activity.
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    ((TextView) viewEt1).removeTextChangedListener(viewEt1TextWatcher);
    viewEt1TextWatcher = null;
    viewEt1 = null;
    viewTbHy.setOnClickListener(null);
    viewTbHy = null;
    viewTbRti.setOnClickListener(null);
    viewTbRti = null;
    ((TextView) viewEt2).removeTextChangedListener(viewEt2TextWatcher);
    viewEt2TextWatcher = null;
    viewEt2 = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
