/*
 * Binds ManageFragment's four view fields from the inflated layout and routes clicks on
 * iv_this_gone to onViewClicked through a debouncing listener. unbind clears the fields, detaches
 * that listener and drops the stored view. It may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.telvonor.b.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;

public class ManageFragment_ViewBinding implements Unbinder {
  private ManageFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; iv_this_gone has no field on the
   * fragment.
   */
  private View viewIvThisGone;

  @UiThread
  public ManageFragment_ViewBinding(final ManageFragment target, View source) {
    this.target = target;

    target.rcvManage = Utils.findRequiredViewAsType(source, R.id.rcv_manage, "field 'rcvManage'", RecyclerView.class);
    target.rcvPerson = Utils.findRequiredViewAsType(source, R.id.rcv_person, "field 'rcvPerson'", RecyclerView.class);
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    View view;
    // If iv_this_gone is missing, findRequiredView throws, naming onViewClicked in its message.
    view = Utils.findRequiredView(source, R.id.iv_this_gone, "method 'onViewClicked'");
    viewIvThisGone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvManage = null;
    target.rcvPerson = null;
    target.llTip = null;
    target.tvText = null;

    viewIvThisGone.setOnClickListener(null);
    viewIvThisGone = null;
  }
}
