// Stand-in for the NetEase NIM UIKit's MessageListPanelHelper (not served): adds a message to the open session screens.
package com.netease.nim.uikit.business.session.helper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;

import java.util.ArrayList;
import java.util.List;

public class MessageListPanelHelper {
    private static final MessageListPanelHelper instance = new MessageListPanelHelper();
    private final List<Observer<IMMessage>> panels = new ArrayList<>();

    public static MessageListPanelHelper getInstance() {
        return instance;
    }

    public void observe(Observer<IMMessage> panel, boolean register) {
        NimServer.observe(panels, panel, register);
    }

    public void notifyAddMessage(IMMessage message) {
        NimServer.fire(panels, message);
    }
}
