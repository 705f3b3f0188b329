package com.telvonor.b.im.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * 消息回执详情：消息内容、接收方与发送时间
 */
public class AckMsgInfoActivity extends BActivity {

    public static void start(Context context, IMMessage message) {
        context.startActivity(new Intent(context, AckMsgInfoActivity.class).putExtra("message", message));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_list;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        setTitle("消息回执");
    }

    @Override
    protected void initData() {
        IMMessage message = (IMMessage) getIntent().getSerializableExtra("message");
        ListView listView = findViewById(R.id.lv_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, Arrays.asList(
                "消息：" + message.getContent(),
                "接收方：" + UserInfoHelper.getUserDisplayName(message.getSessionId()),
                "发送时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(message.getTime())))));
    }
}
