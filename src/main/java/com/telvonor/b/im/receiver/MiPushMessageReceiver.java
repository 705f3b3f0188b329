/*
 * Accepts broadcasts and takes no action: every method body is empty, so each call returns without
 * reading its arguments.
 */
package com.telvonor.b.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

/**
 * 小米推送消息接收广播
 */
public class MiPushMessageReceiver extends BroadcastReceiver {

    /**
     * Being final, subclasses cannot change this, and each delivered intent is simply dropped.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    /**
     * Unlike onReceive, this and the callbacks below can be overridden, and each defaults to no
     * action.
     */
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
