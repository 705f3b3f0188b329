/*
 * Builds a full-width bottom dialog with a cancel view and a margin text view, both handled by
 * onClick. Tapping the margin text reports onConfirm to the listener, and tapping cancel closes
 * the dialog.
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

public final class MarginDescDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mCancelView;
        private TextView tvMargin;

        private MarginDescDialog.OnListener mListener;

        /** 自动关闭 */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_margin_desc);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setGravity(Gravity.BOTTOM);
            mCancelView = findViewById(R.id.cancel);
            tvMargin = findViewById(R.id.tv_bzj);
            mCancelView.setOnClickListener(this);
            // The margin text acts as this dialog's confirm button.
            tvMargin.setOnClickListener(this);
        }

        public MarginDescDialog.Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public MarginDescDialog.Builder setListener(MarginDescDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Returns the base dialog unchanged.
            return super.create();
        }

        @Override
        public void onClick(View view) {
            if (mAutoDismiss) {
                dismiss();
            }
            // With no listener, a margin tap stops here after any auto-dismiss, so onConfirm is
            // only reached when a listener is set; cancel passes through either way.
            if (mListener == null && view != mCancelView) {
                return;
            }

            if(view == tvMargin){
                mListener.onConfirm(getDialog());
            }else if(view == mCancelView){
                // Cancel dismisses even when auto-dismiss is off.
                dismiss();
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog);
    }
}
