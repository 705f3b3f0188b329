/*
 * Binds the tag layout and title bar of CategoryChooseActivity from a root view; unbind clears
 * both fields once, and a second unbind throws.
 */
package com.telvonor.b.ui.activity.my;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CategoryChooseActivity_ViewBinding implements Unbinder {
  private CategoryChooseActivity target;

  @UiThread
  public CategoryChooseActivity_ViewBinding(CategoryChooseActivity target) {
    // Without an explicit root, ids are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryChooseActivity_ViewBinding(CategoryChooseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type.
    target.tfType = Utils.findRequiredViewAsType(source, R.id.tf_type, "field 'tfType'", TagFlowLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_category_title, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfType = null;
    target.titleBar = null;
  }
}
