/*
 * Header resume attachment of type HEAD_RESUME. It holds its data object as a JSON string and
 * converts it through ResumeInfo when the attachment is sent.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvonor.b.im.session.bean.ResumeInfo;

public class HeadResumeAttachment extends CustomAttachment {
    private String resume;

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public HeadResumeAttachment() {
        super(CustomAttachmentType.HEAD_RESUME);
    }

    public HeadResumeAttachment(String resume) {
        this();
        this.resume = resume;
    }

    @Override
    protected void parseData(JSONObject data) {
        resume = data.toString();
    }

    @Override
    protected JSONObject packData() {
        Gson gson = new Gson();
        // Only keys declared on ResumeInfo survive. A null resume string gives null data, which
        // leaves the result key out of the envelope.
        ResumeInfo info =gson.fromJson(resume, ResumeInfo.class);
        JSONObject data = (JSONObject) JSONObject.toJSON(info);
        return data;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }
}
