// Stand-in for the NetEase NIM SDK's MsgStatusEnum (not served).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgStatusEnum {
    success
}
