// Stand-in for bytedance RangersAppLog (com.bytedance.applog, not served; the analytics service cannot be reached): only the members the app calls.
package com.bytedance.applog;

import android.content.Context;

/** There is no analytics service to send anything to. */
public class AppLog {

    public static void setEnableLog(boolean enable) {
    }

    public static void init(Context context, InitConfig config) {
    }
}
