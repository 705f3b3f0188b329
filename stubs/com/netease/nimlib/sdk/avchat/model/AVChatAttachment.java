// Stand-in for the NetEase NIM SDK's AVChatAttachment (not served): a call record; no calls are made on this machine, so none is made.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    public AVChatType getType() {
        return null;
    }

    public AVChatRecordState getState() {
        return null;
    }

    public int getDuration() {
        return 0;
    }

    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
