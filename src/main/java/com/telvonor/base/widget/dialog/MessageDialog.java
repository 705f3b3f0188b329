package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

/**
 * desc   : 消息对话框
 */
public final class MessageDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final ImageView mTopImageView;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mCancelView;
        private final View mLineView;
        private final TextView mConfirmView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);
            mTopImageView = findViewById(R.id.iv_dialog_message_top);
            mTitleView = findViewById(R.id.tv_dialog_message_title);
            mMessageView = findViewById(R.id.tv_dialog_message_message);
            mMessageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            mCancelView = findViewById(R.id.tv_dialog_message_cancel);
            mLineView = findViewById(R.id.v_dialog_message_line);
            mConfirmView = findViewById(R.id.tv_dialog_message_confirm);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitleTopImage(Drawable drawable) {
            mTopImageView.setImageDrawable(drawable);
            mTopImageView.setVisibility(View.VISIBLE);
            return this;
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getText(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getText(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /** 内容居左 */
        public Builder setMessageLeft() {
            mMessageView.setGravity(Gravity.START);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getText(id));
        }

        /** 取消按钮的文字，为空时只留确定按钮 */
        public Builder setCancel(CharSequence text) {
            boolean empty = text == null || "".equals(text.toString());
            mCancelView.setText(text);
            mCancelView.setVisibility(empty ? View.GONE : View.VISIBLE);
            mLineView.setVisibility(empty ? View.GONE : View.VISIBLE);
            mConfirmView.setBackgroundResource(empty ? R.drawable.dialog_message_one_button : R.drawable.dialog_message_right_button);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            if ("".equals(mTitleView.getText().toString())) {
                mTitleView.setVisibility(View.GONE);
            }
            if ("".equals(mMessageView.getText().toString())) {
                mMessageView.setVisibility(View.GONE);
            }
            return super.create();
        }

        @Override
        public void onClick(View view) {
            dismiss();
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (view == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(Dialog dialog);

        /**
         * 点击取消时回调
         */
        void onCancel(Dialog dialog);
    }
}
