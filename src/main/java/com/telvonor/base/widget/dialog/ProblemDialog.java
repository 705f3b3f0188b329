/*
 * Builds a bottom sheet with up to three option rows and a cancel label, and reports a tapped row
 * as index 1, 2 or 3 through OnListener. Callers can hide rows with setVisibility before showing
 * it. Every row and the cancel label share the builder's onClick, which closes the sheet first
 * when auto-dismiss is on and then routes by view reference.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class ProblemDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog, int index);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private LinearLayout ll1,ll2,ll3;
        private TextView mCancelView;

        private boolean mAutoDismiss = true;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_problem);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            mCancelView = findViewById(R.id.cancel);
            ll1 = findViewById(R.id.ll1);
            ll2 = findViewById(R.id.ll2);
            ll3 = findViewById(R.id.ll3);
            mCancelView.setOnClickListener(this);
            ll1.setOnClickListener(this);
            ll2.setOnClickListener(this);
            ll3.setOnClickListener(this);
        }

        /**
         * Takes View visibility constants, one per row in order. For example, (VISIBLE, GONE,
         * VISIBLE) leaves rows 1 and 3 on screen, and they still report 1 and 3 because the index
         * follows the view, not its place on screen.
         */
        public Builder setVisibility(int status1,int status2,int status3){
            ll1.setVisibility(status1);
            ll2.setVisibility(status2);
            ll3.setVisibility(status3);
            return this;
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

            // With no listener only cancel gets through, so a row tap just closes the sheet when
            // auto-dismiss is on.
            if (mListener == null && view != mCancelView) {
                return;
            }

            if (view == ll1) {
                mListener.onConfirm(getDialog(),1);
            } else if(view == ll2) {
                mListener.onConfirm(getDialog(),2);
            }else if (view == ll3) {
                mListener.onConfirm(getDialog(),3);
            }else if (view == mCancelView) {
                dismiss();
            }
        }
    }
}
