/*
 * Wires RenewalOrderActivity's fields and click handlers to the views in its layout, ButterKnife
 * style. The constructor looks up each view by id and assigns it to the activity's field. For
 * every clickable view it installs a debouncing listener that forwards the clicked view to
 * onViewClicked, whose switch picks the action by id. Clickable views are also kept in this
 * object's fields so unbind can detach their listeners and drop every reference; unbind may run
 * only once.
 */
package com.telvonor.b.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.TwoTvBar;

public class RenewalOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private RenewalOrderActivity target;

  /**
   * These view references are kept only so unbind can clear their click listeners.
   */
  private View tvMonthsView;
  private View tbPriceView;
  private View tvSubmitView;
  private View tvTipView;
  private View ivPlusView;
  private View ivLessView;

  @UiThread
  public RenewalOrderActivity_ViewBinding(RenewalOrderActivity target) {
    // Without an explicit root, views are searched under the window's decor view, so the
    // activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewalOrderActivity_ViewBinding(final RenewalOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    // Views that are both fields and click targets are found once, then cast, stored and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_months, "field 'mTvMonths' and method 'onViewClicked'");
    target.mTvMonths = Utils.castView(view, R.id.tv_months, "field 'mTvMonths'", TextView.class);
    tvMonthsView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tb_price, "field 'tbPrice' and method 'onViewClicked'");
    target.tbPrice = Utils.castView(view, R.id.tb_price, "field 'tbPrice'", TwoTvBar.class);
    tbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZq = Utils.findRequiredViewAsType(source, R.id.tv_zq, "field 'tvZq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onViewClicked'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    tvTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_plus and iv_less have no field in the activity; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.iv_plus, "method 'onViewClicked'");
    ivPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_less, "method 'onViewClicked'");
    ivLessView = view;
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
    RenewalOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of running the teardown twice.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvAlias = null;
    target.mTvMonths = null;
    target.tvPrice = null;
    target.tbPrice = null;
    target.tvSubmit = null;
    target.tvZq = null;
    target.tvTip = null;

    // Listeners are removed because each one holds the activity as its target.
    tvMonthsView.setOnClickListener(null);
    tvMonthsView = null;
    tbPriceView.setOnClickListener(null);
    tbPriceView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvTipView.setOnClickListener(null);
    tvTipView = null;
    ivPlusView.setOnClickListener(null);
    ivPlusView = null;
    ivLessView.setOnClickListener(null);
    ivLessView = null;
  }
}
