// Stand-in for the NetEase NIM UIKit's MessageAudioControl (not served): no audio messages are played here (NimUIKit keeps the ear-phone mode).
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

public class MessageAudioControl {
    private static final MessageAudioControl instance = new MessageAudioControl();

    public static MessageAudioControl getInstance(Context context) {
        return instance;
    }

    public void setEarPhoneModeEnable(boolean enable) {
    }
}
