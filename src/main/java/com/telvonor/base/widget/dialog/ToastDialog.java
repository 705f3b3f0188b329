package com.telvonor.base.widget.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

/**
 * desc   : 带图标的提示框，显示两秒后自动关闭
 */
public final class ToastDialog {

    public enum Type {
        FINISH, ERROR, NEXT
    }

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements BaseDialog.OnShowListener {

        private final ImageView mIconView;
        private final TextView mMessageView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setThemeStyle(R.style.TransparentDialogStyle);
            setContentView(R.layout.dialog_toast);
            setAnimStyle(android.R.style.Animation_Toast);
            setCancelable(false);
            mIconView = findViewById(R.id.iv_toast_icon);
            mMessageView = findViewById(R.id.tv_toast_message);
            addOnShowListener(this);
        }

        public Builder setType(Type type) {
            switch (type) {
                case FINISH:
                    mIconView.setImageResource(R.drawable.icon_green_success);
                    break;
                case ERROR:
                    mIconView.setImageResource(R.drawable.ic_close);
                    break;
                default:
                    mIconView.setImageResource(R.drawable.icon_gray_arrow_right);
                    break;
            }
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            postDelayed(this::dismiss, 2000);
        }
    }
}
