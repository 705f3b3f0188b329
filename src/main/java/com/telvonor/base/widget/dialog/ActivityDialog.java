/*
 * Builds a non-cancelable, full-width popup that shows an image fetched by URL and reports a tap
 * on that image through OnListener. The constructor wires up the layout and keeps the content
 * frame hidden. setImage then asks Glide for a drawable sized to the screen: it shows the
 * placeholder while loading, reveals the frame and close icon once the image arrives, and
 * dismisses the dialog if the load fails. A tap on the image dismisses the dialog and calls
 * onConfirm, while the cancel view only dismisses.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;
import com.telvonor.base.widget.calendar.tools.UIUtils;

public final class ActivityDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private ImageView mCancelView;
        private ImageView imageView;
        private FrameLayout flContext;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_activity);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mCancelView = (ImageView) findViewById(R.id.cancel);
            imageView = (ImageView) findViewById(R.id.iv);
            flContext = (FrameLayout) findViewById(R.id.rl_content);
            // The frame stays disabled and gone until onResourceReady, so no content frame appears
            // before an image has loaded.
            flContext.setEnabled(false);
            flContext.setVisibility(View.GONE);
            mCancelView.setOnClickListener(this);
            imageView.setOnClickListener(this);
            // Back presses and outside taps cannot close the dialog; only the cancel view, an
            // image tap or a failed load do.
            setCancelable(false);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Without a listener, image taps are ignored, but the cancel view still reaches its
            // dismiss branch.
            if (mListener == null && v != mCancelView) {
                return;
            }
            if (v == imageView) {
                // Dismisses first, then passes the dialog to onConfirm.
                dismiss();
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                dismiss();
            }
        }

        /**
         * The Glide callbacks use the views found in the constructor; res is the placeholder shown
         * while loading.
         */
        public Builder setImage(String url, int res) {
            WindowManager systemService = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            systemService.getDefaultDisplay().getMetrics(metrics);
            int widthPixels = metrics.widthPixels;
            // Target width is the screen width minus 76dp, and height is 1.2 times that. For
            // example, 1080px at density 3 gives 1080 − 228 = 852 wide and (int) 1022.4 = 1022
            // high.
            widthPixels = widthPixels - UIUtils.dp2px(getActivity(), 76);
            Glide.with(getActivity())
                    .load(url)
                    .into(new SimpleTarget<Drawable>(widthPixels, (int) (widthPixels*1.2)) {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            imageView.setImageResource(res);
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            flContext.setVisibility(View.VISIBLE);
                            imageView.setImageDrawable(resource.getCurrent());
                            // The cancel view gets its close icon only now, at the same time the
                            // frame becomes visible.
                            mCancelView.setImageResource(R.drawable.ic_clean_35dp);
                            mCancelView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // A failed load closes the dialog rather than leaving it on the
                            // placeholder.
                            dismiss();
                            super.onLoadFailed(errorDrawable);
                        }
                    });
            return this;
        }
    }

    public interface OnListener {

        void onConfirm(Dialog dialog);
    }
}
