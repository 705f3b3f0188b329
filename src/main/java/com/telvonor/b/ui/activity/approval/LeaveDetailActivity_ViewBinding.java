/*
 * Connects LeaveDetailActivity's annotated fields to the views in its layout and routes taps on
 * tv_submit to onViewClicked. The one-argument constructor searches the window's decor view; the
 * two-argument one looks up each id under the given root and fails when a view is missing or has
 * the wrong type. unbind clears every field and the click listener so the activity no longer holds
 * its views, and it may run only once.
 */
package com.telvonor.b.ui.activity.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private LeaveDetailActivity target;

  /**
   * Held apart from target.tvSubmit so unbind can still remove the listener after the target's
   * fields are cleared.
   */
  private View tvSubmitView;

  @UiThread
  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDetailActivity_ViewBinding(final LeaveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.llUpdate = Utils.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_choose, "field 'radioGroup'", RadioGroup.class);
    target.rbRefuse = Utils.findRequiredViewAsType(source, R.id.rb_refuse, "field 'rbRefuse'", RadioButton.class);
    target.rbApply = Utils.findRequiredViewAsType(source, R.id.rb_apply, "field 'rbApply'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.rg_choose1, "field 'radioGroup1'", RadioGroup.class);
    target.rbRefuse1 = Utils.findRequiredViewAsType(source, R.id.rb_refuse1, "field 'rbRefuse1'", RadioButton.class);
    target.rbApply1 = Utils.findRequiredViewAsType(source, R.id.rb_apply1, "field 'rbApply1'", RadioButton.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tv_submit is looked up once as a plain View, then cast for the field and reused for the
    // listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // The debouncing listener drops taps that follow an accepted one too closely, so a quick
    // double tap does not call queryLeave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveDetailActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.title = null;
    target.time = null;
    target.content = null;
    target.status = null;
    target.updateTime = null;
    target.llUpdate = null;
    target.llBottomBtn = null;
    target.llChoose = null;
    target.radioGroup = null;
    target.rbRefuse = null;
    target.rbApply = null;
    target.radioGroup1 = null;
    target.rbRefuse1 = null;
    target.rbApply1 = null;
    target.tvHint = null;
    target.tvPrice = null;
    target.tvSubmit = null;

    // Removing the listener drops the view's reference to the target through the click callback.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
