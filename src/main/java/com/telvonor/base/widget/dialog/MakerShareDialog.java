/*
 * Builds a full-width bottom dialog that shows a title and a message with one cancel button. The
 * message becomes scrollable when it exceeds 100 characters, and tapping cancel always closes the
 * dialog. The listener interface declares no callbacks, so a listener that has been set is only
 * compared with null.
 */
package com.telvonor.base.widget.dialog;

import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;

public final class MakerShareDialog {

    public static final class Builder
            extends BaseDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private TextView mCancelView;
        private TextView mTvTitle;
        private TextView mTvMessage;

        /**
         * Only ever tested against null in onClick.
         */
        private MakerShareDialog.OnListener mListener;

        /** 自动关闭 */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_maker_share);
            setAnimStyle(BaseDialog.AnimStyle.IOS);
            setWidth(WindowManager.LayoutParams.FILL_PARENT);
            setGravity(Gravity.BOTTOM);
            mCancelView = findViewById(R.id.cancel);
            mTvTitle = findViewById(R.id.tv_name);
            mTvMessage = findViewById(R.id.message);
            mCancelView.setOnClickListener(this);
        }

        public MakerShareDialog.Builder setMessage(int id) {
            return setMessage(getText(id));
        }

        public MakerShareDialog.Builder setMessage(CharSequence text) {


            mTvMessage.setText(text);
            // Only long text gets scrolling and vertical centering: 150 characters scroll, while
            // 100 keep the layout's own gravity. Setting a shorter message later does not undo
            // these changes.
            if(text.length() > 100){
                mTvMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
                mTvMessage.setGravity(Gravity.CENTER_VERTICAL);
            }
            return this;
        }


        public MakerShareDialog.Builder setTitle(int id) {

            return setTitle(getText(id));
        }

        public MakerShareDialog.Builder setTitle(CharSequence text) {

            mTvTitle.setText(text);
            return this;
        }

        public MakerShareDialog.Builder setCancelText(int id) {

            return setCancelText(getText(id));
        }

        public MakerShareDialog.Builder setCancelText(CharSequence text) {

            mCancelView.setText(text);
            return this;
        }

        public MakerShareDialog.Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public MakerShareDialog.Builder setListener(OnListener listener) {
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
            // Only the cancel view is wired to this handler, so every tap here is a cancel tap.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null && view != mCancelView) {
                return;
            }

            // Dismisses regardless of auto-dismiss, so cancel closes the dialog even after
            // setAutoDismiss(false).
            if(view == mCancelView){
                dismiss();
            }
        }
    }

    /**
     * Has no methods; setListener only stores the reference.
     */
    public interface OnListener {
    }
}
