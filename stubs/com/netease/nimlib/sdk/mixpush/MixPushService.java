// Stand-in for the NetEase NIM SDK's MixPushService (not served): no FCM here; enabling is recorded.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public class MixPushService {
    public boolean enabled;

    public void enable(boolean enable) {
        enabled = enable;
    }

    public boolean isFCMIntent(Intent intent) {
        return false;
    }

    public String parseFCMPayload(Intent intent) {
        return null;
    }
}
