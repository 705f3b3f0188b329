/*
 * QQ and enterprise info attachment of type ENTERPRISE_QQ. It stores its data object as JSON text
 * and rebuilds it through ImQqInfo when the attachment is sent.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvonor.base.data.ImQqInfo;

/**
 * QQ及企业信息
 */

public class QQAttachment extends CustomAttachment {

    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public QQAttachment() {
        super(CustomAttachmentType.ENTERPRISE_QQ);
    }

    public QQAttachment(String info) {
        this();
        this.info = info;
    }
    @Override
    protected void parseData(JSONObject data) {
        // Keeps the whole data object as text; nothing is validated at this point.
        this.info = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        Gson gson = new Gson();
        // Only keys declared on ImQqInfo survive. A null info string yields null data, so the
        // result key is left out of the envelope.
        ImQqInfo ImQqInfo =gson.fromJson(info, ImQqInfo.class);
        JSONObject data = (JSONObject) JSONObject.toJSON(ImQqInfo);
        return data;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }
}
