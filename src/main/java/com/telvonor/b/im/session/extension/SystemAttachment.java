/*
 * System notice attachment of type SYSTEM. It stores its data object as JSON text and reads that
 * text through SystemInfo, both to build the data for sending and to build a display title.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.telvonor.b.im.session.bean.SystemInfo;

public class SystemAttachment extends CustomAttachment {

    private String system;

    public String getSystem() {
        return system;
    }

    /**
     * Parses the stored text on each call and joins title and subtitle with a colon; for example,
     * title Offer and subtitle Sent give Offer:Sent. The text must already be set.
     */
    public String getTitle(){
        Gson gson = new Gson();
        SystemInfo info =gson.fromJson(system, SystemInfo.class);
        return info.getTitle()+":"+info.getSubtitle();
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public SystemAttachment() {
        super(CustomAttachmentType.SYSTEM);
    }

    public SystemAttachment(String system) {
        this();
        this.system = system;
    }

    @Override
    protected void parseData(JSONObject data) {
        system = data.toString();
    }

    @Override
    protected JSONObject packData() {
        Gson gson = new Gson();
        // Keys not declared on SystemInfo are lost when the object is rebuilt for sending.
        SystemInfo info =gson.fromJson(system, SystemInfo.class);
        JSONObject data = (JSONObject) JSONObject.toJSON(info);
        return data;
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }
}
