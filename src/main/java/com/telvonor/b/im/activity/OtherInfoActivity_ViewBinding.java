/*
 * Looks up the title bar, edit label, add button and code text by id and stores them in
 * OtherInfoActivity's @BindView fields. The one-argument constructor searches the window's decor
 * view. unbind clears the fields again, and calling it a second time throws.
 */
package com.telvonor.b.im.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class OtherInfoActivity_ViewBinding implements Unbinder {
  private OtherInfoActivity target;

  @UiThread
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherInfoActivity_ViewBinding(OtherInfoActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'titleBar'", TitleBar.class);
    target.tvNameUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvNameUpdate'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_qq_code, "field 'tvCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvNameUpdate = null;
    target.tvAdd = null;
    target.tvCode = null;
  }
}
