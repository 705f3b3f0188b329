// Stand-in for the NetEase NIM SDK's FriendService (not served): the logged-in account's friends and black list on the in-memory NimServer.
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.model.NimServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FriendService {
    public Friend getFriendByAccount(String account) {
        return NimServer.friends(NimServer.account).get(account);
    }

    public InvocationFuture<Void> updateFriendFields(String account, Map<FriendFieldEnum, Object> fields) {
        Friend friend = getFriendByAccount(account);
        if (friend == null) return new InvocationFuture<>(404, null);
        friend.update(fields);
        return new InvocationFuture<>(200, null);
    }

    public InvocationFuture<Void> addToBlackList(String account) {
        if (!isInBlackList(account)) NimServer.blacklist(NimServer.account).add(account);
        return new InvocationFuture<>(200, null);
    }

    public InvocationFuture<Void> removeFromBlackList(String account) {
        NimServer.blacklist(NimServer.account).remove(account);
        return new InvocationFuture<>(200, null);
    }

    public boolean isInBlackList(String account) {
        return NimServer.blacklist(NimServer.account).contains(account);
    }

    public List<String> getBlackList() {
        return new ArrayList<>(NimServer.blacklist(NimServer.account));
    }
}
