// Stand-in for the NetEase NIM UIKit's P2P session screen (not served): the messages through the registered view holders, the session's actions and a text input.
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class P2PMessageActivity extends UI implements ModuleProxy {
    private static SessionCustomization next;
    private String account;
    private SessionCustomization customization;
    private MsgAdapter adapter;
    private LinearLayout list;
    private final List<IMMessage> items = new ArrayList<>();
    private final Observer<List<RecentContact>> recentObserver = r -> refresh();
    private final Observer<IMMessage> panel = m -> {
        if (account.equals(m.getSessionId())) {
            items.add(m);
            adapter.render(list, items);
        }
    };

    public static void start(Context context, String account, SessionCustomization customization) {
        next = customization;
        Intent intent = new Intent(context, P2PMessageActivity.class).putExtra("account", account);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("account");
        customization = next != null ? next : new SessionCustomization();
        Container container = new Container(this, account, SessionTypeEnum.P2P, this);
        adapter = new MsgAdapter(container);
        LinearLayout root = row(LinearLayout.VERTICAL);
        root.setBackgroundColor(customization.backgroundColor);
        LinearLayout bar = row(LinearLayout.HORIZONTAL);
        TextView title = new TextView(this);
        title.setText(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
        if (customization.buttons != null) for (SessionCustomization.OptionsButton b : customization.buttons) {
            ImageView icon = new ImageView(this);
            icon.setImageResource(b.iconId);
            icon.setOnClickListener(v -> b.onClick(this, v, account));
            bar.addView(icon);
        }
        root.addView(bar);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list = row(LinearLayout.VERTICAL));
        root.addView(scroll, new LinearLayout.LayoutParams(-1, 0, 1));
        LinearLayout actions = row(LinearLayout.HORIZONTAL);
        if (customization.actions != null) for (int i = 0; i < customization.actions.size(); i++) {
            BaseAction a = customization.actions.get(i);
            a.bind(container, i);
            TextView t = new TextView(this);
            t.setText(a.titleId);
            t.setCompoundDrawablesWithIntrinsicBounds(0, a.iconResId, 0, 0);
            t.setOnClickListener(v -> a.onClick());
            actions.addView(t);
        }
        root.addView(actions);
        LinearLayout input = row(LinearLayout.HORIZONTAL);
        EditText text = new EditText(this);
        input.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            if (TextUtils.isEmpty(text.getText())) return;
            sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text.getText().toString()));
            text.setText("");
        });
        input.addView(send);
        root.addView(input);
        setContentView(root);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);
        MessageListPanelHelper.getInstance().observe(panel, true);
        refresh();
    }

    private LinearLayout row(int orientation) {
        LinearLayout l = new LinearLayout(this);
        l.setOrientation(orientation);
        return l;
    }

    private void refresh() {
        items.clear();
        items.addAll(NimServer.messages(NimServer.account, account));
        adapter.render(list, items);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NimServer.chatting = account;
        NIMClient.getService(MsgService.class).clearUnreadCount(account, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        NimServer.chatting = null;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
        MessageListPanelHelper.getInstance().observe(panel, false);
        super.onDestroy();
    }

    @Override
    public boolean sendMessage(IMMessage msg) {
        if (!customization.isAllowSendMessage(msg)) return false;
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        customization.onActivityResult(this, requestCode, resultCode, data);
        int i = (requestCode >> 8) - 1;
        if (resultCode == RESULT_OK && customization.actions != null && i >= 0 && i < customization.actions.size())
            customization.actions.get(i).onActivityResult(requestCode & 0xff, resultCode, data);
    }
}
