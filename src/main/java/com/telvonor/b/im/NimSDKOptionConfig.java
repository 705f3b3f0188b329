package com.telvonor.b.im;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

/**
 * 云信 SDK 的初始化配置
 */
public class NimSDKOptionConfig {

    public static SDKOptions getSDKOptions(Context context) {
        return new SDKOptions();
    }

    /**
     * 云信与 UIKit 的缓存根目录
     */
    public static String getAppCacheDir(Context context) {
        return context.getCacheDir().getPath() + "/nim";
    }
}
