package com.telvonor.b.im.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;

import java.util.List;

/**
 * 黑名单：点击一项将其移出黑名单
 */
public class BlackListActivity extends BActivity {
    private List<String> accounts;
    private ArrayAdapter<String> adapter;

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
        setTitle("黑名单");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.lv_list);
        listView.setEmptyView(findViewById(R.id.tv_empty));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> MoreSettingActivity.setBlack(accounts.get(position), false, this::initData));
    }

    @Override
    protected void initData() {
        accounts = NIMClient.getService(FriendService.class).getBlackList();
        adapter.clear();
        for (String account : accounts) {
            adapter.add(UserInfoHelper.getUserDisplayName(account) + "（点击移出黑名单）");
        }
    }
}
