/*
 * Connects a WithdrawActivity's layout to the activity: views are looked up under a root view and
 * stored in the activity's fields, and listeners are attached. Edits to two text fields are passed
 * on to onTextChanged2 and onTextChanged3, and clicks on four views go to onViewClicked. Every
 * view is required, so the constructor must run after the activity's layout is in place, or
 * ButterKnife throws while looking it up. unbind reverses the work and may be called only once per
 * instance.
 */
package com.telvonor.b.ui.activity.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.TvAndEtBar;
import com.telvonor.base.widget.TwoTvBar;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Each view that got a listener is kept with its watcher, because unbind needs that same watcher
   * instance to remove it.
   */
  private View etCodeView;
  private TextWatcher etCodeTextWatcher;
  private View ivCleanView;
  private View tvSendCodeView;
  private View tvTxView;
  private View tvTxAllView;
  private View etSettingBarRightView;
  private TextWatcher etSettingBarRightTextWatcher;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // With no root view given, the window's decor view is used, so the whole activity hierarchy is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    View view;
    // et_code is looked up once and used for both the etCode field and the watcher. The
    // description names both, so the error for a missing view points at both uses.
    view = Utils.findRequiredView(source, R.id.et_code, "field 'etCode' and method 'onTextChanged2'");
    target.etCode = Utils.castView(view, R.id.et_code, "field 'etCode'", EditText.class);
    etCodeView = view;
    // Only onTextChanged passes anything on: the full current text p0 goes to onTextChanged2, and
    // the other two callbacks are empty.
    etCodeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged2(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, so quick
    // repeated taps run onViewClicked once. All four clickable views share that method, and the
    // target tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tbAli = Utils.findRequiredViewAsType(source, R.id.tb_ali, "field 'tbAli'", TwoTvBar.class);
    target.tbName = Utils.findRequiredViewAsType(source, R.id.tb_name, "field 'tbName'", TvAndEtBar.class);
    target.tbAliAccount = Utils.findRequiredViewAsType(source, R.id.tb_ali_account, "field 'tbAliAccount'", TvAndEtBar.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountDown'", TextView.class);
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tx_all has no field on the activity, so only its listener is bound, and this binding
    // holds the only reference that unbind uses.
    view = Utils.findRequiredView(source, R.id.tv_tx_all, "method 'onViewClicked'");
    tvTxAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_setting_bar_right is also listener-only. The cast to TextView below throws
    // ClassCastException if the layout puts a non-text view under this id.
    view = Utils.findRequiredView(source, R.id.et_setting_bar_right, "method 'onTextChanged3'");
    etSettingBarRightView = view;
    etSettingBarRightTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged3(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSettingBarRightTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    // target is cleared first and checked on entry, so a second unbind throws instead of trying to
    // detach listeners again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so that its views can no longer be reached through it
    // after unbinding.
    target.tbTitle = null;
    target.etNumber = null;
    target.etCode = null;
    target.ivClean = null;
    target.tvHint = null;
    target.tbAli = null;
    target.tbName = null;
    target.tbAliAccount = null;
    target.tvSendCode = null;
    target.tvCountDown = null;
    target.llSend = null;
    target.tvTx = null;

    ((TextView) etCodeView).removeTextChangedListener(etCodeTextWatcher);
    etCodeTextWatcher = null;
    etCodeView = null;
    // Click listeners are detached by setting null; text watchers are detached above, each using
    // the instance stored when it was added.
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    tvTxAllView.setOnClickListener(null);
    tvTxAllView = null;
    ((TextView) etSettingBarRightView).removeTextChangedListener(etSettingBarRightTextWatcher);
    etSettingBarRightTextWatcher = null;
    etSettingBarRightView = null;
  }
}
