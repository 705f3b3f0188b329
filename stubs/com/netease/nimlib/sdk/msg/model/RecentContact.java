// Stand-in for the NetEase NIM SDK's RecentContact (not served): a session's last message and unread count; no one here reads the extension.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

import java.util.Map;

public class RecentContact {
    final String contactId;
    IMMessage message;
    int unread;

    RecentContact(String contactId) {
        this.contactId = contactId;
    }

    public String getContactId() {
        return contactId;
    }

    public String getFromAccount() {
        return message.from;
    }

    public MsgTypeEnum getMsgType() {
        return message.msgType;
    }

    public MsgAttachment getAttachment() {
        return message.attachment;
    }

    public String getContent() {
        return message.content;
    }

    public long getTime() {
        return message.time;
    }

    public int getUnreadCount() {
        return unread;
    }

    public void setExtension(Map<String, Object> extension) {
    }
}
