/*
 * Connects DismissalActivity2 to the views of its layout. The constructor looks up each required
 * view by resource id and stores it in the activity's fields. It also attaches click listeners and
 * text watchers that forward to the activity's onViewClicked, onChange and onChange2 methods. The
 * views that carry listeners are kept in this object so that unbind can detach exactly the
 * listeners it attached. Binding must happen after the activity's layout is set, because lookups
 * go through the view passed in, and unbind may run only once: a second call throws.
 */
package com.telvonor.b.ui.activity.order;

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
import com.telvonor.base.widget.TwoTvBar;

public class DismissalActivity2_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private DismissalActivity2 target;

  /**
   * Views kept only so unbind can clear the listeners set on them. tvDetailsView is the one kept
   * view with no matching activity field.
   */
  private View tbTime1View;
  /**
   * The same watcher instance that was added to etDesc must later be passed to
   * removeTextChangedListener, so it is held here rather than created inline.
   */
  private TextWatcher etDescTextWatcher;
  private View etDescView;
  private View tvSubmitView;
  private View tvChoose1View;
  private View tvChoose3View;
  private View tvChoose2View;
  private TextWatcher bottomEtPriceTextWatcher;
  private View bottomEtPriceView;
  private View tvDetailsView;

  @UiThread
  public DismissalActivity2_ViewBinding(DismissalActivity2 target) {
    // Uses the window's decor view as the search root, so every id below must be somewhere in the
    // activity's current content; calling this before the layout is set makes the first required
    // lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DismissalActivity2_ViewBinding(final DismissalActivity2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with a message quoting the field description, when the id is
    // absent. The typed variants also throw when the view is not of the requested class, so a
    // layout that drops or retypes one of these views fails here rather than later with a null
    // view.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // A view that both fills a field and gets a listener is looked up once as a plain View and
    // then cast, so the field, the kept copy and the listener all use the same reference.
    view = Utils.findRequiredView(source, R.id.tb_time1, "field 'tbTime1' and method 'onViewClicked'");
    target.tbTime1 = Utils.castView(view, R.id.tb_time1, "field 'tbTime1'", TwoTvBar.class);
    tbTime1View = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // dispatched, so a rapid double tap reaches onViewClicked once. Every clickable view here goes
    // to that same method, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onChange'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    etDescView = view;
    // Only onTextChanged forwards anything, and it passes the full current content after the
    // change. For example, typing a third character into "ab" delivers "abc". The before and after
    // callbacks do nothing.
    etDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onChange(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDescTextWatcher);
    target.tvDescLength = Utils.findRequiredViewAsType(source, R.id.tv_desc_length, "field 'tvDescLength'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_1, "field 'tvChoose1' and method 'onViewClicked'");
    target.tvChoose1 = Utils.castView(view, R.id.tv_choose_1, "field 'tvChoose1'", TextView.class);
    tvChoose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_3, "field 'tvChoose3' and method 'onViewClicked'");
    target.tvChoose3 = Utils.castView(view, R.id.tv_choose_3, "field 'tvChoose3'", TextView.class);
    tvChoose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_2, "field 'tvChoose2' and method 'onViewClicked'");
    target.tvChoose2 = Utils.castView(view, R.id.tv_choose_2, "field 'tvChoose2'", TextView.class);
    tvChoose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_tui_price, "field 'tvTuiPrice'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvBottomTip = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tip, "field 'tvBottomTip'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    // The field bottomEtPrice is bound to the id bottom_et_send_price, so renaming either side
    // must keep this pairing. Its watcher forwards to onChange2, separately from the description
    // field's onChange.
    view = Utils.findRequiredView(source, R.id.bottom_et_send_price, "field 'bottomEtPrice' and method 'onChange2'");
    target.bottomEtPrice = Utils.castView(view, R.id.bottom_et_send_price, "field 'bottomEtPrice'", EditText.class);
    bottomEtPriceView = view;
    bottomEtPriceTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(bottomEtPriceTextWatcher);
    target.bottomEtPhone = Utils.findRequiredViewAsType(source, R.id.bottom_et_phone, "field 'bottomEtPhone'", EditText.class);
    target.bottomEtQq = Utils.findRequiredViewAsType(source, R.id.bottom_et_qq, "field 'bottomEtQq'", EditText.class);
    target.llView2Bottom = Utils.findRequiredViewAsType(source, R.id.ll_view2_bottom, "field 'llView2Bottom'", LinearLayout.class);
    target.llSystemCalculation = Utils.findRequiredViewAsType(source, R.id.ll_system_calculation, "field 'llSystemCalculation'", LinearLayout.class);
    // tv_details gets a click handler but no activity field, so the activity can only reach it
    // through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_details, "method 'onViewClicked'");
    tvDetailsView = view;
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
    DismissalActivity2 target = this.target;
    // Clearing target before any other work means a repeated unbind fails at this check instead of
    // touching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every activity field this binding filled, in the same set the constructor assigned.
    target.ivHead = null;
    target.tvName = null;
    target.tvAlias = null;
    target.tbTitle = null;
    target.tbTime1 = null;
    target.etDesc = null;
    target.tvDescLength = null;
    target.tvSubmit = null;
    target.tvChoose1 = null;
    target.tvChoose3 = null;
    target.tvChoose2 = null;
    target.tvTuiPrice = null;
    target.tvDescTitle = null;
    target.tvBottomTip = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.bottomEtPrice = null;
    target.bottomEtPhone = null;
    target.bottomEtQq = null;
    target.llView2Bottom = null;
    target.llSystemCalculation = null;

    // Each listener is detached from the kept view before the reference is dropped. The watchers
    // are removed by passing the exact instance that was added, since a new TextWatcher would not
    // match.
    tbTime1View.setOnClickListener(null);
    tbTime1View = null;
    ((TextView) etDescView).removeTextChangedListener(etDescTextWatcher);
    etDescTextWatcher = null;
    etDescView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvChoose1View.setOnClickListener(null);
    tvChoose1View = null;
    tvChoose3View.setOnClickListener(null);
    tvChoose3View = null;
    tvChoose2View.setOnClickListener(null);
    tvChoose2View = null;
    ((TextView) bottomEtPriceView).removeTextChangedListener(bottomEtPriceTextWatcher);
    bottomEtPriceTextWatcher = null;
    bottomEtPriceView = null;
    tvDetailsView.setOnClickListener(null);
    tvDetailsView = null;
  }
}
