/*
 * Shows the signed-in user's "mine" page: header details (name or phone, account number, avatar,
 * certification state), a four-cell grid of employment-order counts by stage, a received-resume
 * badge and a fixed bottom menu of links. Both lists are built with placeholder items in initView,
 * and getInfoFromServer fills them in later. getInfoFromServer runs from initData, from every
 * onResume and from the "update_personal_data" broadcast. Its response is cached through
 * InfoSaveUtil and passed to setInfo, which fills the header and hands the counts to setUnRead. A
 * top banner and a once-a-day activity dialog are gated by string flags kept in InfoSaveUtil.
 */
package com.telvonor.b.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.next.easynavigation.view.EasyNavigationBar;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.app.App;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.bean.local.MineBottomBean;
import com.telvonor.b.bean.local.WorkBean;
import com.telvonor.b.broadcast.BroadcastManager;
import com.telvonor.b.common.BLazyFragment;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.my.CertificationActivity;
import com.telvonor.b.ui.activity.my.MyListActivity;
import com.telvonor.b.ui.activity.my.PersonalDataActivity;
import com.telvonor.b.ui.activity.my.SettingActivity;
import com.telvonor.b.ui.activity.order.EmploymentActivity;
import com.telvonor.b.ui.activity.wallet.WalletActivity;
import com.telvonor.b.ui.activity.web.OtherActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.ShareSDKUtil;
import com.telvonor.base.data.IndexActBean;
import com.telvonor.base.utils.AndroidUtil;
import com.telvonor.base.utils.BitmapUtils;
import com.telvonor.base.utils.Constants;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.dialog.ActivityDialog;
import com.telvonor.base.widget.dialog.OrderShareDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BLazyFragment<MainActivity> {
    public static final String TAG = "MyFragment";
    @BindView(R.id.rv_my_list)
    RecyclerView recyclerView;
    @BindView(R.id.rv_work_list)
    RecyclerView workRyView;
    @BindView(R.id.t_title)
    Toolbar mToolbar;
    @BindView(R.id.tv_dg_code)
    TextView mTvDgCode;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_verified)
    TextView mTvVer;
    @BindView(R.id.tv_cv_count)
    TextView tvCvCount;
    @BindView(R.id.tv_already_verified)
    TextView mTvAlVer;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.iv_b_top)
    ImageView ivBTop;
    @BindView(R.id.iv_new_version)
    ImageView mIvNew;
    @BindView(R.id.tv_kf)
    TextView mTvKf;
    @BindView(R.id.tv_other)
    TextView mTvOther;

    /**
     * Adapter for the vertical bottom menu; it renders bottomData, and the same list is read again
     * by the click handler.
     */
    private BaseQuickAdapter<MineBottomBean, BaseViewHolder> bottomAdapter;
    private List<MineBottomBean> bottomData = new ArrayList<>();
    private BaseQuickAdapter<WorkBean, BaseViewHolder> workAdapter;
    /**
     * Backing list for the four-cell order grid; setUnRead writes counts into it by index, so its
     * order is fixed by initWorkItem.
     */
    private List<WorkBean> workData = new ArrayList<>();
    /**
     * Holds whether the new-version icon shows, and is then widened to also drive the navigation
     * hint point in setUnRead.
     */
    private boolean isNeedTip = false;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Html.fromHtml gives the label and the number separate colours, with the number in bold,
        // inside one TextView.
        mTvKf.setText(Html
                .fromHtml("<font color=\"#818181\">客服电话：</font><strong><font color=\"#507DB0\">0000-00000000</font></strong>"));
        // Both lists are built here with placeholder data before any server response, so setUnRead
        // can index workData safely once info arrives.
        initBottomItem();
        initWorkItem();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means edits made on screens opened from here show up as soon
        // as the user comes back.
        getInfoFromServer();
    }

    @Override
    protected void initData() {
        // The receiver is registered under the action name and released in onDestroy with the same
        // key, so a profile update sent anywhere refreshes this page.
        BroadcastManager.getInstance(getActivity()).addAction("update_personal_data", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && "update_personal_data".equals(action)) {
                    getInfoFromServer();
                }

            }
        });
        // The "other" entry is hidden, so its onClick case is not reachable through the UI while
        // this line stands.
        mTvOther.setVisibility(View.GONE);
        getMyTop();
        getInfoFromServer();
    }

    /**
     * Reads the cached banner flag; an empty value means the server has not been asked yet. After
     * the first successful answer the flag is cached and the server is not queried again.
     */
    private void getMyTop() {
        String actMyTop = InfoSaveUtil.getStr(getActivity(), Constants.ACT_4_YEARS);
        if (TextUtils.isEmpty(actMyTop)) {
            ApiUtil.getIsInAct()
                    .enqueue(new BSaveCallBack<BaseBean<String>>() {
                        @Override
                        public void onSuccessful(BaseBean<String> response) {
                            // The response can arrive after the fragment has detached;
                            // getActivity() is then null and touching views or preferences would
                            // fail, so the callback stops here.
                            if (getActivity() == null) {
                                return;
                            }
                            // Only the exact string "true" loads the banner; any other result
                            // keeps the image the layout already shows.
                            if ("true".equals(response.getresult())) {
                                ImageUtils.loadRadiusImage(getActivity(), ivBTop, "https://cdn.example/app/b/mine/top.png", 0, R.drawable.bg_mine_b);
                            }
                            // Whatever the server answered is cached, so later calls take the else
                            // branch and decide without a network call.
                            InfoSaveUtil.saveStr(getActivity(), response.getresult(), Constants.ACT_4_YEARS);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            if ("true".equals(actMyTop)) {
                ImageUtils.loadRadiusImage(getActivity(), ivBTop, "https://cdn.example/app/b/mine/top.png", 0, R.drawable.bg_mine_b);
            }
        }
    }

    /**
     * Fills the header from a fresh MyInfo; it is called only from the getMyInfo success callback.
     */
    private void setInfo(final MyInfo result) {
        setCerIsClick(result.getIsCertification());
        // Prefers the real name and falls back to the phone number when the name is empty.
        String nameOrPhone = TextUtils.isEmpty(result.getRealname()) ? result.getPhone() : result.getRealname();
        mTvPhone.setText(nameOrPhone);
        // Longer values get a smaller font so they fit: an 11-character phone number gives 11 > 8,
        // so 18sp, while a 3-character name stays at 22sp.
        mTvPhone.setTextSize(nameOrPhone.length() > 8 ? 18 : 22);

        // An empty user number still shows the label, with nothing after the colon.
        mTvDgCode.setText("应用号:" + (TextUtils.isEmpty(result.getUserNumber()) ? "" : result.getUserNumber()));
        ImageUtils.loadCircleImage(getActivity(), mIvHead, result.getAvatar());
        setUnRead(result);

        // The IM flag is turned into a string by concatenation and stored under "im_chat_boolean".
        InfoSaveUtil.saveStr(getActivity(), result.getBlockIM() + "", "im_chat_boolean");
    }

    /**
     * Switches between the clickable verify button (0) and the already-verified label (1); any
     * other value leaves both views as they were.
     */
    private void setCerIsClick(int res) {
        if (res == 0) {
            mTvVer.setEnabled(true);
            mTvVer.setText(R.string.verified);
            mTvAlVer.setVisibility(View.GONE);
            mTvVer.setVisibility(View.VISIBLE);
        } else if (res == 1) {
            mTvVer.setEnabled(false);
            mTvVer.setText(R.string.already_verified);
            mTvAlVer.setVisibility(View.VISIBLE);
            mTvVer.setVisibility(View.GONE);
        }

    }

    /**
     * Most targets go through startActNeedLogin with a tag; the three MyListActivity entries get
     * "MyFragment1", "MyFragment2" and "MyFragment3", so one activity can tell which list to show.
     */
    @OnClick({R.id.tv_setting, R.id.tv_other, R.id.tv_verified, R.id.tv_phone, R.id.tv_manager, R.id.tv_cv_received,
            R.id.tv_my_collection, R.id.tv_look_all, R.id.iv_head, R.id.tv_call})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                startActNeedLogin(SettingActivity.class, TAG);
                break;
            case R.id.tv_other:
                startActNeedLogin(OtherActivity.class, TAG);
                break;
            case R.id.iv_head:
            case R.id.tv_phone:
                startActNeedLogin(PersonalDataActivity.class, TAG);
                break;
            case R.id.tv_manager:
                startActNeedLogin(MyListActivity.class, TAG + 1);
                break;
            case R.id.tv_cv_received:
                startActNeedLogin(MyListActivity.class, TAG + 2);
                break;
            case R.id.tv_my_collection:
                startActNeedLogin(MyListActivity.class, TAG + 3);
                break;
            case R.id.tv_verified:
                startActNeedLogin(CertificationActivity.class, TAG);
                break;
            case R.id.tv_look_all:
                    // Sends "0", one below the 1–4 that the grid cells send for their single
                    // stages.
                    forward(EmploymentActivity.class, "" + 0);
                break;
            case R.id.tv_call:
                // Dials the same service number that initView shows in mTvKf.
                AndroidUtil.startCall("0000-00000000", getActivity());
                break;
        }
    }

    /**
     * The dialog reports a code: 100 opens the rules web page, 1 shares the asset image and 2
     * saves it. The asset bitmap is decoded on every callback, whatever the code.
     */
    private void showActDialog() {
        new OrderShareDialog.Builder(getActivity())
                .setTitleView(false)
                .setListener((dialog, which) -> {
                    Bitmap bitmap = BitmapUtils.getImageFromAssetsFile(getActivity(), "b_4years_share.jpg");
                    switch (which) {
                        case 100:
                            forward(WebActivity.class, "https://app.example/static/webApp/freeRules.html");
                            break;
                        case 1:
                            ShareSDKUtil.shareWxMImage("4周年活动", "", "", bitmap);
                            break;
                        case 2:
                            BitmapUtils.saveImage(getActivity(), bitmap, "4周年活动分享-应用.png");
                            break;
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Does nothing when logged out, so the header keeps whatever it last showed.
     */
    private void getInfoFromServer() {
        if (InfoSaveUtil.isLogin(getActivity())) {
            ApiUtil.getMyInfo().enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
                @Override
                public void onSuccessful(BaseBean<MyInfo> response) {
                    if (getActivity() == null) {
                        return;
                    }
                    InfoSaveUtil.saveMyInfo(getActivity(), response.getresult());
                    setInfo(response.getresult());
                }

                @Override
                public void onComplete() {
                }
            });
            // The activity check runs right after the request is queued, without waiting for the
            // response, and only while the fragment is visible.
            if (isFragmentVisible()) {
                isNeedShowAct();
            }
        }
    }

    private void isNeedShowAct() {
        // The flag holds the day the dialog was last shown. When it matches today the request is
        // skipped, which limits the dialog to once a day once a flag has been saved.
        String flag = InfoSaveUtil.getStr(getActivity(), "my_dialog_flag");
        String currentDay = DateTimeHelper.getCurrentDay(1);
        if (TextUtils.isEmpty(flag) || !flag.equals(currentDay)) {
            ApiUtil.getMyActData()
                    .enqueue(new BSaveCallBack<BaseBean<List<IndexActBean>>>() {
                        @Override
                        public void onSuccessful(BaseBean<List<IndexActBean>> response) {
                            if (getActivity() == null) {
                                return;
                            }
                            List<IndexActBean> list = response.getresult();
                            // Null entries are skipped, and every entry whose activity type is 7
                            // is passed to setMyDialog.
                            for (int i = 0; i < list.size(); i++) {
                                IndexActBean indexActBean = list.get(i);
                                if (indexActBean != null) {
                                    if (indexActBean.getActivityType() == 7) {
                                        setMyDialog(indexActBean, currentDay);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Uses only the first content item. An empty content list shows nothing and saves no flag, so
     * the server is asked again on the next visible refresh.
     */
    private void setMyDialog(IndexActBean indexActBean, String currentDay) {
        if (indexActBean.getContentList().size() > 0) {
            // The slideshow value is treated as a path and appended to a fixed host to form the
            // image URL; the drawable is the placeholder.
            String slideshow = "https://cdn.example/" + indexActBean.getContentList().get(0).getSlideshow();
            String url = indexActBean.getContentList().get(0).getContentUrl();
            new ActivityDialog.Builder(getActivity())
                    .setImage(slideshow, R.drawable.img_yiqing_qiuzhizhe)
                    .setListener(view -> forward(WebActivity.class, url))
                    .show();
            // The flag is saved as soon as the dialog is shown, not when it is clicked, so
            // dismissing it still counts for the day.
            InfoSaveUtil.saveStr(getActivity(), currentDay, "my_dialog_flag");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Releases the receiver registered in initData. An IllegalArgumentException from this
            // call is caught and only printed, so it does not abort destruction.
            BroadcastManager.getInstance(getActivity()).destroy("update_personal_data");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nested scrolling is turned off so the list scrolls with its parent instead of on its own.
     */
    private void initBottomItem() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        bottomAdapter = new BaseQuickAdapter<MineBottomBean, BaseViewHolder>(R.layout.item_my, bottomData) {
            @Override
            protected void convert(final BaseViewHolder helper, final MineBottomBean item) {
                helper.setText(R.id.tv_left, item.getTitle());
                helper.setText(R.id.tv_hint, item.getHint());
                helper.setImageResource(R.id.iv_left, item.getLeftIcon());
                helper.setVisible(R.id.iv_hint, item.isHintIcon());
                // Separators are picked by title: the social-insurance row hides its line and
                // shows a 12-unit gap view, the about row hides both, and every other row shows
                // the line.
                if ("社保代缴".equals(item.getTitle())) {
                    helper.setVisible(R.id.v_bottom_12, true);
                    helper.setGone(R.id.v_setting_bar_line, false);
                } else if ("关于应用".equals(item.getTitle())) {
                    helper.setGone(R.id.v_setting_bar_line, false);
                    helper.setGone(R.id.v_bottom_12, false);
                } else {
                    helper.setVisible(R.id.v_setting_bar_line, true);
                    helper.setGone(R.id.v_bottom_12, false);
                }

            }
        };
        bottomAdapter.bindToRecyclerView(recyclerView);
        bottomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is by title text, so these strings must match the titles added below
                // exactly; a renamed title makes its row do nothing on click.
                switch (bottomData.get(position).getTitle()) {
                    case "钱包":
                        forward(WalletActivity.class, "");
                        break;
                    case "雇佣必读":
                        forward(WebActivity.class, "https://app.example/static/webApp/employmentRead.html");
                        break;
                    case "社保代缴":
                        forward(WebActivity.class, "https://partner.example/intention?id=142&source_page=1");
                        break;
                    case "帮助与反馈":
                        forward(WebActivity.class, "https://app.example/static/webApp/feedBack_b.html");
                        break;
                    case "关于应用":
                        forward(WebActivity.class, "https://app.example/static/webApp/aboutUsDetails.html");
                        break;
                }
            }
        });

        // Clearing first keeps the menu at five rows if the view is created again on the same
        // fragment instance.
        if (bottomData != null) {
            bottomData.clear();
        }
        bottomData.add(new MineBottomBean("钱包", R.drawable.icon_24px_money, "", false));
        bottomData.add(new MineBottomBean("雇佣必读", R.drawable.icon_24px_guyongbidu, "", false));
        bottomData.add(new MineBottomBean("社保代缴", R.drawable.icon_input_sb, "试算账单", false));
        bottomData.add(new MineBottomBean("帮助与反馈", R.drawable.icon_24px_headset_mic, "", false));
        bottomData.add(new MineBottomBean("关于应用", R.drawable.icon_24px_about, "", false));
        // The adapter already holds this list, so notifying it is enough to display the new rows.
        bottomAdapter.notifyDataSetChanged();
    }


    private void initWorkItem() {
        // Four columns give the four stages one row.
        workRyView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        workRyView.setNestedScrollingEnabled(false);
        workAdapter = new BaseQuickAdapter<WorkBean, BaseViewHolder>(R.layout.item_my_work, workData) {
            @Override
            protected void convert(final BaseViewHolder helper, final WorkBean item) {
                // The badge is hidden for a zero count, so the placeholder zeros added below stay
                // invisible until setUnRead writes real values.
                helper.setVisible(R.id.count,item.getCount()>0);
                helper.setBackgroundRes(R.id.count,  R.drawable.bg_work_count_b);
                helper.setText(R.id.count,"" + item.getCount())
                        .setText(R.id.title, item.getTitle())
                        .setImageResource(R.id.iv, item.getIconId())
                        .setTextColor(R.id.count, getResources().getColor(R.color.color_orange));
            }
        };
        workAdapter.bindToRecyclerView(workRyView);
        workAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0–3 become types 1–4 and are sent as a string; tapping the third cell
                // (position 2) sends "3".
                int type = position + 1;
                forward(EmploymentActivity.class, "" + type);
            }
        });
        if (workData != null) {
            workData.clear();
        }
        // The counts start at 0 and are overwritten by index in setUnRead, so this order must stay
        // in step with the order there.
        workData.add(new WorkBean(R.drawable.icon_personal_employ_pay, 0, "待付款"));
        workData.add(new WorkBean(R.drawable.icon_personal_employ_tobework, 0, "待入职"));
        workData.add(new WorkBean(R.drawable.icon_personal_employ_working, 0, "已入职"));
        workData.add(new WorkBean(R.drawable.icon_personal_employ_complain, 0, "解雇/申诉"));
        workAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the four stage counts into workData by position, sets the resume badge and recomputes
     * the navigation hint.
     */
    private void setUnRead(MyInfo result) {
        MyInfo.UserOrderRecordCountVoBean bean = result.getUserOrderRecordCountVo();
        if (workData != null && workData.size() > 0) {
            // Index 0 to 3 must match the order of the items added in initWorkItem, or counts land
            // on the wrong cells.
            workData.get(0).setCount(bean.getOrderReceiving());
            workData.get(1).setCount(bean.getIntoTheJob());
            workData.get(2).setCount(bean.getHasHired());
            workData.get(3).setCount(bean.getDismissedAppeal());
            if (workAdapter != null) {
                workAdapter.notifyDataSetChanged();
            }
        }
        int receivedResumeSize = result.getReceivedResumeSize();
        tvCvCount.setVisibility(receivedResumeSize > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 are capped in the text: 150 shows "99+", 7 shows "7", and 0 hides the
        // badge.
        tvCvCount.setText(receivedResumeSize > 99 ? "99+" : "" + receivedResumeSize);
        // Casts the host to MainActivity to reach its bottom navigation bar.
        EasyNavigationBar navigationBar = ((MainActivity) getActivity()).getNavigationBar();
        String code = InfoSaveUtil.getStr(getActivity(), "app_code_version");
        if (!TextUtils.isEmpty(code)) {
            // The cached version code is parsed as an integer; for example a value of 25 gives 25
            // > 24, so the new-version icon shows, while 24 or an empty value hides it.
            isNeedTip = Integer.parseInt(code) >24;
        }else {
            isNeedTip = false;
        }
        mIvNew.setVisibility(isNeedTip ? View.VISIBLE : View.GONE);

        // The navigation hint also shows when resumes were received
        isNeedTip = isNeedTip || !(receivedResumeSize <= 0);
        // Index 3 of the navigation bar gets the hint point when either condition above holds.
        navigationBar.setHintPoint(3, isNeedTip);

    }

    /**
     * Refreshes the token with the stored access token, refresh token and user id, and on success
     * stores the returned login data in place of the old one.
     */
    private void testRefreshToken() {
        LoginBean bean = InfoSaveUtil.getLoginInfo(App.applicationContext);
        ApiUtil.refreshToken(bean.getAccess_token(), bean.getRefresh_token(), bean.getUser_id() + "").enqueue(new BSaveCallBack<BaseBean<LoginBean>>() {
            @Override
            public void onSuccessful(BaseBean<LoginBean> response) {
                toast("刷新token成功");
                LoginBean devLoginBean = response.getresult();
                // Copies the stored refresh token onto the new login data before saving, so the
                // saved refresh token stays the one that was sent.
                devLoginBean.setRefresh_token(bean.getRefresh_token());
                InfoSaveUtil.saveLoginInfo(App.applicationContext, new Gson().toJson(devLoginBean));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
