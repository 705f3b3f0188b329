// Stand-in for the NetEase NIM SDK's NIMClient (not served): services work on the in-memory NimServer.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.NimServer;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();
    public static boolean notificationToggle;
    public static StatusBarNotificationConfig statusBarConfig;

    /** Starts the IM cloud stand-in afresh and logs the saved account in automatically. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimServer.reset();
        if (info != null) NimServer.login(info);
    }

    public static <T> T getService(Class<T> c) {
        return c.cast(services.computeIfAbsent(c, k -> {
            try {
                return k.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }));
    }

    public static void toggleNotification(boolean on) {
        notificationToggle = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        statusBarConfig = config;
    }
}
