/*
 * Builds a centered, transparent wait dialog that cannot be cancelled and shows an optional
 * message, hiding the message view whenever no text is set.
 */
package com.telvonor.base.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

/**
 * desc   : 等待对话框
 */
public final class WaitDialog {

    public static final class Builder extends BaseDialogFragment.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setThemeStyle(R.style.TransparentDialogStyle);
            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setGravity(Gravity.CENTER);
            // 触摸外部不会取消
            setCancelable(false);

            // Looked up once after setContentView, so both setMessage overloads and create work on
            // the same view.
            mMessageView = (TextView) findViewById(R.id.tv_dialog_wait_message);
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getText(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // A null text hides the view, while an empty string keeps it visible until create
            // checks it.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }

        @NonNull
        @Override
        public BaseDialog create() {
            // 当没有设置提示的时候就隐藏掉，给没有提示的时候用的
            if ("".equals(mMessageView.getText().toString()))
                mMessageView.setVisibility(View.GONE);
            // Message visibility is settled before the base builder creates the dialog.
            return super.create();
        }
    }
}
