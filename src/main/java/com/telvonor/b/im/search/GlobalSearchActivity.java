package com.telvonor.b.im.search;

import android.content.Context;
import android.content.Intent;

import com.telvonor.b.im.activity.MessageHistoryActivity;

/**
 * 全局搜索：按联系人名或内容搜索全部最近会话的消息
 */
public class GlobalSearchActivity extends MessageHistoryActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, GlobalSearchActivity.class));
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("搜索");
        enableSearch();
    }
}
