/*
 * ButterKnife-style binder for AttendanceActivity. The constructor looks up each required view in
 * source and assigns it to the activity's fields; for rows tb1, tb2 and t1–t4 it keeps the view
 * and attaches a debouncing listener that forwards to onViewClicked. unbind nulls the fields and
 * detaches those listeners, and a second call throws.
 */
package com.telvonor.b.ui.activity.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.TwoTvBar;

public class AttendanceActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AttendanceActivity target;

  /**
   * Only the six tappable rows are kept, so unbind can remove their listeners.
   */
  private View tb1Click;
  private View tb2Click;
  private View t1Click;
  private View t2Click;
  private View t3Click;
  private View t4Click;

  @UiThread
  public AttendanceActivity_ViewBinding(AttendanceActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; a missing id
    // makes findRequiredView throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceActivity_ViewBinding(final AttendanceActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    View view;
    // The single lookup is reused both for the field cast and for attaching the click listener.
    target.tb1 = Utils.castView(view = Utils.findRequiredView(source, R.id.tb1, "field 'tb1' and method 'onViewClicked'"), R.id.tb1, "field 'tb1'", TwoTvBar.class);
    tb1Click = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tb2 = Utils.castView(view = Utils.findRequiredView(source, R.id.tb2, "field 'tb2' and method 'onViewClicked'"), R.id.tb2, "field 'tb2'", TwoTvBar.class);
    tb2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.t1 = Utils.castView(view = Utils.findRequiredView(source, R.id.t1, "field 't1' and method 'onViewClicked'"), R.id.t1, "field 't1'", TwoTvBar.class);
    t1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.t2 = Utils.castView(view = Utils.findRequiredView(source, R.id.t2, "field 't2' and method 'onViewClicked'"), R.id.t2, "field 't2'", TwoTvBar.class);
    t2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.t3 = Utils.castView(view = Utils.findRequiredView(source, R.id.t3, "field 't3' and method 'onViewClicked'"), R.id.t3, "field 't3'", TwoTvBar.class);
    t3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.t4 = Utils.castView(view = Utils.findRequiredView(source, R.id.t4, "field 't4' and method 'onViewClicked'"), R.id.t4, "field 't4'", TwoTvBar.class);
    t4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // t5 and ll2 are bound as fields only, with no listener, matching the ids listed in
    // onViewClicked.
    target.t5 = Utils.findRequiredViewAsType(source, R.id.t5, "field 't5'", TwoTvBar.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceActivity target = this.target;
    // A second unbind fails fast instead of dereferencing the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is cleared, so the activity keeps no view references after unbinding.
    target.tbTitle = null;
    target.tb1 = null;
    target.tb2 = null;
    target.t1 = null;
    target.t2 = null;
    target.t3 = null;
    target.t4 = null;
    target.t5 = null;
    target.ll2 = null;

    // Listeners are removed before the references are dropped, so later taps no longer reach the
    // activity.
    tb1Click.setOnClickListener(null);
    tb1Click = null;
    tb2Click.setOnClickListener(null);
    tb2Click = null;
    t1Click.setOnClickListener(null);
    t1Click = null;
    t2Click.setOnClickListener(null);
    t2Click = null;
    t3Click.setOnClickListener(null);
    t3Click = null;
    t4Click.setOnClickListener(null);
    t4Click = null;
  }
}
