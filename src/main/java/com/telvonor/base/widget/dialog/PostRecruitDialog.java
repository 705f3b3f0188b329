/*
 * Builds a full-width dialog offering two choice rows and a close icon, and reports a tapped row
 * as index 1 or 2 through OnListener. The constructor inflates the layout, looks up each view and
 * registers the builder as their click handler, so every tap is routed through onClick.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class PostRecruitDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog, int index);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private ImageView ivClose;
        private RelativeLayout r1,r2;
        /**
         * On by default, so any tap, including a choice, closes the dialog before the listener is
         * called.
         */
        private boolean mAutoDismiss = true;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_post_recruit);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            ivClose = (ImageView) findViewById(R.id.iv_close);
            r1 = (RelativeLayout) findViewById(R.id.rl_1);
            r2 = (RelativeLayout) findViewById(R.id.rl_2);
            ivClose.setOnClickListener(this);
            r1.setOnClickListener(this);
            r2.setOnClickListener(this);
        }


        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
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
        public void onClick(View view) {
            if (mAutoDismiss) {
                dismiss();
            }

            // A missing listener drops row taps but still lets the close icon reach its dismiss
            // branch.
            if (mListener == null && view != ivClose) {
                return;
            }

            // Rows are matched by reference against the views found in the constructor. So each
            // index is tied to one layout id: rl_1 gives 1 and rl_2 gives 2.
            if (view == r1) {
                mListener.onConfirm(getDialog(),1);
            } else if(view == r2) {
                mListener.onConfirm(getDialog(),2);
            }else if (view == ivClose) {
                dismiss();
            }
        }
    }
}
