/*
 * Binds OtherActivity's views and clicks in Butter Knife style. The constructor looks up each
 * required view under the source root, fills the two annotated fields and attaches a debouncing
 * listener that forwards to onClick. unbind reverses this and may run only once.
 */
package com.telvonor.b.ui.activity.web;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;

public class OtherActivity_ViewBinding implements Unbinder {
  private OtherActivity target;

  /**
   * Clicked views are kept only so unbind can detach their listeners.
   */
  private View aliPayView;
  private View clickView;
  private View click2View;
  private View click3View;
  private View wxMessageView;
  private View wxPayView;
  private View click4View;

  @UiThread
  public OtherActivity_ViewBinding(OtherActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherActivity_ViewBinding(final OtherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the binding in that error.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ali_pay, "field 'mTvAliPay' and method 'onClick'");
    target.mTvAliPay = Utils.castView(view, R.id.tv_ali_pay, "field 'mTvAliPay'", Button.class);
    aliPayView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id has no field, so only a listener is attached.
    view = Utils.findRequiredView(source, R.id.click, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click2, "method 'onClick'");
    click2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click3, "method 'onClick'");
    click3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_message, "method 'onClick'");
    wxMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay, "method 'onClick'");
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.click4, "method 'onClick'");
    click4View = view;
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
    OtherActivity target = this.target;
    // Clearing target first marks the binding as used, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.tv = null;
    target.mTvAliPay = null;

    aliPayView.setOnClickListener(null);
    aliPayView = null;
    clickView.setOnClickListener(null);
    clickView = null;
    click2View.setOnClickListener(null);
    click2View = null;
    click3View.setOnClickListener(null);
    click3View = null;
    wxMessageView.setOnClickListener(null);
    wxMessageView = null;
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    click4View.setOnClickListener(null);
    click4View = null;
  }
}
