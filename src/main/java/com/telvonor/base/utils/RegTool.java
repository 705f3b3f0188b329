package com.telvonor.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class RegTool {

    /** 大陆手机号：1 开头的 11 位数字 */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** 是否安装了某个应用 */
    public static boolean isPackageExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
