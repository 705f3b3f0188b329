package com.telvonor.b.im.mixpush;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

/**
 * 第三方推送的回调：本机没有厂商推送到达
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {
}
