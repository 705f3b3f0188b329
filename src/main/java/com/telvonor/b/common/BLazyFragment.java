package com.telvonor.b.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hjq.toast.ToastUtils;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.Constants;

/**
 * 懒加载 Fragment 基类：视图创建后 initView，第一次显示时 initData
 */
public abstract class BLazyFragment<A extends FragmentActivity> extends Fragment {

    protected A mActivity;
    private boolean mLoaded;

    @SuppressWarnings("unchecked")
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (A) requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOnShow();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadOnShow();
    }

    private void loadOnShow() {
        if (!mLoaded && isFragmentVisible()) {
            mLoaded = true;
            initData();
        }
    }

    protected abstract int getLayoutId();

    /** 标题栏的 id，没有标题栏时为 0 */
    protected abstract int getTitleId();

    protected abstract void initView();

    /** 第一次显示时调用 */
    protected abstract void initData();

    /** 是否正显示给用户 */
    public boolean isFragmentVisible() {
        return isResumed() && !isHidden();
    }

    /** 交给宿主 Activity 处理按键，返回 true 表示已处理 */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public <V extends View> V findViewById(int id) {
        return requireView().findViewById(id);
    }

    public void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void forward(Class<? extends Activity> cls, String type) {
        startActivity(new Intent(mActivity, cls).putExtra(Constants.INTENT_TYPE, type));
    }

    /** 没登录时先去登录 */
    public void startActNeedLogin(Class<? extends Activity> cls, String type) {
        forward(InfoSaveUtil.isLogin(mActivity) ? cls : LoginActivity.class, type);
    }

    public void toast(CharSequence text) {
        ToastUtils.show(text);
    }

    public void toast(@StringRes int id) {
        ToastUtils.show(id);
    }

    public void showComplete() {
        if (mActivity instanceof BActivity) {
            ((BActivity) mActivity).showComplete();
        }
    }

    public void showError() {
        if (mActivity instanceof BActivity) {
            ((BActivity) mActivity).showError();
        }
    }
}
