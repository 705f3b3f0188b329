package com.telvonor.b.im.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * 在线状态文案：本应用不展示对方在线状态
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
}
