/*
 * Binds MyListActivity's title bar and RecyclerView fields to the views with those ids under a
 * source view, by default the window's decor view, and nulls them again on unbind.
 * findRequiredViewAsType makes a missing view, or one of the wrong class, fail at bind time.
 */
package com.telvonor.b.ui.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class MyListActivity_ViewBinding implements Unbinder {
  private MyListActivity target;

  @UiThread
  public MyListActivity_ViewBinding(MyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyListActivity_ViewBinding(MyListActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyListActivity target = this.target;
    // Unbinding is allowed once; because target is nulled, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.rvCommonList = null;
  }
}
