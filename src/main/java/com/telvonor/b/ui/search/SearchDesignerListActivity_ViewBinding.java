/*
 * Binds SearchDesignerListActivity's views with ButterKnife. The constructor fills tvContent,
 * ctSearch and flSearch from the root view and sends clicks on the search box and the back view
 * through debouncing listeners to onViewClicked. unbind clears those fields and listeners and
 * throws if it is called again.
 */
package com.telvonor.b.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.telvonor.b.R;

public class SearchDesignerListActivity_ViewBinding implements Unbinder {
  private SearchDesignerListActivity target;

  private View tvContentView;

  /**
   * The back view is kept only so that unbind can detach its listener; the activity has no field
   * for it.
   */
  private View tvBackView;

  @UiThread
  public SearchDesignerListActivity_ViewBinding(SearchDesignerListActivity target) {
    // Looks views up under the window's decor view, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchDesignerListActivity_ViewBinding(final SearchDesignerListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onViewClicked'");
    target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    tvContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and its fragment container get fields only, with no click handling.
    target.ctSearch = Utils.findRequiredViewAsType(source, R.id.ct_search, "field 'ctSearch'", CommonTabLayout.class);
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDesignerListActivity target = this.target;
    // target doubles as the already-unbound flag, because it is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ctSearch = null;
    target.flSearch = null;

    tvContentView.setOnClickListener(null);
    tvContentView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
