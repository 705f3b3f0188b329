// Stand-in for Tencent Bugly crash reporting (its cloud can't be had; the served SDK calls out to it): only the members the app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    /** Set by initCrashReport; nothing is reported anywhere. */
    public static UserStrategy strategy;

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy userStrategy) {
        strategy = userStrategy;
    }

    public static class UserStrategy {
        public String appVersion;
        public String appPackageName;
        public long appReportDelay;

        public UserStrategy(Context context) {
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setAppPackageName(String appPackageName) {
            this.appPackageName = appPackageName;
        }

        public void setAppReportDelay(long delay) {
            this.appReportDelay = delay;
        }
    }
}
