// Stand-in for the NetEase NIM UIKit's UserPreferences (not served).
package com.netease.nim.uikit.business.preference;

public class UserPreferences {
    private static boolean earPhoneMode;

    public static boolean isEarPhoneModeEnable() {
        return earPhoneMode;
    }

    public static void setEarPhoneModeEnable(boolean enable) {
        earPhoneMode = enable;
    }
}
