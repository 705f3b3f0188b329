/*
 * Bottom-anchored, full-width sheet with two choices and a cancel row. Choosing tv1 or tv2 reports
 * 1 or 2 to OnListener, and the sheet closes before the callback while auto-dismiss is on.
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

public final class CustomerServiceDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        /**
         * Defaults to true, so every click closes the sheet unless setAutoDismiss(false) is
         * called.
         */
        private boolean mAutoDismiss = true;
        private TextView mCancelView;
        private TextView tv1;
        private TextView tv2;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_customer_service);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            mCancelView = (TextView) findViewById(R.id.cancel);
            tv1 = (TextView) findViewById(R.id.tv1);
            tv2 = (TextView) findViewById(R.id.tv2);
            mCancelView.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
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
        public void onClick(View v) {
            // Runs before the listener check, so any click closes the sheet when auto-dismiss is
            // on, even if no listener is set.
            if (mAutoDismiss) {
                dismiss();
            }
            // With no listener, the two choices do nothing beyond auto-dismiss; the cancel row
            // still reaches its branch.
            if (mListener == null && v != mCancelView) {
                return;
            }
            if (v == tv1) {
                mListener.onConfirm(getDialog(), 1);
            } else if (v == tv2) {
                mListener.onConfirm(getDialog(), 2);
            } else if (v == mCancelView) {
                // Cancel always dismisses, even with auto-dismiss off.
                dismiss();
            }
        }
    }

    public interface OnListener {

        void onConfirm(Dialog dialog, int i);
    }
}
