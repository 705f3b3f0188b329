// Stand-in for the NetEase NIM SDK's MsgDirectionEnum (not served).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
