// Stand-in for the NetEase NIM SDK's NIMClient (not served): services work on the in-memory NimServer; no notification is shown.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.model.NimServer;

public class NIMClient {
    /** Starts the IM cloud stand-in afresh and logs the saved account in automatically. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        NimServer.reset();
        if (info != null) NimServer.login(info);
    }

    public static <T> T getService(Class<T> c) {
        try {
            return c.getDeclaredConstructor().newInstance(); // the services keep no state: NimServer does
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void toggleNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
    }
}
