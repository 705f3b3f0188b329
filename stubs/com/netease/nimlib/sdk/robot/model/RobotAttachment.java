// Stand-in for the NetEase NIM SDK's RobotAttachment (not served): there are no robots on this machine.
package com.netease.nimlib.sdk.robot.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class RobotAttachment implements MsgAttachment {
    public boolean isRobotSend() {
        return false;
    }

    @Override
    public String toJson(boolean send) {
        return "{}";
    }
}
