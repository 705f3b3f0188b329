/*
 * Builds a dialog for editing one piece of text. The constructor inflates the layout, wires the
 * close, confirm and check views to the single onClick handler, and keeps a live length counter
 * under the input. Setters fill in the hint, the starting text, the check icon and the confirm
 * label before the dialog is shown. The show and dismiss listeners registered here raise the soft
 * keyboard after a delay and hide it again. onClick routes each tap to OnListener, along with the
 * current input text.
 */
package com.telvonor.base.widget.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

/**
 *    desc   : 编辑语言框
 */
public final class EditLanguageDialog {

    /**
     * Serves as its own click, show and dismiss listener, so one instance holds all the dialog's
     * view references and callback state.
     */
    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener,
            BaseDialog.OnShowListener,
            BaseDialog.OnDismissListener {

        private final EditText mInputView;
        private final ImageView ivChecked;
        private final ImageView ivClose;
        private TextView tvLength;

        private final TextView mConfirmView;

        /**
         * May stay null; onClick then only handles auto-dismiss and calls no callback.
         */
        private EditLanguageDialog.OnListener mListener;

        /** 自动关闭 */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_edit_language);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            mInputView = findViewById(R.id.tv_input_message);
            ivChecked = findViewById(R.id.iv_checked);
            tvLength = findViewById(R.id.tv_length);
            ivClose = findViewById(R.id.iv_close);
            mConfirmView = findViewById(R.id.tv_input_confirm);
            ivClose.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            ivChecked.setOnClickListener(this);
            mInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the current character count over a fixed 200, e.g. typing "hello"
                    // gives 5/200; nothing in this watcher cuts the input at 200.
                    tvLength.setText(s.length() + "/200");
                }
            });
            // Registering itself here ties keyboard handling to every show and dismiss of the
            // built dialog.
            addOnShowListener(this);
            addOnDismissListener(this);
        }

        public EditLanguageDialog.Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public EditLanguageDialog.Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public EditLanguageDialog.Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        public EditLanguageDialog.Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // The length is read back from the view after setText. Only non-empty text takes focus
            // and moves the cursor past its last character, e.g. "abc" puts it at 3; empty text
            // leaves focus untouched.
            int count = mInputView.getText().toString().length();
            // 移动光标到末尾
            if (count > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(count);
            }
            return this;
        }

        /**
         * Only swaps the icon; nothing here keeps a checked state, so callers track it themselves,
         * for instance in onCheck.
         */
        public EditLanguageDialog.Builder setCheckRes(@DrawableRes int id) {
            ivChecked.setImageResource(id);
            return this;
        }

        public EditLanguageDialog.Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public EditLanguageDialog.Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public EditLanguageDialog.Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public EditLanguageDialog.Builder setListener(EditLanguageDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Waits 500 ms after the dialog shows before asking InputMethodManager to show the
            // keyboard for the input field.
            postDelayed(() -> {
                InputMethodManager imm = getSystemService(InputMethodManager.class);
                imm.showSoftInput(mInputView, 0);
            }, 500);
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            InputMethodManager imm = getSystemService(InputMethodManager.class);
            // Uses the input view's window token to close the keyboard that onShow opened.
            imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        }

        @Override
        public void onClick(View view) {
            // A tap on the check icon never dismisses, so it can be toggled while editing. When
            // auto-dismiss is on, close and confirm dismiss first, before the listener runs.
            if (mAutoDismiss && view != ivChecked) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            if (view == mConfirmView) {
                // The text is read at the moment confirm is tapped, as a plain String.
                mListener.onConfirm(getDialog(), mInputView.getText().toString());
            } else if (view == ivClose) {
                mListener.onCancel(getDialog());
            } else if (view == ivChecked) {
                // Passes the icon itself so the callback can change its image.
                mListener.onCheck(getDialog(), ivChecked);
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog, String content);

        /**
         * 取消按钮被点击了时回调
         *
         */
        void onCancel(BaseDialog dialog);

        /**
         * 勾选按钮被点击了
         */
        void onCheck(BaseDialog dialog, ImageView ivChecked);

    }
}
