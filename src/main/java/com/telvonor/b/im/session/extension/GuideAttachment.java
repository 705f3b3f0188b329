/*
 * Anti-fraud guide attachment of type ANTI_FRAUD_GUIDE. It keeps its whole data object as a JSON
 * string and rebuilds the object for sending by passing that string through the PromptInfo class.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvonor.base.data.PromptInfo;

/**
 * 防诈骗公告
 */

public class GuideAttachment extends CustomAttachment {

    private String promptInfo;

    public String getPromptInfo() {
        return promptInfo;
    }

    public void setPromptInfo(String promptInfo) {
        this.promptInfo = promptInfo;
    }

    public GuideAttachment() {
        super(CustomAttachmentType.ANTI_FRAUD_GUIDE);
    }
    public GuideAttachment(String promptInfo) {
        this();
        this.promptInfo = promptInfo;
    }

    @Override
    protected void parseData(JSONObject data) {
        promptInfo = data.toString();
    }

    @Override
    protected JSONObject packData() {
        Gson gson = new Gson();
        // The round trip through PromptInfo keeps only the keys that class declares. A null string
        // yields null data, so the result key is omitted from the envelope.
        PromptInfo info =gson.fromJson(promptInfo, PromptInfo.class);
        JSONObject data = (JSONObject) JSONObject.toJSON(info);
        return data;
    }
}
