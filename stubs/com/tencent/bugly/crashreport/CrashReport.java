// Stand-in for Tencent Bugly crash reporting (its cloud can't be had; the served SDK calls out to it): only the members the app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

/** Nothing is reported anywhere. */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
        }

        public void setAppPackageName(String appPackageName) {
        }

        public void setAppReportDelay(long delay) {
        }
    }
}
