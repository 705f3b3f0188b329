package com.telvonor.b.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.view.BasePickerView;

import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.telvonor.b.R;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.utils.Constants;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.dialog.ToastDialog;
import com.telvonor.base.widget.dialog.WaitDialog;

/**
 * Activity 基类：布局、ButterKnife、标题栏、跳转、提示
 */
public abstract class BActivity extends AppCompatActivity implements OnTitleBarListener {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private TitleBar mTitleBar;
    private BaseDialog mLoadingDialog;
    private BaseDialog mToastDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (getTitleId() != 0) {
            mTitleBar = findViewById(getTitleId());
            mTitleBar.setOnTitleBarListener(this);
        }
        if (isStatusBarEnabled()) {
            ImmersionBar.with(this).statusBarDarkFont(true).init();
        }
        initView();
        initData();
    }

    protected abstract int getLayoutId();

    /** 标题栏的 id，没有标题栏时为 0 */
    protected abstract int getTitleId();

    protected abstract void initView();

    protected abstract void initData();

    /** 是否使用深色文字的状态栏 */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** 竖屏显示 */
    protected void initOrientation() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public BActivity getActivity() {
        return this;
    }

    public TitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (mTitleBar != null) {
            mTitleBar.setTitle(title);
        }
    }

    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public void forward(Class<? extends Activity> cls, String type) {
        startActivity(new Intent(this, cls).putExtra(Constants.INTENT_TYPE, type));
    }

    public void forwardFinish(Class<? extends Activity> cls, String type) {
        forward(cls, type);
        finish();
    }

    /** type2 作为 "type" 参数一并带过去 */
    public void forwardFinish(Class<? extends Activity> cls, String type, String type2) {
        startActivity(new Intent(this, cls).putExtra(Constants.INTENT_TYPE, type).putExtra(Constants.INTENT_TYPE2, type2));
        finish();
    }

    public void forwardWithResult(Class<? extends Activity> cls, String type, Intent intent, int requestCode) {
        intent.setClass(this, cls);
        intent.putExtra(Constants.INTENT_TYPE, type);
        startActivityForResult(intent, requestCode);
    }

    public void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    public void finishResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        finish();
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    public void showLoading() {
        showLoading("加载中");
    }

    public void showLoading(String message) {
        showComplete();
        mLoadingDialog = new WaitDialog.Builder(this).setMessage(message).show();
    }

    public void showComplete() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showError() {
        showComplete();
        showErrorIconToast("加载失败，请稍后再试");
    }

    public void showToast(ToastDialog.Type type, String message, Activity activity) {
        mToastDialog = new ToastDialog.Builder((FragmentActivity) activity).setType(type).setMessage(message).show();
    }

    public void showSuccessIconToast(String message) {
        showToast(ToastDialog.Type.FINISH, message, this);
    }

    public void showErrorIconToast(String message) {
        showToast(ToastDialog.Type.ERROR, message, this);
    }

    public void showNextIcon(String message) {
        showToast(ToastDialog.Type.NEXT, message, this);
    }

    public void showIKnowDialog(String message) {
        showIKnowDialog("", message);
    }

    /** 只有"我知道了"按钮的说明框 */
    public void showIKnowDialog(String title, String message) {
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setMessageLeft()
                .setConfirm(getString(R.string.i_see_see))
                .setCancel(null)
                .show();
    }

    /** 选择器以对话框显示时，贴在屏幕底部 */
    public void setViewToDialog(BasePickerView pickerView) {
        Dialog dialog = pickerView.getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void log(String message) {
        Logger.d(message);
    }

    /** 界面销毁后还没执行的任务随之取消 */
    public boolean postDelayed(Runnable r, long delayMillis) {
        return postAtTime(r, SystemClock.uptimeMillis() + delayMillis);
    }

    public boolean postAtTime(Runnable r, long uptimeMillis) {
        return HANDLER.postAtTime(r, this, uptimeMillis);
    }

    @Override
    protected void onDestroy() {
        HANDLER.removeCallbacksAndMessages(this);
        showComplete();
        if (mToastDialog != null) {
            mToastDialog.dismiss();
        }
        super.onDestroy();
    }
}
