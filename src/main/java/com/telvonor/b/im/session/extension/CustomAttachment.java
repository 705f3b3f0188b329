/*
 * Base for the custom message attachments. Each subclass fixes its type in its constructor and
 * supplies parseData and packData, and this class wraps the packed data together with the type
 * through CustomAttachParser.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息的Attachment
 */

public abstract class CustomAttachment implements MsgAttachment {
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    public void fromJson(JSONObject data) {
        // A missing result object is skipped, so the subclass keeps the values set by its
        // constructor.
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }
	
	public int getType() {
        return type;
    }

    /**
     * 解析附加数据
     *
     * @param data
     */
    protected abstract void parseData(JSONObject data);

    /**
     * 生成附加数据
     *
     * @return
     */
    protected abstract JSONObject packData();
}
