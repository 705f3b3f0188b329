// Stand-in for the NetEase NIM SDK's AVChatType (not served).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    AUDIO, VIDEO;

    public int getValue() {
        return ordinal() + 1;
    }
}
