package com.telvonor.base.widget.dialog;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.ui.BaseDialogFragment;
import com.telvonor.base.widget.LoopView;

/**
 * desc   : 底部滚轮选择框，子类用 createLoopView() 添加滚轮
 */
public abstract class AbsLooperDialog {

    public abstract static class Builder<B extends Builder<B>> extends BaseDialogFragment.Builder<B> {

        private final LinearLayout mContainer;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_looper);
            setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
            setGravity(Gravity.BOTTOM);
            mContainer = findViewById(R.id.ll_looper_container);
            findViewById(R.id.tv_looper_cancel).setOnClickListener(v -> onCancel());
            findViewById(R.id.tv_looper_confirm).setOnClickListener(v -> onConfirm());
        }

        /** 添加一个平分宽度的滚轮 */
        protected LoopView createLoopView() {
            LoopView loopView = new LoopView(getContext());
            mContainer.addView(loopView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            return loopView;
        }

        protected abstract void onConfirm();

        protected abstract void onCancel();
    }
}
