/*
 * Builds a bottom, full-width share sheet with five targets and a cancel label, and turns a tap on
 * target n into onConfirm(dialog, n) for n from 1 to 5. The constructor inflates the layout and
 * makes the builder the click handler for all six views. onClick then matches the tapped view by
 * reference.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class ShareDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog, int index);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mCancelView;
        private TextView tv1, tv2, tv3, tv4, tv5;
        /**
         * Off by default, so choosing a target leaves the sheet open and the listener decides when
         * to close it, while cancel closes it in any case.
         */
        private boolean mAutoDismiss = false;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_share);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            mCancelView = findViewById(R.id.cancel);
            tv1 = findViewById(R.id.tv1);
            tv2 = findViewById(R.id.tv2);
            tv3 = findViewById(R.id.tv3);
            tv4 = findViewById(R.id.tv4);
            tv5 = findViewById(R.id.tv5);
            mCancelView.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
            tv3.setOnClickListener(this);
            tv4.setOnClickListener(this);
            tv5.setOnClickListener(this);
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

            // Targets are ignored without a listener, but cancel passes through to its dismiss
            // branch.
            if (mListener == null && view != mCancelView) {
                return;
            }

            // Each index follows the view's id, tv1 through tv5, so moving those views within the
            // layout keeps every index tied to the same target.
            if (view == tv1) {
                mListener.onConfirm(getDialog(),1);
            } else if(view == tv2) {
                mListener.onConfirm(getDialog(),2);
            }else if(view == tv3) {
                mListener.onConfirm(getDialog(),3);
            }else if(view == tv4) {
                mListener.onConfirm(getDialog(),4);
            }else if(view == tv5) {
                mListener.onConfirm(getDialog(),5);
            }else if (view == mCancelView) {
                dismiss();
            }
        }
    }
}
