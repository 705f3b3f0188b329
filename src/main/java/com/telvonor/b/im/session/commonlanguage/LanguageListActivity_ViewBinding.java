/*
 * Connects LanguageListActivity's annotated fields and its onClick handler to views in the layout,
 * in the ButterKnife binding style. The one-argument constructor binds against the activity's
 * decor view. unbind clears the same fields and the click listener, and may run only once.
 */
package com.telvonor.b.im.session.commonlanguage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;
import com.telvonor.base.widget.SwitchButton;

public class LanguageListActivity_ViewBinding implements Unbinder {
  private LanguageListActivity target;

  private View llAddView;

  @UiThread
  public LanguageListActivity_ViewBinding(LanguageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageListActivity_ViewBinding(final LanguageListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view with that id is absent or of another type, so the layout must
    // contain all three.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'recyclerView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.sb, "field 'switchButton'", SwitchButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
    // Clicks on the add row are forwarded through a debouncing listener to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageListActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCount = null;
    target.switchButton = null;

    llAddView.setOnClickListener(null);
    llAddView = null;
  }
}
