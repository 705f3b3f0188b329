/*
 * Connects AttendanceDetailActivity's views to its fields by id, and clears those fields again on
 * unbind. The one-argument constructor searches the window's decor view, so the activity's layout
 * must already be set. unbind clears the target reference before nulling the fields, so it can run
 * only once per binding.
 */
package com.telvonor.b.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.TwoTvBar;

public class AttendanceDetailActivity_ViewBinding implements Unbinder {
  private AttendanceDetailActivity target;

  @UiThread
  public AttendanceDetailActivity_ViewBinding(AttendanceDetailActivity target) {
    // The decor view covers the whole window, so any view in the inflated content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceDetailActivity_ViewBinding(AttendanceDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes ButterKnife throw,
    // naming the field given in the description string.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.a1 = Utils.findRequiredViewAsType(source, R.id.a1, "field 'a1'", TwoTvBar.class);
    target.a2 = Utils.findRequiredViewAsType(source, R.id.a2, "field 'a2'", TwoTvBar.class);
    target.a3 = Utils.findRequiredViewAsType(source, R.id.a3, "field 'a3'", TwoTvBar.class);
    target.a4 = Utils.findRequiredViewAsType(source, R.id.a4, "field 'a4'", TwoTvBar.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TwoTvBar.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TwoTvBar.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TwoTvBar.class);
    target.t4 = Utils.findRequiredViewAsType(source, R.id.t4, "field 't4'", TwoTvBar.class);
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TwoTvBar.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.a1 = null;
    target.a2 = null;
    target.a3 = null;
    target.a4 = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.ll2 = null;
  }
}
