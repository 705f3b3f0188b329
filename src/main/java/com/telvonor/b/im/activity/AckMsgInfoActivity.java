package com.telvonor.b.im.activity;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 消息回执详情：消息内容、接收方与发送时间
 */
public class AckMsgInfoActivity extends ImListActivity {

    public static void start(Context context, IMMessage message) {
        context.startActivity(new Intent(context, AckMsgInfoActivity.class).putExtra("message", message));
    }

    @Override
    protected void initView() {
        initList("消息回执", position -> { });
    }

    @Override
    protected void initData() {
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("message");
        adapter.addAll(
                "消息：" + message.getContent(),
                "接收方：" + UserInfoHelper.getUserDisplayName(message.getSessionId()),
                "发送时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(message.getTime())));
    }
}
