/*
 * Builds a bottom-anchored, full-width sheet with a close icon and three tappable text options,
 * and reports a tapped option as a numbered callback. The constructor inflates the layout and
 * makes the builder the single click handler for all four views. onClick then reports the options
 * as 1, 2 or 100 through OnListener, along with the dialog. Setters act on views inflated in the
 * constructor, so they take effect as soon as they are called.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class OrderShareDialog {

    public interface OnListener {
        void onConfirm(Dialog dialog, int index);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private ImageView mIvClose;
        private TextView tv1, tv2, tvWeb;

        /**
         * Off by default, so an option tap leaves the sheet open and the listener receives the
         * dialog to close it when it chooses.
         */
        private boolean mAutoDismiss = false;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_order_share);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            mIvClose = findViewById(R.id.iv_close);
            tv1 = findViewById(R.id.tv1);
            tv2 = findViewById(R.id.tv2);
            tvWeb = findViewById(R.id.tv_web);
            tvWeb.setOnClickListener(this);
            mIvClose.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }

        public Builder setTitleView(boolean isTitle){
            // GONE removes the success heading from the layout instead of leaving a blank gap
            // where it was.
            findViewById(R.id.tv_order_success).setVisibility(isTitle?View.VISIBLE:View.GONE);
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

            // Without a listener, every view but the close icon is ignored, so the close icon
            // still reaches its dismiss branch and no null listener is called.
            if (mListener == null && view != mIvClose) {
                return;
            }

            if (view == tv1) {
                mListener.onConfirm(getDialog(),1);
            } else if(view == tv2) {
                mListener.onConfirm(getDialog(),2);
            }else if(view == tvWeb){
                // The web option reports 100, well apart from the 1 and 2 used by the text
                // options, so a listener can tell it from them.
                mListener.onConfirm(getDialog(),100);
            }else if (view == mIvClose) {
                dismiss();
            }
        }
    }
}
