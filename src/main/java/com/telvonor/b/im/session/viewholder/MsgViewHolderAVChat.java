package com.telvonor.b.im.session.viewholder;

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;

/**
 * 音视频通话记录
 */
public class MsgViewHolderAVChat extends MsgViewHolderText {

    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        String type = attachment.getType() == AVChatType.VIDEO ? "[视频电话] " : "[音频电话] ";
        if (attachment.getState() == AVChatRecordState.Success) {
            return type + "通话时长 " + TimeUtil.secToTime(attachment.getDuration());
        }
        return type + (attachment.getState() == AVChatRecordState.Missed ? "未接听" : "已取消");
    }
}
