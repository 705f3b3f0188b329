// Stand-in for the NetEase NIM SDK's MsgAttachmentParser (not served).
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
