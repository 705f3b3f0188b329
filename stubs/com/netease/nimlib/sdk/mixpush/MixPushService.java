// Stand-in for the NetEase NIM SDK's MixPushService (not served): no vendor push or FCM here.
package com.netease.nimlib.sdk.mixpush;

import android.content.Intent;

public class MixPushService {
    public void enable(boolean enable) {
    }

    public boolean isFCMIntent(Intent intent) {
        return false;
    }

    public String parseFCMPayload(Intent intent) {
        return null;
    }
}
