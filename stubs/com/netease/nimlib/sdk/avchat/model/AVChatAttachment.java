// Stand-in for the NetEase NIM SDK's AVChatAttachment (not served): a call record; no calls are made on this machine.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    private AVChatType type;
    private AVChatRecordState state;
    private int duration;

    public AVChatType getType() {
        return type;
    }

    public AVChatRecordState getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":\"" + type + "\",\"state\":\"" + state + "\",\"duration\":" + duration + "}";
    }
}
