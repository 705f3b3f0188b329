// Stand-in for the NetEase AVChatKit's HeadImageView (not served): shows the user's avatar through Glide.
package com.netease.nim.avchatkit.common.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

public class HeadImageView extends AppCompatImageView {
    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadBuddyAvatar(String account) {
        UserInfo info = AVChatKit.userInfoProvider == null ? null : AVChatKit.userInfoProvider.getUserInfo(account);
        if (info != null && !TextUtils.isEmpty(info.getAvatar())) Glide.with(getContext()).load(info.getAvatar()).into(this);
    }
}
