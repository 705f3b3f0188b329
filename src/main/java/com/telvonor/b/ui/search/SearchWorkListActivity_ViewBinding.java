/*
 * Binds the layout's container, refresh layout, title bar and grid into SearchWorkListActivity's
 * fields. The single-argument constructor searches the window's decor view, and each lookup throws
 * if an id is missing or its view has the wrong class.
 */
package com.telvonor.b.ui.search;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.RefreshLayout;

public class SearchWorkListActivity_ViewBinding implements Unbinder {
  private SearchWorkListActivity target;

  @UiThread
  public SearchWorkListActivity_ViewBinding(SearchWorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchWorkListActivity_ViewBinding(SearchWorkListActivity target, View source) {
    this.target = target;

    target.llView = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'llView'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchWorkListActivity target = this.target;
    // A second unbind throws instead of repeating, and the target is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are released here; this binding registers no listeners, so nothing else needs
    // detaching.
    target.llView = null;
    target.swipeRefreshLayout = null;
    target.tbTitle = null;
    target.rvCommonList = null;
  }
}
