package com.telvonor.base;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.telvonor.base.helper.ActivityStackManager;

/**
 * 基础 Application：初始化吐司，登记 Activity 栈
 */
public class CommonApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }
}
