/*
 * Connects DismissalActivity to its layout views by id, filling the activity's fields. Clicks on
 * six views are routed to onViewClicked, and text changes in etDesc go to onChange. The
 * listener-bearing views and the single text watcher are kept here so unbind can detach them,
 * after it has nulled every activity field it set. The activity-only constructor binds from the
 * window's decor view, so the content must already be set. unbind throws if called a second time.
 */
package com.telvonor.b.ui.activity.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public class DismissalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind, and its null state is the guard against a
   * repeated unbind.
   */
  private DismissalActivity target;

  /**
   * Held for unbind, which clears the click listener on each; unlike the activity fields, these
   * are private to the binding.
   */
  private View tbTime1View;
  private TextWatcher etDescTextWatcher;
  private View etDescView;
  private View tvSubmitView;
  private View tvChoose1View;
  private View tvChoose2View;
  private View flDetailsView;
  private View tvChangeView;

  @UiThread
  public DismissalActivity_ViewBinding(DismissalActivity target) {
    // The search root is the decor view, so views from anywhere in the window, including the title
    // bar, can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DismissalActivity_ViewBinding(final DismissalActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws at this point with a message quoting the field name.
    // The layout and the activity's field types must therefore stay in step with these ids and
    // classes.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAlias = Utils.findRequiredViewAsType(source, R.id.tv_alias, "field 'tvAlias'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tb_time1, "field 'tbTime1' and method 'onViewClicked'");
    target.tbTime1 = Utils.castView(view, R.id.tb_time1, "field 'tbTime1'", TwoTvBar.class);
    tbTime1View = view;
    // All six click targets share onViewClicked, and the debouncing wrapper keeps a fast double
    // tap from invoking it twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onChange'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    etDescView = view;
    // Forwards only the post-change text of etDesc to onChange. For example, deleting the last
    // character of "abc" delivers "ab". The other two callbacks do nothing.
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
    // Plain field bindings like this one attach no listener, so unbind only has to clear the
    // field.
    target.llView2Tip = Utils.findRequiredViewAsType(source, R.id.ll_view2_tip, "field 'llView2Tip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_1, "field 'tvChoose1' and method 'onViewClicked'");
    target.tvChoose1 = Utils.castView(view, R.id.tv_choose_1, "field 'tvChoose1'", TextView.class);
    tvChoose1View = view;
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
    target.llView11 = Utils.findRequiredViewAsType(source, R.id.ll_view1_1, "field 'llView11'", LinearLayout.class);
    target.tbPrice1 = Utils.findRequiredViewAsType(source, R.id.tb_price_1, "field 'tbPrice1'", TwoTvBar.class);
    target.tbPrice2 = Utils.findRequiredViewAsType(source, R.id.tb_price_2, "field 'tbPrice2'", TwoTvBar.class);
    // flDetails is both a field and a click target, and the View passed to onViewClicked for it is
    // the FrameLayout itself.
    view = Utils.findRequiredView(source, R.id.fl_details, "field 'flDetails' and method 'onViewClicked'");
    target.flDetails = Utils.castView(view, R.id.fl_details, "field 'flDetails'", FrameLayout.class);
    flDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tvChange' and method 'onViewClicked'");
    target.tvChange = Utils.castView(view, R.id.tv_change, "field 'tvChange'", TextView.class);
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    // bottomEtPrice is a plain field here with no text watcher, so edits to it are not reported to
    // the activity as they happen and must be read from the field.
    target.bottomEtPrice = Utils.findRequiredViewAsType(source, R.id.bottom_et_price, "field 'bottomEtPrice'", EditText.class);
    target.bottomEtPhone = Utils.findRequiredViewAsType(source, R.id.bottom_et_phone, "field 'bottomEtPhone'", EditText.class);
    target.bottomEtQq = Utils.findRequiredViewAsType(source, R.id.bottom_et_qq, "field 'bottomEtQq'", EditText.class);
    target.llView2Bottom = Utils.findRequiredViewAsType(source, R.id.ll_view2_bottom, "field 'llView2Bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DismissalActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared before listeners are detached. The kept views stay referenced by
    // this binding until their own lines below.
    target.ivHead = null;
    target.tvName = null;
    target.tvAlias = null;
    target.tbTitle = null;
    target.tbTime1 = null;
    target.etDesc = null;
    target.tvDescLength = null;
    target.tvSubmit = null;
    target.llView2Tip = null;
    target.tvChoose1 = null;
    target.tvChoose2 = null;
    target.llView11 = null;
    target.tbPrice1 = null;
    target.tbPrice2 = null;
    target.flDetails = null;
    target.tvChange = null;
    target.llChange = null;
    target.tvDescTitle = null;
    target.bottomEtPrice = null;
    target.bottomEtPhone = null;
    target.bottomEtQq = null;
    target.llView2Bottom = null;

    // Each click listener is removed before its view reference is dropped, and etDesc's watcher is
    // removed using the same instance that was added.
    tbTime1View.setOnClickListener(null);
    tbTime1View = null;
    ((TextView) etDescView).removeTextChangedListener(etDescTextWatcher);
    etDescTextWatcher = null;
    etDescView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvChoose1View.setOnClickListener(null);
    tvChoose1View = null;
    tvChoose2View.setOnClickListener(null);
    tvChoose2View = null;
    flDetailsView.setOnClickListener(null);
    flDetailsView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
