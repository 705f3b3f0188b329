/*
 * Binds SpringLeaveDetailActivity to its layout with ButterKnife. The constructor looks up each
 * annotated view by id, casts it to the field type and assigns it, then wires the submit and
 * refuse views to the activity's onViewClicked. unbind reverses this by nulling every field and
 * removing both click listeners, and may run only once per binding.
 */
package com.telvonor.b.ui.activity.approval;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class SpringLeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats a null value as proof of an earlier call.
   */
  private SpringLeaveDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners. The activity fields are only nulled there.
   */
  private View tvSubmitView;
  private View tvRefuseView;

  @UiThread
  public SpringLeaveDetailActivity_ViewBinding(SpringLeaveDetailActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpringLeaveDetailActivity_ViewBinding(final SpringLeaveDetailActivity target,
      View source) {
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
    // The description names both the field and the method, so a lookup failure points at
    // everything that needed this view.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener ignores clicks that follow too closely on an earlier one,
    // which limits double submits. Both buttons forward to the same method, which switches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refuse, "field 'tvRefuse' and method 'onViewClicked'");
    target.tvRefuse = Utils.castView(view, R.id.tv_refuse, "field 'tvRefuse'", TextView.class);
    tvRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpringLeaveDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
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
    target.tvSubmit = null;
    target.tvRefuse = null;
    target.tvPrice = null;

    // Removing the listener drops the anonymous class, which holds the activity through target.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvRefuseView.setOnClickListener(null);
    tvRefuseView = null;
  }
}
