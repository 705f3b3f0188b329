/*
 * Binds CreateSuccessActivity's title bar and buttons and sends every button click to its
 * onViewClicked. The constructor finds each required view by id and stores tbTitle, tvSend and
 * tvLook in the activity. It adds debounced click listeners to tvSend, tvLook and the social
 * security entrance, and keeps those three views here. unbind then clears the activity's fields
 * and the three listeners. Calling unbind a second time throws.
 */
package com.telvonor.b.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;

public class CreateSuccessActivity_ViewBinding implements Unbinder {
  private CreateSuccessActivity target;

  private View boundSend;

  private View boundLook;

  /**
   * Kept only so unbind can clear its listener, since the activity has no field for this view.
   */
  private View boundSocialSecurity;

  @UiThread
  public CreateSuccessActivity_ViewBinding(CreateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSuccessActivity_ViewBinding(final CreateSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    boundSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'onViewClicked'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    boundLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only to attach the click listener, so it is never cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_social_security_entrance, "method 'onViewClicked'");
    boundSocialSecurity = view;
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
    CreateSuccessActivity target = this.target;
    // The target is nulled right after this check, so only the first unbind call passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvSend = null;
    target.tvLook = null;

    // Listeners are cleared through the kept views, which stay usable after the activity's fields
    // are nulled.
    boundSend.setOnClickListener(null);
    boundSend = null;
    boundLook.setOnClickListener(null);
    boundLook = null;
    boundSocialSecurity.setOnClickListener(null);
    boundSocialSecurity = null;
  }
}
