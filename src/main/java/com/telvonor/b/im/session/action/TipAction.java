/*
 * Adds a chat input-panel button that sends a tip message with fixed text to the current session,
 * with push notifications turned off through a CustomMessageConfig.
 */
package com.telvonor.b.im.session.action;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvonor.b.R;

public class TipAction extends BaseAction {

    public TipAction() {
        super(R.drawable.icon_message_send_recruitment, R.string.tip);
    }

    @Override
    public void onClick() {
        // The tip is created empty, so its text must be set with setContent before sending.
        IMMessage message = MessageBuilder.createTipMessage(getAccount(), getSessionType());

        message.setContent("一条Tip测试消息");
        CustomMessageConfig config = new CustomMessageConfig();
        config.enablePush = false; // 不推送
        message.setConfig(config);
        sendMessage(message);
    }


}
