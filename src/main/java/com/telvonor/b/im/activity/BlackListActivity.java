package com.telvonor.b.im.activity;

import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

/**
 * 黑名单：点击一项将其移出黑名单
 */
public class BlackListActivity extends ImListActivity {
    private List<String> accounts;

    @Override
    protected void initView() {
        initList("黑名单", position -> MoreSettingActivity.setBlack(accounts.get(position), false, this::initData));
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
