// Stand-in for the NetEase AVChatKit (not served; a calling device): a call's start is only recorded.
package com.netease.nim.avchatkit;

import android.content.Context;

import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.IUserInfoProvider;

public class AVChatKit {
    public static IUserInfoProvider userInfoProvider;
    public static String lastCallAccount;

    public static void init(AVChatOptions avChatOptions) {
    }

    public static void setUserInfoProvider(IUserInfoProvider provider) {
        userInfoProvider = provider;
    }

    public static void outgoingCall(Context context, String account, String displayName, int callType, int source) {
        lastCallAccount = account;
    }
}
