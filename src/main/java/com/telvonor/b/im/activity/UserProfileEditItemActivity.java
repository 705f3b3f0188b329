package com.telvonor.b.im.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改好友备注名（key 7 为备注名，本页只编辑此项）
 */
public class UserProfileEditItemActivity extends BActivity {
    private String account;
    private EditText etAlias;

    public static void startActivity(Context context, int key, String account) {
        context.startActivity(new Intent(context, UserProfileEditItemActivity.class).putExtra("account", account));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_profile_edit_item;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        account = getIntent().getStringExtra("account");
        etAlias = findViewById(R.id.et_alias);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        Friend friend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
        if (friend != null) {
            etAlias.setText(friend.getAlias());
        }
    }

    private void save() {
        String alias = etAlias.getText().toString().trim();
        ApiUtil.setFriendAlias(alias, account).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> bean) {
                Map<FriendFieldEnum, Object> map = new HashMap<>();
                map.put(FriendFieldEnum.ALIAS, alias);
                NIMClient.getService(FriendService.class).updateFriendFields(account, map);
                toast("备注修改成功");
                finish();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
