// Stand-in for the NetEase NIM SDK's Friend (not served).
package com.netease.nimlib.sdk.friend.model;

import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;

import java.util.Map;

public class Friend {
    private String alias;
    private Map<String, Object> extension;

    @SuppressWarnings("unchecked")
    public void update(Map<FriendFieldEnum, Object> fields) {
        if (fields.containsKey(FriendFieldEnum.ALIAS)) alias = (String) fields.get(FriendFieldEnum.ALIAS);
        if (fields.containsKey(FriendFieldEnum.EXTENSION)) extension = (Map<String, Object>) fields.get(FriendFieldEnum.EXTENSION);
    }

    public String getAlias() {
        return alias;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
