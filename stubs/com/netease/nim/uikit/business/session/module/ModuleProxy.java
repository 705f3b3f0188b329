// Stand-in for the NetEase NIM UIKit's ModuleProxy (not served).
package com.netease.nim.uikit.business.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);
}
