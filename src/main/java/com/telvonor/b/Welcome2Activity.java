package com.telvonor.b;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nim.avchatkit.constant.AVChatExtras;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.mixpush.MixPushService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.config.preference.Preferences;
import com.telvonor.b.ui.adapter.ViewPageAdapter;
import com.telvonor.b.utils.AppTipHelper;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.data.IndexActBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Welcome2Activity extends UI {

    private ImageView mIvBg;
    private ImageView mIvIcon;
    private String mPicUrl;
    private int[] guideImgId = new int[]{R.drawable.bg_b_guide_1,R.drawable.bg_b_guide_2,R.drawable.bg_b_guide_3,R.drawable.bg_b_guide_4};
    private String actJumpUrl = "";
    private boolean isShowGuide=false;
    private boolean toAct=false;

    private static final String[] BASIC_PERMISSIONS = new String[]{

            Manifest.permission.READ_PHONE_STATE,
    };
    private static final int BASIC_PERMISSION_REQUEST_CODE = 100;

    private static long SPLASH_SHOWTIME = 1000; // 闪屏时间
    private int defaultSecond = 2;

    //handler处理倒计时显示
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            defaultSecond--;
            if (defaultSecond == 0) {
                showMainActivity(null);
            } else {
                handler.sendEmptyMessageDelayed(1, SPLASH_SHOWTIME);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setBg();
        if (savedInstanceState != null) {
            setIntent(new Intent());
        } else {
            getPre();
            ImCache.setMainTaskLaunching(true);
            requestBasicPermission();
        }
    }

    private void setBg() {
        mIvBg = findViewById(R.id.iv_bg);
        mIvIcon = findViewById(R.id.iv_icon);
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mPicUrl = InfoSaveUtil.getStr(this, "pic_url");

        mIvBg.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(actJumpUrl)&&!isShowGuide) {
                //活动跳转
                Intent intent=new Intent();
                intent.putExtra("intent_type",actJumpUrl);
                intent.putExtra("type","showAct");
                MainActivity.start(this, intent);
                toAct=true;
                finish();
            }
        });

        getActBg();


    }

    private void getActBg() {
        if (isShowGuide){
            return;
        }
        ApiUtil.getWelcomePic().enqueue(new BSaveCallBack<BaseBean<List<IndexActBean>>>() {
            @Override
            public void onSuccessful(BaseBean<List<IndexActBean>> bean) {
                if (bean.getresult().size() > 0 && bean.getresult().get(0).getContentList().size() > 0) {
                    if (bean.getresult().get(0).getActivityType() == 1) {
                        List<IndexActBean.ContentListBean> contentListBeans = bean.getresult().get(0).getContentList();
                        if (contentListBeans.size() > 0) {
                            mPicUrl = "https://oss.example/" + contentListBeans.get(0).getSlideshow();
                            actJumpUrl = contentListBeans.get(0).getContentUrl();
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                if (!TextUtils.isEmpty(mPicUrl)&&(Welcome2Activity.this != null && !Welcome2Activity.this.isFinishing())) {
                    mIvIcon.setVisibility(View.GONE);
                    Glide.with(Welcome2Activity.this).load(mPicUrl).into(mIvBg);
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canAutoLogin() && InfoSaveUtil.isLogin(this)) {
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                    parseNotifyIntent(intent);
                } else if (NIMClient.getService(MixPushService.class).isFCMIntent(intent)) {
                    parseFCMNotifyIntent(NIMClient.getService(MixPushService.class).parseFCMPayload(intent));
                } else if (intent.hasExtra(AVChatExtras.EXTRA_FROM_NOTIFICATION) || intent.hasExtra("INTENT_ACTION_AVCHAT")) {  // 音视频会议
                    parseNormalIntent(intent);
                }
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        Glide.with(getApplicationContext()).pauseRequests();
        ImmersionBar.with(this).destroy();
        ImCache.setMainTaskLaunching(false);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.clear();
    }

    private boolean canAutoLogin() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }

    private void parseNotifyIntent(Intent intent) {
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (messages == null || messages.size() > 1) {
            showMainActivity(null);
        } else {
            showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages.get(0)));
        }
    }

    private void parseFCMNotifyIntent(String payload) {
        Map headers = JSON.parseObject(payload, Map.class);

        String account = (String) headers.get("sessionID");
        String strSessionType = (String) headers.get("sessionType");

        if (account == null || strSessionType == null) {
            showMainActivity(null);

            return;
        }

        SessionTypeEnum sessionType = SessionTypeEnum.typeOfValue(Integer.valueOf(strSessionType));
        IMMessage message = MessageBuilder.createEmptyMessage(account, sessionType, 0);

        showMainActivity(new Intent().putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", message));
    }

    private void parseNormalIntent(Intent intent) {
        showMainActivity(intent);
    }

    private void showMainActivity(Intent extras) {
        if (toAct){
            return;
        }
        MainActivity.start(this, extras);
        finish();
    }

    private void getPre() {
        String dicinfo = InfoSaveUtil.getStr(this, "dic_info");
        if (TextUtils.isEmpty(dicinfo)) {
            //字典默认数据为0，第一次进入app
            getDicInfo(0);
        } else {
            DicBean dicBean = new Gson().fromJson(dicinfo, DicBean.class);
            getDicInfo(dicBean.getDicVersion());
        }
    }

    private void getDicInfo(int version) {

        ApiUtil.getAllDic(version).enqueue(new BSaveCallBack<BaseBean<DicBean>>() {
            @Override
            public void onSuccessful(BaseBean<DicBean> bean) {
                if (bean.getresult().getDicVersion() > version) {
                    InfoSaveUtil.saveStr(Welcome2Activity.this, new Gson().toJson(bean.getresult()), "dic_info");

                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 基本权限管理
     */
    private void requestBasicPermission() {
        AppTipHelper.get(this).isShowTip((tipState -> {
            if (tipState == 1) {
                isShowGuide=true;
                MPermission.with(this)
                        .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                        .permissions(BASIC_PERMISSIONS)
                        .request();
                // 判断是第一次启动应用吗？
                if ("true".equals(InfoSaveUtil.getStr(Welcome2Activity.this, "is_show_splash"))) {
                    // 显示引导页
                    showGuideUI();
                    InfoSaveUtil.saveStr(Welcome2Activity.this, "false", "is_show_splash");
                } else {
                    showMainActivity(null);
                }
            } else if (tipState == 0) {
                handler.sendEmptyMessageDelayed(1, SPLASH_SHOWTIME);
            }
        }));

    }


    /**
     * 显示引导页
     */
    private void showGuideUI() {
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setVisibility(View.VISIBLE);

        List<ImageView> guides = new ArrayList<>();
        for (int i = 0; i < guideImgId.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(guideImgId[i]);
            guides.add(imageView);
        }
        guides.get(guides.size() - 1).setOnClickListener(view -> {
            showMainActivity(null);
        });
        ViewPageAdapter adapter = new ViewPageAdapter(guides);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
