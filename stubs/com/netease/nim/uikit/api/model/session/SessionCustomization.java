// Stand-in for the NetEase NIM UIKit's SessionCustomization (not served): what P2PMessageActivity shows and checks.
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class SessionCustomization {
    public int backgroundColor;
    public ArrayList<BaseAction> actions;
    public ArrayList<OptionsButton> buttons;
    public boolean withSticker;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public boolean isAllowSendMessage(IMMessage message) {
        return true;
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }

    public abstract static class OptionsButton {
        public int iconId;

        public abstract void onClick(Context context, View view, String sessionId);
    }
}
