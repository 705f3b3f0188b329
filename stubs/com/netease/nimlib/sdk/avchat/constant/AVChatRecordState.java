// Stand-in for the NetEase NIM SDK's AVChatRecordState (not served).
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatRecordState {
    Success, Missed
}
