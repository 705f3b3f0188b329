/*
 * Connects a DesignerSearchFragment to its layout: the constructor looks up each view by id in the
 * source view, casts it and stores it in the fragment's fields. The three select labels also get
 * click listeners that forward to the fragment's onViewClicked. unbind reverses this by nulling
 * the fragment's fields and detaching the listeners. It must run once, after construction.
 */
package com.telvonor.b.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.RefreshLayout;

public class DesignerSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DesignerSearchFragment target;

  /**
   * Kept only so unbind can remove the listener that was attached in the constructor.
   */
  private View tvSelect1View;

  private View tvSelect2View;

  private View tvSelect3View;

  @UiThread
  public DesignerSearchFragment_ViewBinding(final DesignerSearchFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the description text goes into that error message.
    view = Utils.findRequiredView(source, R.id.tv_select1, "field 'tvSelect1' and method 'onViewClicked'");
    target.tvSelect1 = Utils.castView(view, R.id.tv_select1, "field 'tvSelect1'", TextView.class);
    tvSelect1View = view;
    // All three labels share one handler, so onViewClicked must tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select2, "field 'tvSelect2' and method 'onViewClicked'");
    target.tvSelect2 = Utils.castView(view, R.id.tv_select2, "field 'tvSelect2'", TextView.class);
    tvSelect2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select3, "field 'tvSelect3' and method 'onViewClicked'");
    target.tvSelect3 = Utils.castView(view, R.id.tv_select3, "field 'tvSelect3'", TextView.class);
    tvSelect3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.rvResume = Utils.findRequiredViewAsType(source, R.id.rv_designer_list, "field 'rvResume'", RecyclerView.class);
    target.llview = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llview'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DesignerSearchFragment target = this.target;
    // Calling unbind twice fails here rather than silently doing nothing.
    if (target == null)throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelect1 = null;
    target.tvSelect2 = null;
    target.tvSelect3 = null;
    target.swipeRefreshLayout = null;
    target.rvResume = null;
    target.llview = null;

    // Each anonymous listener captures target, so detaching it stops the view from keeping the
    // fragment reachable.
    tvSelect1View.setOnClickListener(null);
    tvSelect1View = null;
    tvSelect2View.setOnClickListener(null);
    tvSelect2View = null;
    tvSelect3View.setOnClickListener(null);
    tvSelect3View = null;
  }
}
