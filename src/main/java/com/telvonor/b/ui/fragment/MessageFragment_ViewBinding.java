/*
 * Connects MessageFragment to its inflated layout. The constructor looks up the required views,
 * fills three of the fragment's fields and sends clicks on four views to onViewClicked through
 * debouncing listeners. The clickable views are kept in fields so unbind can detach their
 * listeners and clear the fragment's fields; unbind may run only once per instance.
 */
package com.telvonor.b.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; two of them fill no
   * fragment field.
   */
  private View ivClearView;
  private View ivFriendView;
  private View tvOpenTsView;
  private View ivThisGoneView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting the description text, when the id is absent from the
    // layout, so every one of these views must exist.
    view = Utils.findRequiredView(source, R.id.iv_message_read, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_message_read, "field 'ivClear'", TextView.class);
    ivClearView = view;
    // The debouncing listener swallows rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_friend, "field 'ivFriend' and method 'onViewClicked'");
    target.ivFriend = Utils.castView(view, R.id.iv_my_friend, "field 'ivFriend'", TextView.class);
    ivFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The spacer view is bound as a field only, with no click handler.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_tm, "field 'viewTitle'");
    // tv_open_ts and iv_this_gone have no field in the fragment; they are bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.tv_open_ts, "method 'onViewClicked'");
    tvOpenTsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_this_gone, "method 'onViewClicked'");
    ivThisGoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so they do not outlive the view hierarchy, then detaches
    // each listener, since each listener's closure holds the fragment.
    target.ivClear = null;
    target.ivFriend = null;
    target.viewTitle = null;

    ivClearView.setOnClickListener(null);
    ivClearView = null;
    ivFriendView.setOnClickListener(null);
    ivFriendView = null;
    tvOpenTsView.setOnClickListener(null);
    tvOpenTsView = null;
    ivThisGoneView.setOnClickListener(null);
    ivThisGoneView = null;
  }
}
