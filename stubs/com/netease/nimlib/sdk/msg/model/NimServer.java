// Stand-in for the NetEase IM cloud (can't be had): accounts, each side's copy of the p2p messages, recent contacts and friends in memory.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** NIMClient.init starts it afresh; send(from, message) sends as any account. */
public class NimServer {
    public static String account; // logged in on this machine
    public static String chatting; // the contact whose session screen is in front: no unread count
    public static MsgAttachmentParser parser;
    public static final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private static final Map<String, String> tokens = new HashMap<>();
    private static final Map<String, Map<String, Friend>> friends = new HashMap<>();
    private static final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    private static final Map<String, List<String>> blacklists = new HashMap<>();
    private static final List<IMMessage> messages = new ArrayList<>();

    public static void reset() {
        account = chatting = null;
        parser = null;
        recentObservers.clear();
        tokens.clear();
        friends.clear();
        recents.clear();
        blacklists.clear();
        messages.clear();
    }

    /** The first login of an account sets its token; 302 when a later one brings another. */
    public static int login(LoginInfo info) {
        String token = tokens.putIfAbsent(info.getAccount(), info.getToken());
        if (token != null && !token.equals(info.getToken())) return 302;
        account = info.getAccount();
        return 200;
    }

    public static Map<String, Friend> friends(String owner) {
        return friends.computeIfAbsent(owner, k -> new HashMap<>());
    }

    public static List<String> blacklist(String owner) {
        return blacklists.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    /** Keeps the sender's copy of m and delivers the receiver's, unless the receiver has blacklisted the sender. */
    public static void send(String from, IMMessage m) {
        m.from = m.owner = from;
        keep(m);
        if (m.to.equals(from) || blacklist(m.to).contains(from)) return;
        keep(m.copyFor(m.to));
    }

    /** Stores one side's copy and updates that side's recent contact. */
    public static void keep(IMMessage m) {
        messages.add(m);
        RecentContact r = recents(m.owner).computeIfAbsent(m.getSessionId(), RecentContact::new);
        r.message = m;
        boolean mine = Objects.equals(m.owner, account);
        if (m.getDirect() == MsgDirectionEnum.In && m.config.enableUnreadCount && !(mine && r.contactId.equals(chatting))) r.unread++;
        if (mine) notifyRecent(r);
    }

    public static List<IMMessage> messages(String owner, String contact) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) if (Objects.equals(m.owner, owner) && contact.equals(m.getSessionId())) list.add(m);
        return list;
    }

    /** The last limit messages of the anchor's session up to the anchor's time (the app only looks back). */
    public static List<IMMessage> history(IMMessage anchor, int limit) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages(account, anchor.getSessionId())) if (m != anchor && m.time <= anchor.time) list.add(m);
        return list.subList(Math.max(0, list.size() - limit), list.size());
    }

    private static Map<String, RecentContact> recents(String owner) {
        return recents.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    /** The logged-in account's recent contacts, newest first. */
    public static List<RecentContact> recents() {
        List<RecentContact> list = new ArrayList<>(recents(account).values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    public static RecentContact recent(String contact) {
        return recents(account).get(contact);
    }

    /** Clears the unread count of one contact, or of all when contact is null. */
    public static void clearUnread(String contact) {
        for (RecentContact r : recents())
            if (contact == null || contact.equals(r.contactId)) {
                r.unread = 0;
                notifyRecent(r);
            }
    }

    public static int totalUnread() {
        int n = 0;
        for (RecentContact r : recents()) n += r.unread;
        return n;
    }

    public static void notifyRecent(RecentContact r) {
        fire(recentObservers, Collections.singletonList(r));
    }

    public static <T> void observe(List<Observer<T>> list, Observer<T> o, boolean register) {
        if (register) list.add(o);
        else list.remove(o);
    }

    public static <T> void fire(List<Observer<T>> list, T event) {
        for (Observer<T> o : new ArrayList<>(list)) o.onEvent(event);
    }
}
