/*
 * Persists login state, the user profile and a few flags through Android SharedPreferences.
 * saveStr, getStr and remove use the key both as the preferences file name and as the entry key,
 * so each value lives in its own file. saveLoginInfo writes the phone and a "Bearer "-prefixed
 * token through saveStr, and the raw login JSON to the login_info file. isLogin and getUserId
 * depend on that token, and clearAllInfo wipes the token, profile and login files as a logout.
 */
package com.telvonor.b.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bytedance.applog.GameReportHelper;
import com.google.gson.Gson;
import com.telvonor.b.MainActivity;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.im.config.preference.Preferences;
import com.telvonor.b.ui.activity.login.BindCompanyActivity;
import com.telvonor.b.ui.activity.login.ForgetPwdActivity;

public class InfoSaveUtil {
    public static final String TOKEN = "token";
    public static final String MY_INFO = "my_info";
    public static final String IM_LOGIN_INFO = "im_login_info";
    public static final String LOGIN_PHONE = "login_phone";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String LANGUAGE_LIST = "language_list";
    public static final String ADDRESS_LIST = "address_list";
    public static final String DIC_INFO = "dic_info";
    public static final String WELCOME_PIC_URL = "pic_url";
    public static final String IS_SHOW_SPLASH = "is_show_splash";
    public static final String INDEX_SEND_RESUME_TIP = "index_send_resume_tip_2";
    public static final String EMPLOYMENT_TIP = "employment_tip";
    public static final String MANAGER_TIP = "manager_tip";
    public static final String SEND_RESUME_TAG = "send_resume_";
    public static final String LOCAL_VERSION_NAME = "local_version_name";
    public static final String NEED_PAY_INFO = "need_pay_info";
    public static final String VER_CODE_TIME = "ver_code_time";
    /**
     * Decides whether saveLoginInfo reports a registration event; returning false skips that
     * report.
     */
    public static boolean isDy() {
        return false;
    }

    /**
     * Unlike saveStr, the send time goes to the default preferences file and is written with
     * apply, so the disk write is asynchronous; getVerTime yields 0 when none was saved.
     */
    public static void saveVerTime(Context context, long time) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putLong(VER_CODE_TIME, time).apply();
    }

    public static long getVerTime(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getLong(VER_CODE_TIME, 0);
    }

    /**
     * Only a non-empty JSON is parsed, but the raw string is still written to login_info even when
     * it is empty or null, so the stored entry always mirrors the last call.
     */
    public static void saveLoginInfo(Context context, String json) {
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(json)) {
            LoginBean loginBean = gson.fromJson(json, LoginBean.class);
            saveStr(context, loginBean.getPhone(), LOGIN_PHONE);
            // The prefix is stored with the token, so getToken returns a ready header value such
            // as "Bearer abc", and isLogin only tests that it is non-empty.
            saveStr(context, "Bearer " + loginBean.getAccess_token(), TOKEN);
            if (isDy()) {
                // Reports a registration only when the server flags the login as new with "1".
                if ("1".equals(loginBean.getIs_register())) {
                    GameReportHelper.onEventRegister("login_b", true);
                }
            }
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        // commit writes synchronously, so a getLoginInfo call made right after this one sees the
        // new value.
        sharedPreferences.edit().putString("user", json).commit();
    }

    /**
     * Returns null when no login JSON was saved; otherwise it parses a fresh LoginBean on each
     * call.
     */
    public static LoginBean getLoginInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("login_info", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("user", null);
        Gson gson = new Gson();
        if (json != null) {
            LoginBean loginBean = gson.fromJson(json, LoginBean.class);
            return loginBean;
        }
        return null;
    }

    /**
     * Returns "" when there is no token; the + "" converts the stored id to a string whatever its
     * type.
     */
    public static String getUserId(Context context) {
        if (isLogin(context)) {
            LoginBean loginBean = getLoginInfo(context);
            return loginBean.getUser_id() + "";
        }
        return "";
    }

    /**
     * IM credentials are replaced only when both the user id and the IM token are non-empty, so a
     * partial profile keeps the earlier IM login.
     */
    public static void saveMyInfo(Context context, MyInfo info) {
        if (!TextUtils.isEmpty(info.getUserId()) && !TextUtils.isEmpty(info.getImToken())) {
            Preferences.saveUserAccount(info.getUserId());
            Preferences.saveUserToken(info.getImToken());
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_info", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("user", new Gson().toJson(info)).commit();
        // Only these two screens redirect: if any of real name, company, position or category is
        // empty, the user is sent to BindCompanyActivity, while other contexts just save.
        if (context instanceof MainActivity || context instanceof ForgetPwdActivity) {
            if (TextUtils.isEmpty(info.getRealname()) ||
                    TextUtils.isEmpty(info.getCompanyName()) ||
                    TextUtils.isEmpty(info.getPositionName()) ||
                    TextUtils.isEmpty(info.getCategoryName())) {
                    BindCompanyActivity.start(context);

            }
        }
    }

    public static MyInfo getMyInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("my_info", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("user", null);
        Gson gson = new Gson();
        if (json != null) {
            MyInfo info = gson.fromJson(json, MyInfo.class);
            return info;
        }
        return null;
    }

    /**
     * Empties every entry of the preferences file named by key, not just the entry with that key.
     */
    private static void clearT(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }

    public static String getToken(Context context) {
        return getStr(context, TOKEN);
    }

    public static void saveStr(Context context, String value, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getStr(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        String name = sharedPreferences.getString(key, null);
        return name;
    }

    /**
     * Removes the entry asynchronously with apply, unlike the commit used by saveStr.
     */
    public static void remove(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(key, Context.MODE_PRIVATE);
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * The login_phone file is not cleared, so the last phone number stays after logout.
     */
    public static void clearAllInfo(Context context) {
        clearT(context, TOKEN);
        clearT(context, MY_INFO);
        clearT(context, "login_info");
    }
    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

}
