/*
 * Bottom-animated, non-cancelable dialog with a title, a tappable description, an action text and
 * an optional top image. The close icon dismisses it. Taps on the action text or description go to
 * onJn or onDesc and leave the dialog open; without a listener they do nothing.
 */
package com.telvonor.base.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class DepositRequiredDialog {
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;

        private ImageView mIvIcon;
        private TextView mTvTitle;
        private TextView mTvDesc;
        private TextView mTvJn;
        private ImageView mIvClose;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_deposit_required);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            // Back presses and outside taps are ignored, so only the close icon or the listener
            // can end the dialog.
            setCancelable(false);
            mTvTitle = (TextView) findViewById(R.id.tv_title);
            mTvDesc = (TextView) findViewById(R.id.tv_bzj_desc);
            mTvJn = (TextView) findViewById(R.id.tv_to_jn);
            mIvIcon = (ImageView) findViewById(R.id.iv_mlq);
            mIvClose = (ImageView) findViewById(R.id.iv_close);
            mIvClose.setOnClickListener(this);
            mTvDesc.setOnClickListener(this);
            mTvJn.setOnClickListener(this);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTvTitle.setText(title);
            return this;
        }

        public Builder setDesc(CharSequence desc) {
            mTvDesc.setText(desc);
            return this;
        }

        /**
         * res must be a drawable resource id; the image is set at once.
         */
        public Builder setTopImage(int res) {
            mIvIcon.setImageDrawable(getResources().getDrawable(res));
            return this;
        }

        @Override
        public void onClick(View v) {
            if (v == mIvClose) {
                dismiss();
            } else if (v == mTvJn) {
                if (mListener != null) {
                    mListener.onJn(getDialog());
                }
            } else if (v == mTvDesc) {
                if (mListener != null) {
                    mListener.onDesc(getDialog());
                }
            }
        }
    }

    /**
     * 点击事件接口
     */
    public interface OnListener {
        void onJn(BaseDialog dialog);

        void onDesc(BaseDialog dialog);
    }
}
