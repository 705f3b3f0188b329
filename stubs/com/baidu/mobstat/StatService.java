// Stand-in for Baidu mobile statistics (its cloud can't be had; the served SDK calls out to it): only the members the app calls.
package com.baidu.mobstat;

import android.content.Context;
import android.provider.Settings;

public class StatService {

    /** Nothing is traced: there is no statistics service to send to. */
    public static void autoTrace(Context context, boolean autoTrace, boolean autoTraceWebView) {
    }

    /** The device's id, as the statistics service names this device. */
    public static String getTestDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
