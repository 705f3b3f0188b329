/*
 * Binds the attendance totals screen's views into an AttendanceTotalActivity, wires five of them
 * to its single onViewClicked handler, and undoes both in unbind. The constructor looks up each
 * view by id under the source view and casts it to the field's type. It keeps the clickable views
 * in its own fields so that unbind can detach their listeners later. unbind may run once, after
 * binding, and afterwards the activity's view fields are null.
 */
package com.telvonor.b.ui.activity.attendance;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class AttendanceTotalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which relies on that null to reject a second call.
   */
  private AttendanceTotalActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the next four View fields serve the
   * same purpose for their views.
   */
  private View viewTvLeftDay;

  private View viewTvLeftMonth;

  private View viewTvRight;

  private View viewTvMonthTime;

  private View viewTvLook;

  @UiThread
  public AttendanceTotalActivity_ViewBinding(AttendanceTotalActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceTotalActivity_ViewBinding(final AttendanceTotalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch fails here at bind time instead of later as
    // a null.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_left_day, "field 'tvLeftDay' and method 'onViewClicked'");
    target.tvLeftDay = Utils.castView(view, R.id.tv_left_day, "field 'tvLeftDay'", TextView.class);
    viewTvLeftDay = view;
    // The debouncing listener ignores clicks that arrive before the previous click has finished
    // dispatching, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five clickable views call this same handler with the clicked view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left_month, "field 'tvLeftMonth' and method 'onViewClicked'");
    target.tvLeftMonth = Utils.castView(view, R.id.tv_left_month, "field 'tvLeftMonth'", TextView.class);
    viewTvLeftMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound with no listener attached.
    target.tvDayCount = Utils.findRequiredViewAsType(source, R.id.tv_day_count, "field 'tvDayCount'", TextView.class);
    target.tvDayAmont = Utils.findRequiredViewAsType(source, R.id.tv_day_amont, "field 'tvDayAmont'", TextView.class);
    target.rlDay = Utils.findRequiredViewAsType(source, R.id.rl_day, "field 'rlDay'", RelativeLayout.class);
    target.rvDay = Utils.findRequiredViewAsType(source, R.id.rv_day, "field 'rvDay'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_month_time, "field 'tvMonthTime' and method 'onViewClicked'");
    target.tvMonthTime = Utils.castView(view, R.id.tv_month_time, "field 'tvMonthTime'", TextView.class);
    viewTvMonthTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    viewTvLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMonth = Utils.findRequiredViewAsType(source, R.id.rv_month, "field 'rvMonth'", RecyclerView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceTotalActivity target = this.target;
    // A second unbind call ends here with an exception rather than touching listeners that were
    // already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the activity holds no references to these views, so any later access to
    // these fields reads null.
    target.tbTitle = null;
    target.tvLeftDay = null;
    target.tvLeftMonth = null;
    target.tvRight = null;
    target.tvDayCount = null;
    target.tvDayAmont = null;
    target.rlDay = null;
    target.rvDay = null;
    target.tvMonthTime = null;
    target.tvLook = null;
    target.rvMonth = null;
    target.llMonth = null;
    target.llView = null;

    // The saved View fields are used here because the activity's fields were already nulled above.
    viewTvLeftDay.setOnClickListener(null);
    viewTvLeftDay = null;
    viewTvLeftMonth.setOnClickListener(null);
    viewTvLeftMonth = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTvMonthTime.setOnClickListener(null);
    viewTvMonthTime = null;
    viewTvLook.setOnClickListener(null);
    viewTvLook = null;
  }
}
