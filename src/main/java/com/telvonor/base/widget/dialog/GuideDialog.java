/*
 * Builds a full-screen guide overlay on a transparent theme with cancelling turned off, and
 * dismisses it when the submit view is tapped.
 */
package com.telvonor.base.widget.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class GuideDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder> implements View.OnClickListener {

        private TextView mCancelView;

        public Builder(FragmentActivity activity) {
            super(activity);
            // 这里根据 UI 设计特有改变去掉背景
            setThemeStyle(R.style.TransparentDialogStyle);
            setContentView(R.layout.dialog_guide);
            // 设置宽高为全屏
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setHeight(WindowManager.LayoutParams.FILL_PARENT);

            // Uses the platform toast animation instead of one of BaseDialog's styles.
            setAnimStyle(android.R.style.Animation_Toast);
            // With cancelling off, the submit tap handled in onClick is the way this class closes
            // the dialog.
            setCancelable(false);
            mCancelView = findViewById(R.id.tv_submit);
            mCancelView.setOnClickListener(this);
        }


        @Override
        public BaseDialog create() {
            // Adds nothing; returns the base dialog unchanged.
            return super.create();
        }

        @Override
        public void onClick(View view) {

            if(view == mCancelView){
                dismiss();
            }

        }
    }
}
