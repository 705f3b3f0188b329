/*
 * Account settings screen: it binds the views, shows the app version and a new-version marker, and
 * keeps the earphone switch in sync with the NIM audio settings. Each time it resumes, it
 * refetches the user's info to fill the recruitment row. All row taps go through onViewClicked.
 * Logout asks for confirmation first, and local and IM state are cleared only after the server
 * call succeeds.
 */
package com.telvonor.b.ui.activity.my;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.preference.UserPreferences;
import com.netease.nim.uikit.business.session.audio.MessageAudioControl;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.activity.BlackListActivity;
import com.telvonor.b.ui.activity.login.UpdatePwdActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.AppUpdateHelper;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.helper.ActivityStackManager;
import com.telvonor.base.widget.SwitchButton;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MessageDialog;

public class SettingActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.voice)
    SwitchButton voice;
    @BindView(R.id.black_list)
    TwoTvBar blackList;
    @BindView(R.id.pwd)
    TwoTvBar pwd;
    @BindView(R.id.tt_rti)
    TwoTvBar ttRti;
    @BindView(R.id.tv_version)
    TextView version;
    @BindView(R.id.logout)
    TextView logout;
    @BindView(R.id.iv_new_version)
    ImageView mIvNew;
    /**
     * Gates the password row tap; initView sets it to true, so once the view is initialized that
     * row always opens UpdatePwdActivity.
     */
    private boolean isSetPwd = false;
    /**
     * Drives the mIvNew marker and is recomputed from the stored value whenever setTipUI or
     * initView runs.
     */
    private boolean isNeedTip = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        pwd.setRightHint("去修改");
        isSetPwd = true;
        // The label is built from fixed text, giving "V 1.2.41", and is not read from the stored
        // value below.
        version.setText(new StringBuilder().append("V").append(" ").append("1.2.41"));
        // Integer.parseInt throws NumberFormatException if the stored string is not numeric; an
        // empty or missing value hides the marker instead.
        String appVersion = InfoSaveUtil.getStr(getActivity(), "app_code_version");
        if (!TextUtils.isEmpty(appVersion)) {
            // Example: a stored "25" shows the marker, while "24" hides it.
            isNeedTip = Integer.parseInt(appVersion) > 24;
        } else {
            isNeedTip = false;
        }
        mIvNew.setVisibility(isNeedTip ? View.VISIBLE : View.GONE);
        // setTipUI re-reads the same stored value, so here it reaches the same result again.
        setTipUI();
    }

    /**
     * Re-reads "app_code_version" at call time, so the marker follows whatever value is stored
     * when the version row is tapped.
     */
    private void setTipUI() {
        String appVersion = InfoSaveUtil.getStr(getActivity(), "app_code_version");
        if (!TextUtils.isEmpty(appVersion)) {
            isNeedTip = Integer.parseInt(appVersion) > 24;
        } else {
            isNeedTip = false;
        }
        mIvNew.setVisibility(isNeedTip ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        // initVoice sets the switch state before attaching the listener, so the initial setChecked
        // cannot reach the listener.
        initVoice();
    }

    /**
     * R.id.version is the version row; the tv_version label inside it is bound only as a field and
     * has no click of its own.
     */
    @OnClick({R.id.black_list,R.id.version,R.id.pwd,R.id.logout,R.id.tv_web1,R.id.tv_web2,R.id.tt_rti})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.version:
                AppUpdateHelper.isNeedUpdate(this,true);
                // Runs right after the update check is started, so it reflects the stored value at
                // that moment.
                setTipUI();
                break;
            case R.id.black_list:
                forward(BlackListActivity.class,"SettingActivity");
                break;
            case R.id.pwd:
                // isSetPwd is always true after initView, so this check passes for every tap made
                // after the view is set up.
                if (isSetPwd){
                    forward(UpdatePwdActivity.class,"");
                }
                break;
            case R.id.logout:
                logout();
                break;
            case R.id.tv_web1:
                forward(WebActivity.class,"https://company.example/static/webApp/agreement.html");
                break;
            case R.id.tv_web2:
                forward(WebActivity.class,"https://company.example/static/webApp/privacy.html");
                break;
            case R.id.tt_rti:
                forward(RecruitmentSetActivity.class,"update");
                break;
            default:
                break;
        }

    }
    /**
     * The request is sent on every resume, so returning from RecruitmentSetActivity shows the
     * recruitment state as fetched again.
     */
    @Override
    protected void onResume() {
        /**
         * 获取用户信息
         */
        ApiUtil.getMyInfo().enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
            @Override
            public void onSuccessful(BaseBean<MyInfo> o) {
                // The result is saved before the null check, so a null result is passed to
                // saveMyInfo as well.
                InfoSaveUtil.saveMyInfo(SettingActivity.this.getActivity(), o.getresult());
                if (o.getresult() != null) {
                    String content;
                    // A recruit status of 0 shows fixed placeholder text; any other status shows
                    // the position name.
                    if (o.getresult().getRecruitStatus() == 0) {
                        content = "暂无意向";
                    } else {
                        content = o.getresult().getPositionName();
                    }
                    ttRti.setRightText(content);
                }
            }
            @Override
            public void onComplete() {
            }
        });
        // The request is asynchronous, so calling super after enqueuing does not delay its
        // callback.
        super.onResume();
    }

    private void initVoice() {
        voice.setChecked(UserPreferences.isEarPhoneModeEnable());
        // Both the NIM setting and the audio controller are updated, so playback mode follows the
        // switch at once.
        voice.setOnCheckedChangeListener((button, checked) -> {
            NimUIKit.setEarPhoneModeEnable(checked); // 设置语音消息播放模式
            MessageAudioControl.getInstance(SettingActivity.this).setEarPhoneModeEnable(checked); // 同步设置音频播放模式
        });


    }

    /**
     * 退出登录
     */
    private void logout() {
        // 询问退出
        new MessageDialog.Builder(this)
                .setTitle("确定要退出登录？")
                .setConfirm("退出")
                .setCancel("取消")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // The loading indicator is paired with showComplete in onComplete.
                        showLoading("正在退出登录...");
                        ApiUtil.logout().enqueue(new BSaveCallBack<BaseBean>() {
                            @Override
                            public void onSuccessful(BaseBean o) {
                                // Local data, the IM session and ImCache are cleared only on
                                // success, so a failed request leaves the user logged in.
                                toast(getString(R.string.logout_success));
                                InfoSaveUtil.clearAllInfo(getActivity());
                                NimUIKit.logout();
                                ImCache.clear();
                                // MainActivity is started before the stack is cleared, and
                                // MainActivity.class is passed to finishAllActivities.
                                forward(MainActivity.class,"");
                                ActivityStackManager.getInstance().finishAllActivities(MainActivity.class);
                            }

                            @Override
                            public void onComplete() {
                                showComplete();
                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }
}
