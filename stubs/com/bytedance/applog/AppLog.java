// Stand-in for bytedance RangersAppLog (com.bytedance.applog, not served; the analytics service cannot be reached): only the members the app calls.
package com.bytedance.applog;

import android.content.Context;
import android.util.Log;

public class AppLog {
    static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }

    public static void init(Context context, InitConfig config) {
        if (enableLog) Log.d("AppLog", "init " + config.appId + "/" + config.channel);
    }
}
