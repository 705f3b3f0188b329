/*
 * Converts between the attachment JSON envelope and CustomAttachment subclasses. parse reads a
 * numeric type and a nested result object, picks a subclass by type, and lets that subclass fill
 * itself from the object. packData builds the same envelope for sending, and
 * CustomAttachment.toJson calls it.
 */
package com.telvonor.b.im.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "result";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        try {
            JSONObject object = JSON.parseObject(json);
            // The type is read as a string and then parsed, so both 20 and "20" work. A missing or
            // non-numeric type throws, is caught below, and makes parse return null.
            int type = Integer.parseInt(object.getString(KEY_TYPE));
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case CustomAttachmentType.Sticker:
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.ANTI_FRAUD_GUIDE:
                    attachment = new GuideAttachment();
                    break;
                case CustomAttachmentType.HEAD_RESUME:
                    attachment = new HeadResumeAttachment();
                    break;
                case CustomAttachmentType.RESUME:
                    attachment = new ResumeAttachment();
                    break;
                case CustomAttachmentType.ENTERPRISE_QQ:
                    attachment = new QQAttachment();
                    break;
                case CustomAttachmentType.GREETINGS:
                    attachment = new GreetingsAttachment();
                    break;
                case CustomAttachmentType.SYSTEM:
                    attachment = new SystemAttachment();
                    break;
                case CustomAttachmentType.POST_RESUME:
                    attachment = new PostResumeAttachment();
                    break;
                case CustomAttachmentType.POST_RESUME_STATE:
                    attachment = new ResumeStateAttachment();
                    break;
                // Types with no case here, such as Guess, SnapChat and RTS, leave attachment null,
                // so parse returns null.
                default:
                    break;
            }
            // If fromJson throws, the catch still returns the attachment already created, with
            // whatever fields it had set.
            if (attachment != null)
                attachment.fromJson(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return attachment;
    }

    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // With null data the result key is left out; for example, type 20 with null data gives
        // {"type":20}.
        if (data != null)
            object.put(KEY_DATA, data);
        return object.toJSONString();
    }
}
