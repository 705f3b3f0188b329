// Stand-in for the NetEase NIM SDK's MsgService (not served): messages and recent contacts on the in-memory NimServer.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgService {
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        NimServer.parser = parser;
    }

    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        if (NimServer.account == null) return new InvocationFuture<>(1000, null);
        NimServer.send(NimServer.account, msg);
        return new InvocationFuture<>(200, null);
    }

    public void saveMessageToLocal(IMMessage msg, boolean notify) {
        NimServer.keep(msg);
    }

    public void updateIMMessage(IMMessage msg) {
        // the store holds this very message
    }

    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return new InvocationFuture<>(200, queryMessageListExBlock(anchor, direction, limit, asc));
    }

    public List<IMMessage> queryMessageListExBlock(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return NimServer.history(anchor, limit);
    }

    public InvocationFuture<List<IMMessage>> pullMessageHistory(IMMessage anchor, int limit, boolean persist) {
        return new InvocationFuture<>(200, NimServer.history(anchor, limit));
    }

    public LocalAntiSpamResult checkLocalAntiSpam(String content, String replacement) {
        return null; // no local anti-spam lexicon on this machine
    }

    public RecentContact queryRecentContact(String account, SessionTypeEnum type) {
        return NimServer.recent(account);
    }

    public List<RecentContact> queryRecentContactsBlock() {
        return NimServer.recents();
    }

    public void updateRecentAndNotify(RecentContact recent) {
        NimServer.notifyRecent(recent);
    }

    public void clearAllUnreadCount() {
        NimServer.clearUnread(null);
    }

    public void clearUnreadCount(String account, SessionTypeEnum type) {
        NimServer.clearUnread(account);
    }

    public int getTotalUnreadCount() {
        return NimServer.totalUnread();
    }
}
