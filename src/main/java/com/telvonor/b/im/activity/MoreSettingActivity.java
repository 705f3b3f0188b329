package com.telvonor.b.im.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.bean.FriendBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;

import java.util.HashMap;

/**
 * 聊天对象的更多设置：星标朋友、黑名单、举报
 */
public class MoreSettingActivity extends BActivity {
    private String account;
    private CompoundButton swStar;
    private CompoundButton swBlack;

    public static void start(Context context, String account) {
        context.startActivity(new Intent(context, MoreSettingActivity.class).putExtra("account", account));
    }

    /**
     * 服务端加入/移出黑名单成功后同步云信黑名单（云信不再投递被拉黑账号的消息），结束后执行 after
     */
    static void setBlack(String account, boolean black, Runnable after) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("beBlackUserId", account);
        (black ? ApiUtil.joinBlackList(map) : ApiUtil.removeBlackList(Integer.parseInt(account))).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> bean) {
                FriendService service = NIMClient.getService(FriendService.class);
                if (black) {
                    service.addToBlackList(account);
                } else {
                    service.removeFromBlackList(account);
                }
            }

            @Override
            public void onComplete() {
                after.run();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_setting;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        account = getIntent().getStringExtra("account");
        swStar = findViewById(R.id.sw_star);
        swBlack = findViewById(R.id.sw_black);
        swStar.setOnClickListener(v -> setStar(swStar.isChecked()));
        swBlack.setOnClickListener(v -> setBlack(account, swBlack.isChecked(), this::showBlack));
        findViewById(R.id.tv_report).setOnClickListener(v -> forward(ReportActivity.class, account));
    }

    @Override
    protected void initData() {
        showBlack();
        loadStar();
    }

    private void showBlack() {
        swBlack.setChecked(NIMClient.getService(FriendService.class).isInBlackList(account));
    }

    /**
     * 星标朋友列表中有该账号即为星标
     */
    private void loadStar() {
        ApiUtil.getFriendList(2).enqueue(new BSaveCallBack<BaseBean<CommonList<FriendBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<FriendBean>> bean) {
                boolean star = false;
                for (FriendBean friend : bean.getresult().getList()) {
                    star |= account.equals(friend.getId());
                }
                swStar.setChecked(star);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void setStar(boolean star) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("beStarUserId", account);
        map.put("isStar", star ? 1 : 0);
        ApiUtil.setStar(map).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> bean) {
            }

            @Override
            public void onComplete() {
                loadStar();
            }
        });
    }
}
