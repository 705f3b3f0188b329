/*
 * Builds a bottom, full-width sheet whose only wired view is a cancel label, and tapping it closes
 * the sheet. OnListener declares no methods, so the stored listener is checked in onClick but
 * nothing is ever called on it.
 */
package com.telvonor.base.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class RenewalDescDialog {

    public interface OnListener {
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mCancelView;

        /**
         * On by default, so a tap dismisses the sheet before the listener check runs.
         */
        private boolean mAutoDismiss = true;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_renewal_desc);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            mCancelView = findViewById(R.id.cancel);
            mCancelView.setOnClickListener(this);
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

            // Only the cancel label is registered for clicks, so every tap passes this check and
            // reaches the dismiss below, even without a listener.
            if (mListener == null && view != mCancelView) {
                return;
            }

            if (view == mCancelView) {
                dismiss();
            }
        }
    }
}
