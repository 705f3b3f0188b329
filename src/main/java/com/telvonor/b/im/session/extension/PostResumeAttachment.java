/*
 * Resume delivery attachment of type POST_RESUME. It stores its data object as JSON text and
 * rebuilds it through PostResumeInfo for sending.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvonor.b.im.session.bean.PostResumeInfo;

/**
 * 简历投递
 */

public class PostResumeAttachment extends CustomAttachment {

    private String resume;

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public PostResumeAttachment() {
        super(CustomAttachmentType.POST_RESUME);
    }

    public PostResumeAttachment(String resume) {
        this();
        this.resume = resume;
    }


    @Override
    protected void parseData(JSONObject data) {
        // Keeps the data object as compact JSON text. Text given through setResume or the string
        // constructor must use the same form for packData to parse it.
        this.resume = data.toJSONString();
    }

    @Override
    protected JSONObject packData() {
        Gson gson = new Gson();
        // Keys not declared on PostResumeInfo are lost in this round trip. A null string makes the
        // envelope omit the result key.
        PostResumeInfo info =gson.fromJson(resume, PostResumeInfo.class);
        JSONObject data = (JSONObject) JSONObject.toJSON(info);
        return data;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }
}
