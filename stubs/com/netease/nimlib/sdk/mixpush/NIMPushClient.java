// Stand-in for the NetEase NIM SDK's NIMPushClient (not served): no vendor push reaches this machine.
package com.netease.nimlib.sdk.mixpush;

public class NIMPushClient {
    public static void registerMixPushMessageHandler(MixPushMessageHandler h) {
    }
}
