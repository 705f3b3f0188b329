/*
 * Binds WorkEffLookActivity's five view fields from its layout and routes taps on tv_submit,
 * through a debouncing listener, to the activity's no-argument onViewClicked. unbind clears those
 * fields and the listener, and throws if called a second time.
 */
package com.telvonor.b.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class WorkEffLookActivity_ViewBinding implements Unbinder {
  private WorkEffLookActivity target;

  /**
   * Kept only so unbind can remove the submit listener.
   */
  private View tvSubmitView;

  @UiThread
  public WorkEffLookActivity_ViewBinding(WorkEffLookActivity target) {
    // The decor view is the search root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkEffLookActivity_ViewBinding(final WorkEffLookActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvSet = Utils.findRequiredViewAsType(source, R.id.rv_set, "field 'rvSet'", RecyclerView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvQuery = Utils.findRequiredViewAsType(source, R.id.tv_query, "field 'tvQuery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkEffLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first so a repeat unbind hits the exception above.
    this.target = null;

    target.tbTitle = null;
    target.rvSet = null;
    target.tvDesc = null;
    target.tvQuery = null;
    target.tvSubmit = null;

    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
