/*
 * Connects HomeFragment's view fields and click handling to the inflated layout, then undoes both
 * on unbind. Four views forward clicks to the single target.onClick(View), which must tell them
 * apart by the view it receives. Only two of them, ivToTop and ivTip, are also stored as fragment
 * fields. The tv_zp and fr_search views only carry listeners. Each clickable view is kept in a
 * private field so that unbind can detach its listener.
 */
package com.telvonor.b.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.RefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held only so unbind can remove this view's click listener; the same holds for the three fields
   * below.
   */
  private View viewIvToTop;

  private View viewIvSendResumeTip;

  private View viewTvZp;

  private View viewFrSearch;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.rvResume = Utils.findRequiredViewAsType(source, R.id.rcv_resume, "field 'rvResume'", RecyclerView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_to_top, "field 'ivToTop' and method 'onClick'");
    target.ivToTop = Utils.castView(view, R.id.iv_to_top, "field 'ivToTop'", ImageView.class);
    viewIvToTop = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_send_resume_tip, "field 'ivTip' and method 'onClick'");
    target.ivTip = Utils.castView(view, R.id.iv_send_resume_tip, "field 'ivTip'", ImageView.class);
    viewIvSendResumeTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zp, "method 'onClick'");
    viewTvZp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fr_search, "method 'onClick'");
    viewFrSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvResume = null;
    target.llTitle = null;
    target.ivToTop = null;
    target.ivTip = null;

    // Removing the listeners stops the views from holding anonymous classes that refer to the
    // fragment.
    viewIvToTop.setOnClickListener(null);
    viewIvToTop = null;
    viewIvSendResumeTip.setOnClickListener(null);
    viewIvSendResumeTip = null;
    viewTvZp.setOnClickListener(null);
    viewTvZp = null;
    viewFrSearch.setOnClickListener(null);
    viewFrSearch = null;
  }
}
