// Stand-in for the NetEase NIM SDK's MixPushMessageHandler (not served): no vendor push reaches this machine.
package com.netease.nimlib.sdk.mixpush;

public interface MixPushMessageHandler {
}
