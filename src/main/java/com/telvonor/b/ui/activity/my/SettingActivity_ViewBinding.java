/*
 * ButterKnife-style binder for SettingActivity. The constructor looks up each required view in
 * source, assigns it to the activity's fields, and for tappable views keeps the view and attaches
 * a debouncing listener that forwards to onViewClicked. unbind nulls those fields and detaches
 * every listener, and a second call throws. Both run on the UI thread.
 */
package com.telvonor.b.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.base.widget.TwoTvBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private SettingActivity target;

  /**
   * Each tappable view is kept so unbind can remove its listener; version, web1 and web2 are not
   * fields of the activity, so this binder is their only reference.
   */
  private View blackListClick;
  private View pwdClick;
  private View ttRtiClick;
  private View logoutClick;
  private View versionClick;
  private View web1Click;
  private View web2Click;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set;
    // findRequiredView throws IllegalStateException if an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.voice = Utils.findRequiredViewAsType(source, R.id.voice, "field 'voice'", SwitchButton.class);
    // One local is reused for every lookup, and each stored click field captures it right after
    // assignment.
    View view;
    // castView reuses the single lookup so the same view serves both as the field and as the click
    // source.
    target.blackList = Utils.castView(view = Utils.findRequiredView(source, R.id.black_list, "field 'blackList' and method 'onViewClicked'"), R.id.black_list, "field 'blackList'", TwoTvBar.class);
    blackListClick = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.pwd = Utils.castView(view = Utils.findRequiredView(source, R.id.pwd, "field 'pwd' and method 'onViewClicked'"), R.id.pwd, "field 'pwd'", TwoTvBar.class);
    pwdClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ttRti = Utils.castView(view = Utils.findRequiredView(source, R.id.tt_rti, "field 'ttRti' and method 'onViewClicked'"), R.id.tt_rti, "field 'ttRti'", TwoTvBar.class);
    ttRtiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The version label is bound without a listener; taps on the version row are wired through
    // R.id.version below.
    target.version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'version'", TextView.class);
    target.logout = Utils.castView(view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'"), R.id.logout, "field 'logout'", TextView.class);
    logoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'mIvNew'", ImageView.class);
    // These three views get a listener but no activity field.
    view = Utils.findRequiredView(source, R.id.version, "method 'onViewClicked'");
    versionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web1, "method 'onViewClicked'");
    web1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web2, "method 'onViewClicked'");
    web2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails fast instead of calling setOnClickListener on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared before the listeners so the activity holds no views after unbinding.
    target.tbTitle = null;
    target.voice = null;
    target.blackList = null;
    target.pwd = null;
    target.ttRti = null;
    target.version = null;
    target.logout = null;
    target.mIvNew = null;

    // Detaching each listener before dropping the reference stops later taps from reaching the
    // unbound activity.
    blackListClick.setOnClickListener(null);
    blackListClick = null;
    pwdClick.setOnClickListener(null);
    pwdClick = null;
    ttRtiClick.setOnClickListener(null);
    ttRtiClick = null;
    logoutClick.setOnClickListener(null);
    logoutClick = null;
    versionClick.setOnClickListener(null);
    versionClick = null;
    web1Click.setOnClickListener(null);
    web1Click = null;
    web2Click.setOnClickListener(null);
    web2Click = null;
  }
}
