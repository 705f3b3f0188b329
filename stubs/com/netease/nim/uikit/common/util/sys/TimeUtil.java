// Stand-in for the NetEase NIM UIKit's TimeUtil (not served).
package com.netease.nim.uikit.common.util.sys;

public class TimeUtil {
    public static String secToTime(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%02d:%02d:%02d", h, m, s) : String.format("%02d:%02d", m, s);
    }
}
