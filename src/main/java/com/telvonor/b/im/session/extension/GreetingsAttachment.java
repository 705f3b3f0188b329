/*
 * Greeting attachment of type GREETINGS that carries a single catalog string, stored in the data
 * object under the key catalog.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 问候语
 */

public class GreetingsAttachment extends CustomAttachment {
    private final String KEY_CATALOG = "catalog";

    private String catalog;

    public GreetingsAttachment(){
        super(CustomAttachmentType.GREETINGS);
    }

    public GreetingsAttachment(String catalog) {
        this();
        this.catalog = catalog;
    }
    @Override
    protected void parseData(JSONObject data) {
        // A missing catalog key sets the field to null, and any other keys in the data object are
        // dropped.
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
