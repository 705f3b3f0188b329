// Stand-in for the NetEase NIM SDK's MsgTypeEnum (not served).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, file, avchat, tip, robot, custom
}
