/*
 * Logs the user into the NetEase IM SDK from a MyInfo profile, through one lazily created instance
 * that holds the application context. doImLogin first saves the profile. Only when both the IM
 * token and the user id are present does it store the account and token in preferences and
 * ImCache, then start the SDK's asynchronous login. On success the login info is saved as JSON and
 * the notification settings are applied. A failure or an exception shows a toast.
 */
package com.telvonor.b.im;

import android.content.Context;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.im.config.preference.Preferences;
import com.telvonor.b.im.config.preference.UserPreferences;
import com.telvonor.b.utils.InfoSaveUtil;

public class ImLoginHelper {
    private static ImLoginHelper mInstance;
    private static Context context;
    /**
     * Only the first call's context is used; later calls ignore their argument and return the same
     * instance.
     */
    public static ImLoginHelper get(Context context) {
        if (mInstance == null) {
            mInstance = new ImLoginHelper(context);
        }
        return mInstance;
    }

    private ImLoginHelper(Context context) {
        // Keeps the application context so the static field does not hold on to the caller's
        // context.
        this.context = context.getApplicationContext();
    }
    private void initNotificationConfig() {
        // 初始化消息提醒
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

        // 初始化通知栏消息提醒配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // When no config was saved, the default from ImCache is used and persisted so later logins
        // reuse it.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = ImCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
        NIMClient.getService(MixPushService.class).enable(true);
    }
    public void doImLogin(MyInfo info) {
        InfoSaveUtil.saveMyInfo(context ,info);
        // The profile is saved above even when this returns early, so a partial profile is still
        // stored.
        if (info.getImToken() == null || info.getUserId() == null) {
            return;
        }

        // Concatenating with an empty string turns the user id into the String account the SDK
        // expects.
        LoginInfo info2 = new LoginInfo(info.getUserId()+"", info.getImToken());
        saveLoginInfo(info2.getAccount(), info2.getToken());
        // The account is cached before the login result arrives, so it stays set even if login
        // fails.
        ImCache.setAccount(info2.getAccount());
        NIMClient.getService(AuthService.class)
                .login(info2)
                .setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        // The JSON is written under "im_login_info" only after the server accepts
                        // the login.
                        InfoSaveUtil.saveStr(context, new Gson().toJson(info2) ,"im_login_info" );
                        initNotificationConfig();
                    }

                    @Override
                    public void onFailed(int i) {
                        // Appends the SDK's numeric failure code to the message.
                        ToastUtils.show("云信登陆失败" + i);
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        ToastUtils.show("云信登陆异常" + throwable.getMessage());
                    }
                });
    }
    private void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

}
