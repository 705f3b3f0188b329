package com.telvonor.b.im.session.search;

import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.telvonor.b.R;
import com.telvonor.b.im.activity.MessageHistoryActivity;

/**
 * 搜索一个会话的聊天记录
 */
public class SearchMessageActivity extends MessageHistoryActivity {

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        context.startActivity(new Intent(context, SearchMessageActivity.class).putExtra("account", sessionId));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(R.string.message_search_title);
        enableSearch();
    }
}
