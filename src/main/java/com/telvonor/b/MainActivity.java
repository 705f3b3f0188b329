package com.telvonor.b;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.next.easynavigation.view.EasyNavigationBar;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.common.BLazyFragment;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.config.preference.Preferences;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.ui.fragment.DiscoveryFragment;
import com.telvonor.b.ui.fragment.HomeFragment;
import com.telvonor.b.ui.fragment.ManageFragment;
import com.telvonor.b.ui.fragment.MessageFragment;
import com.telvonor.b.ui.fragment.MyFragment;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.Constants;

import java.util.Arrays;

/**
 * 主界面：底部导航（首页、管理、消息、我的、发现）
 */
public class MainActivity extends BActivity {

    private static final String NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    private final String[] tabText = {"首页", "管理", "消息", "我的", "发现"};
    private EasyNavigationBar navigationBar;

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * 退出登录：清除登录信息和云信登录，回到主界面（quit 时再去登录）
     */
    public static void logout(Context context, boolean quit) {
        clearLogin(context);
        start(context, new Intent().putExtra(Constants.LOGIN_OUT, quit));
    }

    private static void clearLogin(Context context) {
        InfoSaveUtil.clearAllInfo(context);
        Preferences.saveUserToken("");
        NimUIKit.logout();
        ImCache.clear();
    }

    public EasyNavigationBar getNavigationBar() {
        return navigationBar;
    }

    public void selectTab(int position) {
        navigationBar.selectTab(position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        int[] normalIcon = new int[tabText.length];
        int[] selectIcon = new int[tabText.length];
        Arrays.fill(normalIcon, R.drawable.tab_normal);
        Arrays.fill(selectIcon, R.drawable.tab_select);
        navigationBar = findViewById(R.id.navigation_bar);
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(Arrays.<Fragment>asList(HomeFragment.newInstance(), ManageFragment.newInstance(),
                        MessageFragment.newInstance(), MyFragment.newInstance(), DiscoveryFragment.newInstance()))
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener((view, position) -> {
                    // 管理、消息需要先登录
                    if ((position == 1 || position == 2) && !InfoSaveUtil.isLogin(this)) {
                        forward(LoginActivity.class, tabText[position]);
                        return true;
                    }
                    return false;
                })
                .build();
    }

    @Override
    protected void initData() {
        onIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onIntent(intent);
    }

    private void onIntent(Intent intent) {
        String type = intent.getStringExtra(Constants.INTENT_TYPE);
        if (intent.getBooleanExtra(Constants.LOGIN_OUT, false)) {
            // 登录失效
            clearLogin(this);
            selectTab(0);
            forward(LoginActivity.class, "");
        } else if ("JUMP_RESUME".equals(type)) {
            // 外链打开简历
            startActivity(new Intent(this, ResumeDetailsActivity.class).putExtra(Constants.INTENT_TYPE, "resume_info")
                    .putExtra("id", intent.getData().getQueryParameter("id")));
        } else if ("showAct".equals(intent.getStringExtra(Constants.INTENT_TYPE2))) {
            // 启动页活动
            forward(WebActivity.class, type);
        } else if (Constants.LOGIN_SUCCESS_USE_CODE.equals(type) || Constants.LOGIN_SUCCESS_USE_PWD.equals(type)) {
            // 登录后检查资料，不完整时去绑定公司
            ApiUtil.getMyInfo().enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
                @Override
                public void onSuccessful(BaseBean<MyInfo> bean) {
                    InfoSaveUtil.saveMyInfo(MainActivity.this, bean.getresult());
                }

                @Override
                public void onComplete() {
                }
            });
        } else if (intent.hasExtra(NOTIFY_CONTENT)) {
            // 点击消息通知
            selectTab(2);
            SessionHelper.startP2PSession(this, ((IMMessage) intent.getSerializableExtra(NOTIFY_CONTENT)).getSessionId());
        } else if (type != null) {
            selectTab(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BLazyFragment && fragment.isVisible()
                    && ((BLazyFragment<?>) fragment).onKeyDown(keyCode, event)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
