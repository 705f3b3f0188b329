// Stand-in for the NetEase NIM SDK's IMMessage (not served): one side's copy of a p2p message; its send status and anti-spam flag are not kept.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class IMMessage implements Serializable, Cloneable {
    String from = NimServer.account;
    String owner = NimServer.account;
    final String to;
    final SessionTypeEnum sessionType;
    final MsgTypeEnum msgType;
    final long time;
    String content;
    MsgAttachment attachment;
    CustomMessageConfig config = new CustomMessageConfig();
    Map<String, Object> localExtension;

    public IMMessage(String to, SessionTypeEnum sessionType, MsgTypeEnum msgType, String content, MsgAttachment attachment, long time) {
        this.to = to;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.content = content;
        this.attachment = attachment;
        this.time = time;
    }

    /** The receiver's copy; a custom attachment goes through toJson and the registered parser. */
    IMMessage copyFor(String receiver) {
        try {
            IMMessage m = (IMMessage) clone();
            m.owner = receiver;
            m.localExtension = null;
            if (msgType == MsgTypeEnum.custom && attachment != null && NimServer.parser != null)
                m.attachment = NimServer.parser.parse(attachment.toJson(true));
            return m;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getSessionId() {
        return Objects.equals(from, owner) ? to : from;
    }

    public MsgDirectionEnum getDirect() {
        return Objects.equals(from, owner) ? MsgDirectionEnum.Out : MsgDirectionEnum.In;
    }

    public String getFromAccount() {
        return from;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public void setStatus(MsgStatusEnum status) {
    }

    public void setConfig(CustomMessageConfig config) {
        this.config = config;
    }

    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    public void setLocalExtension(Map<String, Object> localExtension) {
        this.localExtension = localExtension;
    }

    public void setClientAntiSpam(boolean clientAntiSpam) {
    }
}
