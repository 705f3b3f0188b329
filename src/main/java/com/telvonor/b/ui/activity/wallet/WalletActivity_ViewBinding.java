/*
 * Binds WalletActivity's tv_wallet, tv_tx and ll_order fields and sends clicks on tv_tx and
 * tv_into to onViewClicked. The constructor finds each required view by id, and unbind reverses
 * the work by clearing the fields, removing both click listeners and dropping the kept views.
 */
package com.telvonor.b.ui.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Kept so unbind can remove the listeners; tv_into has no activity field, so tvIntoView is its
   * only reference here.
   */
  private View tvTxView;

  private View tvIntoView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    View view;
    // tv_tx is both a field and a click source, so it is found once and cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_tx, "field 'tvTx' and method 'onViewClicked'");
    target.tvTx = Utils.castView(view, R.id.tv_tx, "field 'tvTx'", TextView.class);
    tvTxView = view;
    // Debounced, so repeated quick taps do not open withdrawal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_into, "method 'onViewClicked'");
    tvIntoView = view;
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
    WalletActivity target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWallet = null;
    target.tvTx = null;
    target.llOrder = null;

    // Detaching the listeners keeps the views from calling back into an unbound activity.
    tvTxView.setOnClickListener(null);
    tvTxView = null;
    tvIntoView.setOnClickListener(null);
    tvIntoView = null;
  }
}
