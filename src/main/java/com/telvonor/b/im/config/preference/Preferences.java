package com.telvonor.b.im.config.preference;

import com.telvonor.b.im.ImCache;
import com.telvonor.b.utils.InfoSaveUtil;

/**
 * 保存云信的登录账号与 token，供下次启动自动登录
 */
public class Preferences {
    private static final String KEY_USER_ACCOUNT = "im_account";
    private static final String KEY_USER_TOKEN = "im_token";

    public static void saveUserAccount(String account) {
        InfoSaveUtil.saveStr(ImCache.getContext(), account, KEY_USER_ACCOUNT);
    }

    public static String getUserAccount() {
        return InfoSaveUtil.getStr(ImCache.getContext(), KEY_USER_ACCOUNT);
    }

    public static void saveUserToken(String token) {
        InfoSaveUtil.saveStr(ImCache.getContext(), token, KEY_USER_TOKEN);
    }

    public static String getUserToken() {
        return InfoSaveUtil.getStr(ImCache.getContext(), KEY_USER_TOKEN);
    }
}
