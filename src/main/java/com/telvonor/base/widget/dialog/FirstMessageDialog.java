/*
 * Builds a centered message dialog with a title, a message, up to three extra text rows and a
 * cancel/confirm pair. Setters write straight into the inflated views and may hide or restyle
 * them; for example, an empty cancel label collapses the dialog to one button. create() then hides
 * the title and message if they are still empty, so every setter call must come before it. Taps on
 * cancel or confirm go through onClick, which may dismiss first and then report to OnListener.
 */
package com.telvonor.base.widget.dialog;

import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class FirstMessageDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mTitleView;
        private TextView mMessageView;
        private TextView mCancelView;
        private View mLineView;
        private TextView mConfirmView;
        private TextView tv1;
        private TextView tv2;
        private TextView tv3;
        private LinearLayout l1;
        private LinearLayout l2;
        private LinearLayout l3;

        /**
         * May be null; taps still dismiss when auto-dismiss is on.
         */
        private FirstMessageDialog.OnListener mListener;

        /** 自动关闭 */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message_first);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setGravity(Gravity.CENTER);

            mTitleView = findViewById(R.id.tv_dialog_message_title);
            mMessageView = findViewById(R.id.tv_dialog_message_message);
            // Scrolling is the default; setMessage replaces it with link handling.
            mMessageView.setMovementMethod(ScrollingMovementMethod.getInstance());
            mCancelView = findViewById(R.id.tv_dialog_message_cancel);
            mLineView = findViewById(R.id.v_dialog_message_line);
            mConfirmView = findViewById(R.id.tv_dialog_message_confirm);

            tv1  = findViewById(R.id.tv1);
            tv2  = findViewById(R.id.tv2);
            tv3  = findViewById(R.id.tv3);

            l1 = findViewById(R.id.ll1);
            l2 = findViewById(R.id.ll2);
            l3 = findViewById(R.id.ll3);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public FirstMessageDialog.Builder setTitle(int id) {
            return setTitle(getText(id));
        }

        public FirstMessageDialog.Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public FirstMessageDialog.Builder setMessage(int id) {
            return setMessage(getText(id));
        }

        public FirstMessageDialog.Builder setMessage(CharSequence text) {
            // Link movement lets clickable spans in the text respond to taps, and it replaces the
            // scrolling set in the constructor.
            mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            mMessageView.setText(text);
            return this;
        }

        /**
         * Fills rows in order from the array: one word shows row 1, two words show rows 1 and 2,
         * and three show all three. An empty array, or one with four or more entries, matches no
         * case and changes nothing. Rows not covered keep the visibility the layout gives them.
         */
        public FirstMessageDialog.Builder setList(String[] words) {
            if (words.length > 0) {
                switch (words.length) {
                    case 1:
                        l1.setVisibility(View.VISIBLE);
                        tv1.setText(words[0]);
                        break;
                    case 2:
                        l1.setVisibility(View.VISIBLE);
                        tv1.setText(words[0]);
                        l2.setVisibility(View.VISIBLE);
                        tv2.setText(words[1]);
                        break;
                    case 3:
                        l1.setVisibility(View.VISIBLE);
                        tv1.setText(words[0]);
                        l2.setVisibility(View.VISIBLE);
                        tv2.setText(words[1]);
                        l3.setVisibility(View.VISIBLE);
                        tv3.setText(words[2]);
                        break;
                }
            }

            return this;
        }

        public FirstMessageDialog.Builder setCancel(int id) {
            return setCancel(getText(id));
        }

        public FirstMessageDialog.Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Null and the empty string are treated alike: both hide the cancel button and its
            // divider line and give confirm the single-button background. Any other text shows
            // both and gives confirm the right-hand background.
            mCancelView.setVisibility(text != null && !"".equals(text.toString()) ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            mConfirmView.setBackgroundResource(text == null || "".equals(text.toString()) ? R.drawable.dialog_message_one_button : R.drawable.dialog_message_right_button);
            return this;
        }

        public FirstMessageDialog.Builder setConfirm(int id) {
            return setConfirm(getText(id));
        }

        public FirstMessageDialog.Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public FirstMessageDialog.Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public FirstMessageDialog.Builder setListener(FirstMessageDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Checked only at build time, so a title or message hidden here stays hidden even if
            // text is set after create().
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
            // Dismissal runs before the callback, so the listener sees a dialog that has already
            // been asked to close.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (view == mCancelView) {
                // Taps on any other view trigger nothing; only cancel and confirm are wired to
                // this handler.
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
         * 取消按钮被点击了时回调
         *
         */
        void onCancel(Dialog dialog);
    }
}
