package com.telvonor.b.im.session.action;

import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.telvonor.b.R;

/**
 * 消息面板扩展 - 音视频通话
 */
public class AVChatAction extends BaseAction {
    /** 从会话内发起的呼叫 */
    private static final int SOURCE_INTERNAL = 0;

    private final AVChatType avChatType;

    public AVChatAction(AVChatType avChatType) {
        super(R.drawable.icon_24px_headset_mic, R.string.input_panel_audio_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        AVChatKit.outgoingCall(getActivity(), getAccount(), UserInfoHelper.getUserDisplayName(getAccount()), avChatType.getValue(), SOURCE_INTERNAL);
    }
}
