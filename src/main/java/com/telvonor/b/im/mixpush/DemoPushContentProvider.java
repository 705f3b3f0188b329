package com.telvonor.b.im.mixpush;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

/**
 * 自定义推送文案：使用云信默认文案
 */
public class DemoPushContentProvider implements CustomPushContentProvider {
}
