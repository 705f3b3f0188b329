// Stand-in for the NetEase NIM UIKit's DefaultRecentCustomization (not served): a digest by message type.
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nimlib.sdk.msg.model.RecentContact;

public class DefaultRecentCustomization implements RecentCustomization {
    @Override
    public String getDefaultDigest(RecentContact recent) {
        switch (recent.getMsgType()) {
            case text:
            case tip:
                return recent.getContent();
            case file:
                return "[文件]";
            case avchat:
                return "[音视频通话]";
            default:
                return "[自定义消息]";
        }
    }
}
