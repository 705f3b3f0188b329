// Stand-in for the NetEase NIM SDK's MsgServiceObserve (not served): observers of the in-memory NimServer.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class MsgServiceObserve {
    public void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        NimServer.observe(NimServer.recentObservers, observer, register);
    }

    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        // no message is revoked on this machine
    }
}
