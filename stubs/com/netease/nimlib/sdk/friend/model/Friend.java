// Stand-in for the NetEase NIM SDK's Friend (not served): the alias; no one here reads the extension.
package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;

import java.util.Map;

public class Friend {
    private String alias;

    public void update(Map<FriendFieldEnum, Object> fields) {
        if (fields.containsKey(FriendFieldEnum.ALIAS)) alias = (String) fields.get(FriendFieldEnum.ALIAS);
    }

    public String getAlias() {
        return alias;
    }
}
