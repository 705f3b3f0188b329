/*
 * Resume-state attachment of type POST_RESUME_STATE. It stores and sends one catalog string in the
 * same way as GreetingsAttachment, but under a different type code.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 *  状态
 */

public class ResumeStateAttachment extends CustomAttachment {
    private final String KEY_CATALOG = "catalog";

    private String catalog;

    public ResumeStateAttachment(){
        super(CustomAttachmentType.POST_RESUME_STATE);
    }

    public ResumeStateAttachment(String catalog) {
        this();
        this.catalog = catalog;
    }
    @Override
    protected void parseData(JSONObject data) {
        // A missing catalog key leaves the field null, and other keys are discarded.
        this.catalog = data.getString(KEY_CATALOG);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_CATALOG,catalog);
        return data;
    }

    public String getCatalog() {
        return catalog;
    }
}
