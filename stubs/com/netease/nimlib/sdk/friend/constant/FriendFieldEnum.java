// Stand-in for the NetEase NIM SDK's FriendFieldEnum (not served).
package com.netease.nimlib.sdk.friend.constant;

public enum FriendFieldEnum {
    ALIAS, EXTENSION
}
