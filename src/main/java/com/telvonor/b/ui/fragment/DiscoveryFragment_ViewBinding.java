/*
 * Binds DiscoveryFragment's three view fields from the inflated layout and clears them again on
 * unbind. The lookups throw if a view id is missing or has the wrong type, and unbind may run only
 * once.
 */
package com.telvonor.b.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvonor.b.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  private DiscoveryFragment target;

  @UiThread
  public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
    this.target = target;

    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy_text, "field 'tvCopy'", TextView.class);
    target.tvToQQ = Utils.findRequiredViewAsType(source, R.id.tv_to_qq, "field 'tvToQQ'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the null check above.
    this.target = null;

    target.tvCopy = null;
    target.tvToQQ = null;
    target.mWebView = null;
  }
}
