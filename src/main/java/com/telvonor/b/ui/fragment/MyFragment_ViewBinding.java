/*
 * Binds a MyFragment to the views under a given root view. The constructor looks up each required
 * view by id, casts it and stores it in the fragment's fields, and attaches a debouncing click
 * listener that forwards every click to the fragment's single onClick method. Views that receive
 * listeners are also kept in this object's own fields so that unbind can detach them later. unbind
 * is meant to run once after construction; it clears the fragment's fields and listeners, and
 * calling it again throws.
 */
package com.telvonor.b.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvonor.b.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; null marks the bindings as cleared, and unbind uses that
   * to reject a second call.
   */
  private MyFragment target;

  /**
   * Each of these View fields keeps a view that was given a click listener, so unbind can remove
   * it; views bound only as fields are not kept here.
   */
  private View ivHeadView;

  private View tvVerView;

  private View tvPhoneView;

  private View tvOtherView;

  private View settingView;

  private View managerView;

  private View cvReceivedView;

  private View myCollectionView;

  private View lookAllView;

  private View callView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step, which suits fields that
    // need no click handling.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_my_list, "field 'recyclerView'", RecyclerView.class);
    target.workRyView = Utils.findRequiredViewAsType(source, R.id.rv_work_list, "field 'workRyView'", RecyclerView.class);
    // Views that are both a field and clickable are looked up once and then cast, so the field and
    // the listener share the same view object.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'mIvHead' and method 'onClick'");
    target.mIvHead = Utils.castView(view, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    ivHeadView = view;
    // All the listeners forward to the same target.onClick, so that method has to tell the clicked
    // views apart from the View it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvNew = Utils.findRequiredViewAsType(source, R.id.iv_new_version, "field 'mIvNew'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.t_title, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_verified, "field 'mTvVer' and method 'onClick'");
    target.mTvVer = Utils.castView(view, R.id.tv_verified, "field 'mTvVer'", TextView.class);
    tvVerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCvCount = Utils.findRequiredViewAsType(source, R.id.tv_cv_count, "field 'tvCvCount'", TextView.class);
    target.mTvAlVer = Utils.findRequiredViewAsType(source, R.id.tv_already_verified, "field 'mTvAlVer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvDgCode = Utils.findRequiredViewAsType(source, R.id.tv_dg_code, "field 'mTvDgCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'mTvOther' and method 'onClick'");
    target.mTvOther = Utils.castView(view, R.id.tv_other, "field 'mTvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvKf = Utils.findRequiredViewAsType(source, R.id.tv_kf, "field 'mTvKf'", TextView.class);
    target.ivBTop = Utils.findRequiredViewAsType(source, R.id.iv_b_top, "field 'ivBTop'", ImageView.class);
    // From here on the views only take clicks: target gets no field for them, and only this object
    // keeps a reference.
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manager, "method 'onClick'");
    managerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cv_received, "method 'onClick'");
    cvReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onClick'");
    myCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_all, "method 'onClick'");
    lookAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    callView = view;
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
    // A local copy is taken so target's fields can still be nulled after this.target is cleared.
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means it no longer holds references into the view tree once
    // unbinding is done.
    target.recyclerView = null;
    target.workRyView = null;
    target.mIvHead = null;
    target.mIvNew = null;
    target.mToolbar = null;
    target.mTvVer = null;
    target.tvCvCount = null;
    target.mTvAlVer = null;
    target.mTvPhone = null;
    target.mTvDgCode = null;
    target.mTvOther = null;
    target.mTvKf = null;
    target.ivBTop = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvVerView.setOnClickListener(null);
    tvVerView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    managerView.setOnClickListener(null);
    managerView = null;
    cvReceivedView.setOnClickListener(null);
    cvReceivedView = null;
    myCollectionView.setOnClickListener(null);
    myCollectionView = null;
    lookAllView.setOnClickListener(null);
    lookAllView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
