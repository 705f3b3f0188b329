/*
 * Resume attachment of type RESUME that carries one string under the key value.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 简历
 */

public class ResumeAttachment extends CustomAttachment {
    private final String VALUE = "value";

    private String value;

    public ResumeAttachment(){
        super(CustomAttachmentType.RESUME);
    }

    public ResumeAttachment(String value) {
        this();
        this.value = value;
    }
    @Override
    protected void parseData(JSONObject data) {
        // Only the value key is read; other keys in the data object are dropped and are not sent
        // again.
        this.value = data.getString(VALUE);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(VALUE,value);
        return data;
    }

    public String getValue() {
        return value;
    }
}
