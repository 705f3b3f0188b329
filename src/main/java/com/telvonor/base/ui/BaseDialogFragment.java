package com.telvonor.base.ui;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框构建器：先设好布局与窗口属性，{@link Builder#show()} 时才创建 {@link BaseDialog}
 */
public class BaseDialogFragment {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {

        private final FragmentActivity mActivity;
        private final List<BaseDialog.OnShowListener> mShowListeners = new ArrayList<>();
        private final List<BaseDialog.OnDismissListener> mDismissListeners = new ArrayList<>();
        private BaseDialog mDialog;
        private View mContentView;
        private int mThemeId = R.style.BaseDialogStyle;
        private int mAnimStyle = BaseDialog.AnimStyle.IOS;
        private int mGravity = Gravity.CENTER;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean mCancelable = true;

        public Builder(FragmentActivity activity) {
            mActivity = activity;
        }

        /** 布局马上加载，构造里就能 findViewById；宽高先取布局里写的 */
        public B setContentView(int layoutId) {
            mContentView = LayoutInflater.from(mActivity).inflate(layoutId, new FrameLayout(mActivity), false);
            mWidth = mContentView.getLayoutParams().width;
            mHeight = mContentView.getLayoutParams().height;
            return (B) this;
        }

        public B setThemeStyle(int themeId) {
            mThemeId = themeId;
            return (B) this;
        }

        public B setAnimStyle(int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        public B setHeight(int height) {
            mHeight = height;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B addOnShowListener(BaseDialog.OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        public B addOnDismissListener(BaseDialog.OnDismissListener listener) {
            mDismissListeners.add(listener);
            return (B) this;
        }

        public BaseDialog create() {
            mDialog = new BaseDialog(mActivity, mThemeId);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            mDialog.setCanceledOnTouchOutside(mCancelable);
            mDialog.setOnShowListener(dialog -> {
                for (BaseDialog.OnShowListener listener : mShowListeners) {
                    listener.onShow((BaseDialog) dialog);
                }
            });
            mDialog.setOnDismissListener(dialog -> {
                for (BaseDialog.OnDismissListener listener : mDismissListeners) {
                    listener.onDismiss((BaseDialog) dialog);
                }
            });
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = mWidth;
            params.height = mHeight;
            params.gravity = mGravity;
            params.windowAnimations = mAnimStyle;
            window.setAttributes(params);
            return mDialog;
        }

        public BaseDialog show() {
            create().show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public FragmentActivity getActivity() {
            return mActivity;
        }

        public Context getContext() {
            return mActivity;
        }

        public Resources getResources() {
            return mActivity.getResources();
        }

        public String getString(int id) {
            return mActivity.getString(id);
        }

        public CharSequence getText(int id) {
            return mActivity.getText(id);
        }

        public <S> S getSystemService(Class<S> serviceClass) {
            return mActivity.getSystemService(serviceClass);
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }

        public boolean postDelayed(Runnable r, long delayMillis) {
            return HANDLER.postDelayed(r, delayMillis);
        }
    }
}
