/*
 * Shows another user's profile for the account passed to start(), combining names from the
 * NimUIKit user-info provider with details fetched from the app server. initView reads the
 * account, finishing at once when it is empty, then wires all clicks to onClick and enables name
 * editing only for friends. initData fills the name from the provider's cache. onResume refreshes
 * that name, asynchronously if needed, and re-fetches the server profile, so the screen is redrawn
 * each time it returns to the front, including after the edit screen closes. onClick routes taps
 * to name editing, the resume page, a P2P chat, the settings screen or an external chat link.
 */
package com.telvonor.b.im.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.OtherInfoBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.widget.TwoTvBar;

public class OtherInfoActivity extends BActivity implements View.OnClickListener {

    private static final String TAG = OtherInfoActivity.class.getSimpleName();
    @BindView(R.id.tb_title)
    TitleBar titleBar;
    TwoTvBar tbShop;
    private String account;
    TextView tvSend, tvOther;
    @BindView(R.id.tv_update_name)
    TextView tvNameUpdate;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_qq_code)
    TextView tvCode;
    private ImageView ivHead;
    ImageView ivBack, ivMore;
    TextView tvName;
    OtherInfoBean info;

    /**
     * Callers must pass the target account here; initView reads it back under the same "account"
     * key. With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused
     * instead of a second one being stacked.
     */
    public static void start(Context context, String account) {
        Intent intent = new Intent();
        intent.setClass(context, OtherInfoActivity.class);
        intent.putExtra("account", account);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_info2;

    }


    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {

        // Every later step uses this account, so an empty extra ends the screen before any view
        // lookup or network call.
        account = getIntent().getStringExtra("account");
        if (TextUtils.isEmpty(account)) {
            finish();
            return;
        }
        initOrientation();
        ivHead = findViewById(R.id.iv_head);
        ivBack = findViewById(R.id.iv_back);
        ivMore = findViewById(R.id.iv_more);
        tvName = findViewById(R.id.tv_name);
        tvOther = findViewById(R.id.tv_other);
        tbShop = findViewById(R.id.tb_shop);
        tvSend = findViewById(R.id.tv_send);

        // The @BindView fields tvAdd and tvNameUpdate must already be bound when these listeners
        // are set; the other views are looked up just above.
        tvName.setOnClickListener(this::onClick);
        tbShop.setOnClickListener(this::onClick);
        tvSend.setOnClickListener(this::onClick);
        ivBack.setOnClickListener(this::onClick);
        ivMore.setOnClickListener(this::onClick);
        tvAdd.setOnClickListener(this::onClick);
        tvNameUpdate.setOnClickListener(this::onClick);

        // For non-friends the name loses its edit icon and stops taking clicks, and the separate
        // edit label is hidden; friends get both back. Because the check runs only in initView,
        // the state is not re-evaluated on resume.
        if (!NimUIKit.getContactProvider().isMyFriend(account)) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvName.setClickable(false);
            tvName.setEnabled(false);
            tvNameUpdate.setVisibility(View.GONE);
        } else {
            tvNameUpdate.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_gray_edit);
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            tvName.setClickable(true);
            tvName.setEnabled(true);
        }

        // Gives info a non-null value until the first server response replaces it in getData.
        info = new OtherInfoBean();
    }

    /**
     * The account string is parsed as an int for the request, so this needs a numeric account.
     * Each success replaces info and rewrites the contact row, the three-line text and the avatar.
     */
    private void getData(String account) {

        ApiUtil.getOtherInfo(Integer.parseInt(account)).enqueue(new BSaveCallBack<BaseBean<OtherInfoBean>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<OtherInfoBean> bean) {
                info = bean.getresult();

                // The contact row is shown only when getFirmQq is non-empty; the tvAdd handler in
                // onClick later reads the code from tvCode.
                if (TextUtils.isEmpty(info.getFirmQq())) {
                    findViewById(R.id.ll_qq).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.ll_qq).setVisibility(View.VISIBLE);
                    tvCode.setText(info.getFirmQq() + "");
                }

                // Missing alias or user number print "暂无". For example, alias "" and user number
                // "A1" give the lines "昵称: 暂无" and "点雇号：A1".
                tvOther.setText("姓名：" + info.getRealname() + "\n昵称: "
                        + (TextUtils.isEmpty(info.getAlias()) ? "暂无" : (info.getAlias())) + "\n点雇号：" + (!TextUtils.isEmpty(info.getUserNumber()) ? info.getUserNumber() : "暂无"));
                ImageUtils.loadCircleImage(getActivity(), ivHead, info.getAvatar());
            }
        });

    }

    @Override
    protected void initData() {
        // Reads only the provider's cache; if that is empty, nothing is shown until updateUserInfo
        // in onResume fetches the data asynchronously.
        updateUserInfoView(); // 更新用户资料
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // The name text and the edit label both open the same edit screen for this account.
        if (view == tvName || view == tvNameUpdate) {
            UserProfileEditItemActivity.startActivity(this, 7, account);
        } else if (view == tbShop) {
            // The resume screen receives the account as "id", together with the fixed extras
            // "intent_type" and "type".
            Intent i = new Intent(getActivity(), ResumeDetailsActivity.class);
            i.putExtra("intent_type", "resume_info");
            i.putExtra("id", account);
            i.putExtra("type", 0);
            startActivity(i);
        } else if (view == tvSend) {
            SessionHelper.startP2PSession(this, account);
        } else if (view == ivBack) {
            finish();
        } else if (view == ivMore) {
            MoreSettingActivity.start(this, account);
        } else if (view == tvAdd) {
            try {
                // The URI is built from whatever tvCode currently shows, which getData filled. If
                // no installed app handles it, startActivity throws ActivityNotFoundException,
                // which the catch turns into a toast.
                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + tvCode.getText().toString();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(R.string.save);
            }
        }

    }

    /**
     * The title bar's right button does the same as ivMore.
     */
    @Override
    public void onRightClick(View view) {
        MoreSettingActivity.start(this, account);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both refreshes run on every resume, so changes made in other screens appear when the
        // user comes back.
        updateUserInfo();

        getData(account);
    }

    /**
     * Redraws the name from the provider; it returns early while the provider still has no data.
     * For the signed-in user's own account, the title name is replaced by getUserName.
     */
    private void updateUserInfoView() {
        NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(account);
        if (userInfo == null) {
            LogUtil.e(TAG, "userInfo is null when updateUserInfoView");
            return;
        }

        tvName.setText(UserInfoHelper.getUserTitleName(account, SessionTypeEnum.P2P));
        String sign = userInfo.getEmail();
        if (TextUtils.equals(account, ImCache.getAccount())) {
            tvName.setText(UserInfoHelper.getUserName(account));
        }

    }

    /**
     * Draws from the cache when it is filled; otherwise it asks asynchronously and redraws in the
     * callback whatever the result code. The redraw re-reads the provider, so a failed fetch
     * leaves the name unchanged.
     */
    private void updateUserInfo() {
        if (NimUIKit.getUserInfoProvider().getUserInfo(account) != null) {
            updateUserInfoView();
        } else {
            NimUIKit.getUserInfoProvider().getUserInfoAsync(account, (code, result, exception) -> updateUserInfoView());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
