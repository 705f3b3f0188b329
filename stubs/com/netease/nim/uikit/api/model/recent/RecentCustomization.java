// Stand-in for the NetEase NIM UIKit's RecentCustomization (not served).
package com.netease.nim.uikit.api.model.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

public interface RecentCustomization {
    String getDefaultDigest(RecentContact recent);
}
