// Stand-in for the NetEase NIM SDK's SessionTypeEnum (not served).
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P, Team;

    public static SessionTypeEnum typeOfValue(int value) {
        return value == 1 ? Team : P2P;
    }
}
