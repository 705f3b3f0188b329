package com.telvonor.b.im.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.telvonor.b.R;
import com.telvonor.b.im.session.SessionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天记录：列出会话（未传账号时为全部最近会话）的消息，点击进入该会话；搜索页在此之上按关键字筛选
 */
public class MessageHistoryActivity extends ImListActivity {
    private final List<IMMessage> messages = new ArrayList<>();
    private final List<IMMessage> shown = new ArrayList<>();

    public static void start(Context context, String sessionId, SessionTypeEnum sessionType) {
        context.startActivity(new Intent(context, MessageHistoryActivity.class).putExtra("account", sessionId));
    }

    @Override
    protected void initView() {
        initList(getString(R.string.message_history_query), position -> SessionHelper.startP2PSession(this, shown.get(position).getSessionId()));
    }

    @Override
    protected void initData() {
        String account = getIntent().getStringExtra("account");
        if (account != null) {
            load(account);
        } else {
            for (RecentContact recent : NIMClient.getService(MsgService.class).queryRecentContactsBlock()) {
                load(recent.getContactId());
            }
        }
        show("");
    }

    private void load(String account) {
        IMMessage anchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis());
        messages.addAll(NIMClient.getService(MsgService.class).queryMessageListExBlock(anchor, QueryDirectionEnum.QUERY_OLD, 500, true));
    }

    /**
     * 显示“发送者：内容”中含有关键字的消息
     */
    private void show(String keyword) {
        shown.clear();
        adapter.clear();
        for (IMMessage message : messages) {
            String line = UserInfoHelper.getUserDisplayName(message.getFromAccount()) + "：" + (message.getContent() == null ? "" : message.getContent());
            if (line.contains(keyword)) {
                shown.add(message);
                adapter.add(line);
            }
        }
    }

    protected void enableSearch() {
        EditText etSearch = findViewById(R.id.et_search);
        etSearch.setVisibility(View.VISIBLE);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString().trim());
            }
        });
    }
}
