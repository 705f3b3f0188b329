// Stand-in for the NetEase NIM SDK's NIMPushClient (not served): records the handler.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static MixPushMessageHandler handler;

    public static void registerMixPushMessageHandler(MixPushMessageHandler h) {
        handler = h;
    }
}
