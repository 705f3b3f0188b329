package com.telvonor.b.im.config.preference;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.utils.InfoSaveUtil;

/**
 * 保存消息提醒的设置
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "im_notification_toggle";
    private static final String KEY_STATUS_BAR_CONFIG = "im_status_bar_config";

    /**
     * 未设置过时默认开启消息提醒
     */
    public static boolean getNotificationToggle() {
        return !"false".equals(InfoSaveUtil.getStr(ImCache.getContext(), KEY_NOTIFICATION_TOGGLE));
    }

    public static StatusBarNotificationConfig getStatusConfig() {
        String json = InfoSaveUtil.getStr(ImCache.getContext(), KEY_STATUS_BAR_CONFIG);
        return json == null ? null : new Gson().fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        InfoSaveUtil.saveStr(ImCache.getContext(), new Gson().toJson(config), KEY_STATUS_BAR_CONFIG);
    }
}
