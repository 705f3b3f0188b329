// Stand-in for the NetEase AVChatKit's AVChatExtras (not served).
package com.netease.nim.avchatkit.constant;

public class AVChatExtras {
    public static final String EXTRA_FROM_NOTIFICATION = "from_notification";
}
