// Stand-in for the NetEase NIM UIKit's MessageAudioControl (not served): no audio messages are played here; the mode is kept.
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

import com.netease.nim.uikit.business.preference.UserPreferences;

public class MessageAudioControl {
    private static final MessageAudioControl instance = new MessageAudioControl();

    public static MessageAudioControl getInstance(Context context) {
        return instance;
    }

    public void setEarPhoneModeEnable(boolean enable) {
        UserPreferences.setEarPhoneModeEnable(enable);
    }
}
