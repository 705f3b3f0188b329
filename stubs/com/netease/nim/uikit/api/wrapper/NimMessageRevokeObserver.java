// Stand-in for the NetEase NIM UIKit's NimMessageRevokeObserver (not served): no message is revoked on this machine.
package com.netease.nim.uikit.api.wrapper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class NimMessageRevokeObserver implements Observer<IMMessage> {
    @Override
    public void onEvent(IMMessage message) {
    }
}
