package com.telvonor.b.im.mixpush;

import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler;

/**
 * 第三方推送的回调：使用云信默认处理
 */
public class DemoMixPushMessageHandler implements MixPushMessageHandler {
}
