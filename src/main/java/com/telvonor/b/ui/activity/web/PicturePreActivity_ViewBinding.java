/*
 * Binds PicturePreActivity's three views in Butter Knife style. Each view is both a field and a
 * click target, so the constructor looks it up, casts it into the field and attaches a debouncing
 * listener to onViewClicked. unbind clears the fields and listeners and throws if it is called a
 * second time.
 */
package com.telvonor.b.ui.activity.web;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.telvonor.b.R;

public class PicturePreActivity_ViewBinding implements Unbinder {
    private PicturePreActivity target;

    /**
     * Kept so unbind can remove each listener.
     */
    private View sIvPicView;
    private View ivPicView;
    private View ivBackView;

    @UiThread
    public PicturePreActivity_ViewBinding(PicturePreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicturePreActivity_ViewBinding(final PicturePreActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; castView throws if the view is not a
        // SubsamplingScaleImageView.
        view = Utils.findRequiredView(source, R.id.siv_pic, "field 'sIvPic' and method 'onViewClicked'");
        target.sIvPic = Utils.castView(view, R.id.siv_pic, "field 'sIvPic'", SubsamplingScaleImageView.class);
        sIvPicView = view;
        // The debouncing listener ignores a repeat click that comes before clicks are re-enabled,
        // so finish is called once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        ivPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PicturePreActivity target = this.target;
        // target becomes null after the first unbind, which makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sIvPic = null;
        target.ivPic = null;
        target.ivBack = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        sIvPicView.setOnClickListener(null);
        sIvPicView = null;
        ivPicView.setOnClickListener(null);
        ivPicView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
