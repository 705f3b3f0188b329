package com.telvonor.b.im;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信相关的运行时缓存：应用上下文、当前登录的云信账号、通知栏配置
 */
public class ImCache {
    private static Context context;
    private static String account;
    private static final StatusBarNotificationConfig notificationConfig = new StatusBarNotificationConfig();

    public static void clear() {
        account = null;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ImCache.context = context;
    }

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        ImCache.account = account;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setMainTaskLaunching(boolean launching) {
        // 启动页是否正在打开主界面：本应用无处读取
    }
}
