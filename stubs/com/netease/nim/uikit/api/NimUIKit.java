// Stand-in for the NetEase NIM UIKit's NimUIKit (not served): the registrations the session screens use are kept; sessions open P2PMessageActivity.
package com.netease.nim.uikit.api;

import android.content.Context;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

public class NimUIKit {
    public static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();
    public static Class<? extends MsgViewHolderBase> tipViewHolder;
    public static SessionEventListener sessionListener;
    public static SessionCustomization p2pCustomization;
    public static RecentCustomization recentCustomization;
    private static final Provider provider = new Provider();

    public static void init(Context context, UIKitOptions options) {
    }

    public static String getAccount() {
        return NimServer.account;
    }

    public static void logout() {
        NimServer.account = null;
    }

    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> holder) {
        viewHolders.put(attach, holder);
    }

    public static void registerTipMsgViewHolder(Class<? extends MsgViewHolderBase> holder) {
        tipViewHolder = holder;
    }

    public static void setSessionListener(SessionEventListener listener) {
        sessionListener = listener;
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    public static void setRecentCustomization(RecentCustomization customization) {
        recentCustomization = customization;
    }

    public static void setCustomPushContentProvider(CustomPushContentProvider p) {
    }

    public static void setOnlineStateContentProvider(OnlineStateContentProvider p) {
    }

    public static void setMsgForwardFilter(MsgFilter filter) {
    }

    public static void setMsgRevokeFilter(MsgFilter filter) {
    }

    public static void setEarPhoneModeEnable(boolean enable) {
        UserPreferences.setEarPhoneModeEnable(enable);
    }

    public static void startP2PSession(Context context, String account, IMMessage anchor) {
        startChatting(context, account, SessionTypeEnum.P2P, p2pCustomization, anchor);
    }

    public static void startChatting(Context context, String id, SessionTypeEnum type, SessionCustomization customization, IMMessage anchor) {
        P2PMessageActivity.start(context, id, customization);
    }

    public static Provider getUserInfoProvider() {
        return provider;
    }

    public static Provider getContactProvider() {
        return provider;
    }

    public static Provider getRobotInfoProvider() {
        return provider;
    }

    /** User infos (none are kept here), friends and robots. */
    public static class Provider {
        public UserInfo getUserInfo(String account) {
            return new NimUserInfo();
        }

        public void getUserInfoAsync(String account, SimpleCallback<UserInfo> callback) {
            callback.onResult(true, getUserInfo(account), 200);
        }

        public boolean isMyFriend(String account) {
            return NIMClient.getService(FriendService.class).getFriendByAccount(account) != null;
        }

        public UserInfo getRobotByAccount(String account) {
            return null; // no robots here
        }
    }

    public interface SimpleCallback<T> {
        void onResult(boolean success, T result, int code);
    }

    /** true: the message may not be forwarded (or revoked). */
    public interface MsgFilter {
        boolean shouldIgnore(IMMessage message);
    }
}
