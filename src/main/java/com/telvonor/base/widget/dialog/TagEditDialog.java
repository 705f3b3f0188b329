/*
 * Builds a non-cancelable dialog for entering one tag, with an editable field, a title, and
 * confirm and cancel buttons. A text watcher enables and colors confirm only while the field has
 * text. The show and dismiss listeners open and close the soft keyboard around the dialog's life,
 * and onClick passes the entered text to OnListener together with the BaseDialog.
 */
package com.telvonor.base.widget.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;
import com.telvonor.base.widget.ClearEditText;

public final class TagEditDialog{

    public interface OnListener {
        void onConfirm(BaseDialog dialog,String content);
        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener,
            BaseDialog.OnShowListener,BaseDialog.OnDismissListener {

        private final ClearEditText mInputView;

        private final TextView tvQuery;
        private final TextView tvTitle;
        private final TextView tvCancel;
        /**
         * Off by default, because confirm and cancel dismiss the dialog themselves after notifying
         * the listener.
         */
        private boolean mAutoDismiss = false;

        private TagEditDialog.OnListener mListener;


        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_tag_edit);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setCancelable(false);
            // 触摸外层不会被取消
            tvQuery = (TextView) findViewById(R.id.tv_query);
            tvCancel = (TextView) findViewById(R.id.tv_cancel);
            mInputView = (ClearEditText) findViewById(R.id.et_tag_edit);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvCancel.setOnClickListener(this);
            tvQuery.setOnClickListener(this);
            mInputView.setMaxByteLength(14);
            // The watcher runs after every edit, including text placed by setContent, so confirm
            // tracks the field; until the first edit, confirm keeps the state the layout gives it.
            mInputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text disables confirm and grays it; typing any character enables it
                    // again with the accent color.
                    tvQuery.setEnabled(!TextUtils.isEmpty(s.toString()));
                    tvQuery.setTextColor(TextUtils.isEmpty(s.toString())
                            ? getResources().getColor(R.color.color_999)
                            : getResources().getColor(R.color.colorAccent));
                }
            });
            addOnShowListener(this);
            addOnDismissListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setTitle(@StringRes int id){
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text){
            // The text is set as the view's hint, which TextView shows only while the view has no
            // text of its own.
            tvTitle.setHint(text);
            return this;
        }

        public Builder setContent(@StringRes int id) {
            return setContent(getString(id));
        }

        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            // The length is read back from the field, so null or empty content leaves focus and
            // cursor alone; otherwise the cursor goes to the end, ready for editing.
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(length);
            }
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            tvQuery.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(TagEditDialog.OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // 延迟弹出软键盘
            postDelayed(() -> {
                // Runs 500 ms after the dialog appears, so its window has time to take focus;
                // showSoftInput may be ignored for a view whose window is not yet focused.
                InputMethodManager imm = getSystemService(InputMethodManager.class);
                imm.showSoftInput(mInputView, 0);
            }, 500);
        }

        @Override
        public void onDismiss(BaseDialog dialog) {
            // 隐藏软键盘
            InputMethodManager imm = getSystemService(InputMethodManager.class);
            // The field's window token identifies the window whose keyboard is hidden as the
            // dialog closes.
            imm.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
        }

        @Override
        public void onClick(View view) {
            if (mAutoDismiss) {
                dismiss();
            }

            // Without a listener, cancel still closes the dialog and confirm does nothing beyond
            // any auto-dismiss.
            if (mListener == null) {
                if (view == tvCancel) {
                    dismiss();
                }
                return;
            }
            if(view == tvQuery){
                String content = mInputView.getText().toString();
                // An empty field skips the callback and leaves the dialog open, as a second guard
                // beside the disabled confirm button.
                if(!TextUtils.isEmpty(content)){
                    // The callback runs before this dismiss, so the dialog is still showing for
                    // the listener unless auto-dismiss already closed it.
                    mListener.onConfirm(getDialog(), content);
                    dismiss();
                }
            }else if(view == tvCancel){
                mListener.onCancel(getDialog());
                dismiss();
            }

        }
    }
}
