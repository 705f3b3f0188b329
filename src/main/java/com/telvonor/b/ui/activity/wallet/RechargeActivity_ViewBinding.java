/*
 * Connects RechargeActivity's view fields to the views in its layout and routes clicks on
 * iv_clean, tv_tx, ll_ali and ll_wechat to onViewClicked. The constructor finds each required view
 * by id, stores it in the activity field where there is one, and also keeps the clickable views in
 * its own fields. unbind clears the activity's fields, detaches every click listener and nulls the
 * kept views, so nothing still points at the activity afterwards. The one-argument constructor
 * uses the activity's decor view as the root to search.
 */
package com.telvonor.b.ui.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Kept only so unbind can remove its click listener; ll_ali and ll_wechat have no activity
   * field, so these fields are the only references to them.
   */
  private View ivCleanView;

  private View tvTxView;

  private View llAliView;

  private View llWechatView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    View view;
    // iv_clean is bound both as a field and as a click source, so it is found once and then cast
    // to ImageView.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked, which then
    // branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two payment rows have only click handlers, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
    llAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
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
    RechargeActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.etNumber = null;
    target.ivClean = null;
    target.tvHint = null;
    target.tvTx = null;

    // Removing each listener before nulling the view means a later tap cannot reach the activity
    // through this binding.
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    llAliView.setOnClickListener(null);
    llAliView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
