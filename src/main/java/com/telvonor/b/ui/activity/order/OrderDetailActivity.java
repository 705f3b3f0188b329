/*
 * Shows one hiring order to the employer and drives every action on it from a single server
 * snapshot. loadData fetches the order by the number passed in the intent, then changeUI fills the
 * info list and calls setHeadAndBottom, which hides all status views and shows only the header,
 * top links and bottom buttons for the current orderStatus. Bottom button clicks are dispatched by
 * the button's text, so setHeadAndBottom and onViewClicked must use the same label constants.
 * Cancel, pay-salary and revoke-dismissal calls reload the order on success, and onResume reloads
 * after other screens return, so the layout always follows the latest status.
 */
package com.telvonor.b.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.activity.OtherInfoActivity;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.ui.activity.my.MyListActivity;
import com.telvonor.b.ui.activity.order.bean.OrderDetailBean;
import com.telvonor.b.ui.activity.order.bean.OrderTitleInfo;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.b.utils.ShareSDKUtil;
import com.telvonor.base.utils.AndroidUtil;
import com.telvonor.base.utils.BitmapUtils;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MessageDialog;
import com.telvonor.base.widget.dialog.OrderShareDialog;
import com.telvonor.base.widget.dialog.ProblemDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Order screen whose views are bound by ButterKnife; every handler reads orderDetail, which stays
 * null until the first successful load, so onViewClicked returns early until then.
 */
public class OrderDetailActivity extends BActivity {

    @BindView(R.id.tb_title)
    TitleBar  tbTitle;
    @BindView(R.id.ll_top_price)
    LinearLayout llTopPrice;
    @BindView(R.id.tb_top_1)
    TwoTvBar tbTop1;
    @BindView(R.id.tb_top_2)
    TwoTvBar tbTop2;
    @BindView(R.id.tb_top_3)
    TwoTvBar tbTop3;
    @BindView(R.id.ll_discount)
    LinearLayout llDisCount;
    @BindView(R.id.tb_work_rule)
    TwoTvBar tbWorkRule;
    @BindView(R.id.tb_price)
    TwoTvBar tbPrice;
    @BindView(R.id.tb_price2)
    TwoTvBar tbPrice2;
    @BindView(R.id.tv_head_btn)
    TextView tvHeadBtn;
    @BindView(R.id.tv_head_tip)
    TextView  tvHeadTip;
    @BindView(R.id.view_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rcy_order)
    RecyclerView rcyOrderInfo;
    @BindView(R.id.tv_bottom_1)
    TextView tvBottom1;
    @BindView(R.id.tv_bottom_2)
    TextView tvBottom2;
    @BindView(R.id.tv_bottom_3)
    TextView tvBottom3;
    @BindView(R.id.tb_top_price)
    TwoTvBar tbTopPrice;
    @BindView(R.id.tv_head_title)
    TextView tvHeadTitle;
    @BindView(R.id.ll_head_btn)
    LinearLayout llHeadBtn;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView  tvName;
    @BindView(R.id.tv_alias)
    TextView  tvAlias;
    @BindView(R.id.rl_top_jg)
    RelativeLayout rlTopJg;
    @BindView(R.id.tv_top_jg_time)
    TextView  tvTopJgTime;
    @BindView(R.id.tv_top_jg)
    TextView  tvTopJg;

    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.tb_work_eff)
    TwoTvBar tbWorkEff;

    @BindView(R.id.tb_discount_price)
    TextView  tbDisContPrice;

    /**
     * Adapter for the key/value rows under the order; it is bound to bottomData, so rows are
     * changed by editing that list and calling notifyDataSetChanged.
     */
    private BaseQuickAdapter<OrderTitleInfo, BaseViewHolder> bottomAdapter;
    /**
     * Rows are always added in the same order by changeUI, so index 2 is always the period or
     * duration row that setHeadAndBottom reads back for statuses 10 to 13 and 18.
     */
    private List<OrderTitleInfo>                             bottomData;
    /**
     * Latest order snapshot from getOrderDetail, replaced whole on each load and handed as a
     * Serializable to the follow-up screens.
     */
    private OrderDetailBean                                  orderDetail;
    /**
     * Order number read from the intent extra "intent_type"; it keys the detail request and the
     * record pages opened from the top links.
     */
    private String                                           employmentorderno;

    /**
     * Payment countdown, only running while the order waits for payment (status 1); it is
     * cancelled on any other status, on cancel and in onDestroy.
     */
    public CountDownTimer timer;
    /**
     * Milliseconds left in the one-hour payment window, computed in changeUI, used as the
     * countdown length and passed to PayActivity.
     */
    private long          time;

    // 底部按钮文字，点击时按文字区分操作
    private static final String STRING_PAYROLL            = "发放薪资";
    /**
     * Padded with spaces so it differs from STRING_PAYROLL: both buttons show the same visible
     * words, but the text match in onViewClicked sends this one to toPayPoll and the other to the
     * pending-salary list.
     */
    private static final String STRING_PAY_IN_ADVANCE     = " 发放薪资 ";
    private static final String STRING_CANCEL_ORDER       = "取消雇佣";
    private static final String STRING_PAY                = "立即支付";
    private static final String STRING_RENEW              = "立即续约";
    private static final String STRING_COMPLAINT          = "我要投诉";
    private static final String STRING_DISMISSAL          = "我要解雇";
    private static final String STRING_HAS_PROBLEM        = "遇到问题";
    private static final String STRING_CANCEL_DISMISSAL   = "撤销解雇";
    private static final String TYPE_CUSTOM               = "定制项目";
    /**
     * -1 until the first load; changeUI copies the server status here, and the click handlers and
     * dialogs branch on this copy.
     */
    private              int    orderStatus               = -1;
    private              String employType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {

    }

    /**
     * initBottomItem runs first so the RecyclerView and its list exist before any load result
     * reaches changeUI.
     */
    @Override
    protected void initData() {
        initBottomItem();
        // Without an order number nothing is requested here and the screen stays empty.
        employmentorderno = getIntent().getStringExtra("intent_type");
        if (TextUtils.isEmpty(employmentorderno)) {
            return;
        }
        String type = getIntent().getStringExtra("type");
        // After a successful payment the server is asked whether an event is running, and the
        // share dialog opens only when the result is the string "true"; this runs alongside the
        // detail load.
        if ("支付成功".equals(type)) {
            ApiUtil.getIsInAct().enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    if ("true".equals(bean.getresult())) {
                        showActDialog();
                    }
                }

                @Override
                public void onComplete() {
                }
            });
        }
        // First load; onResume also calls loadData each time the screen comes back.
        loadData();
    }

    /**
     * Share dialog opened after payment. Option codes: 0 does nothing, 1 shares the bundled image
     * to a WeChat friend, 2 saves it to the device, 100 opens the rules page in WebActivity.
     */
    private void showActDialog() {
        new OrderShareDialog.Builder(getActivity())
                .setListener((dialog, type) -> {
                    // The share image is read from the app assets on each option tap, including
                    // for codes 0 and 100, which do not use it.
                    Bitmap bitmap = BitmapUtils.getImageFromAssetsFile(getActivity(), "b_4years_share.jpg");
                    switch (type) {
                        case 0:
                            break;
                        case 1:
                            //微信好友
                            ShareSDKUtil.shareWxMImage("4周年活动", "",
                                    "", bitmap);
                            break;
                        case 2:
                            //保存图片
                            BitmapUtils.saveImage(getActivity(), bitmap, "4周年活动分享-工汇.png");
                            break;
                        case 100:
                            forward(WebActivity.class, "https://hire.example/static/webApp/freeRules.html");
                            break;
                    }
                })
                .show();
    }

    /**
     * Central click handler for the avatar, chat, top record links, work links, header button and
     * the three bottom buttons.
     */
    @OnClick({R.id.iv_head, R.id.tv_bottom_1, R.id.tv_bottom_2, R.id.tv_bottom_3, R.id.tv_head_btn,
            R.id.tb_top_1, R.id.tb_top_2, R.id.tb_top_3, R.id.tb_work_rule, R.id.tv_chat, R.id.rl_top_jg, R.id.tb_work_eff})
    public void onViewClicked(View view) {
        // All branches read orderDetail, so clicks before the first load are ignored.
        if (orderDetail == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_top_jg:
            case R.id.tb_top_1: {
                //查看解雇申诉
                int orderStatus = orderDetail.getOrderStatus();
                // An empty appeal role id counts as "0", which matches neither 11 nor 12, so the
                // default route for that status applies.
                String appealRoleId = TextUtils.isEmpty(orderDetail.getAppealRoleId()) ? "0" : orderDetail.getAppealRoleId();
                int roleId = Integer.parseInt(appealRoleId);
                int appealType = orderDetail.getAppealType();
                // Chooses between the dismissal-details page (1) and the appeal-details page (2).
                // Status 14 always opens dismissal details.
                switch (orderStatus) {
                    case 14:
                        startDisAct(1);
                        break;
                    // Status 15 opens a page only when appealType is 2: role 11 opens the appeal
                    // page, role 12 the dismissal page; any other combination opens nothing.
                    case 15:
                        if (roleId == 11 && appealType == 2) {
                            startDisAct(2);
                        } else if (roleId == 12 && appealType == 2) {
                            startDisAct(1);
                        }
                        break;
                    // Status 16 opens the appeal page only for role 11 with appealType 2; every
                    // other combination falls back to dismissal details.
                    case 16:
                        if (roleId == 11 && appealType == 2) {
                            startDisAct(2);
                        } else if (roleId == 12 && appealType == 2) {
                            startDisAct(1);
                        } else {
                            startDisAct(1);
                        }
                        break;
                }
                break;
            }
            case R.id.tb_top_2:
                //续约记录
                forward(WebActivity.class, "https://hire.example/static/webApp/renewDetails.html?orderNo=" + employmentorderno);
                break;
            case R.id.tb_top_3:
                //发薪记录
                forward(WebActivity.class, "https://hire.example/static/webApp/salaryRecord_b.html?orderNo=" + employmentorderno);
                break;
            case R.id.tv_chat:
                if (!TextUtils.isEmpty(orderDetail.getUserId())) {
                    SessionHelper.startP2PSession(getActivity(), "" + orderDetail.getUserId());
                }
                break;
            case R.id.tb_work_eff:
                // 工作效果查看
                forward(WorkEffLookActivity.class, orderDetail.getEmploymentOrderNo());
                break;
            case R.id.tb_work_rule:
                //查看考勤详情
                startAd();
                break;
            case R.id.iv_head:
                OtherInfoActivity.start(getActivity(), "" + orderDetail.getUserId());
                break;
            case R.id.tv_bottom_1:
            case R.id.tv_bottom_2:
            case R.id.tv_bottom_3:
                // The three bottom buttons share one handler, so the action comes from the label
                // setHeadAndBottom wrote; a label matching no constant does nothing.
                String tv = ((TextView) view).getText().toString();
                if (STRING_CANCEL_ORDER.equals(tv)) {
                    //      取消雇佣（包含未支付）
                    showQuery("确认要取消雇佣？", 1, STRING_CANCEL_ORDER);
                } else if (STRING_RENEW.equals(tv)) {
                    //      续约
                    startRenewal();
                } else if (STRING_CANCEL_DISMISSAL.equals(tv)) {
                    //      撤销解雇
                    showQuery("确认要撤销解雇？", 2, "确认撤销");
                } else if (STRING_COMPLAINT.equals(tv)) {
                    //      投诉
                    startComplaint();
                } else if (STRING_DISMISSAL.equals(tv)) {
                    //      解雇
                    startDismissal();
                } else if (STRING_PAY.equals(tv)) {
                    //      支付
                    startPay();
                } else if (STRING_PAY_IN_ADVANCE.equals(tv)) {
                    //      立即发放
                    toPayPoll();
                } else if (STRING_PAYROLL.equals(tv)) {
                    //      已完工 - 待发薪
                    forward(MyListActivity.class, "待发薪员工");
                } else if (STRING_HAS_PROBLEM.equals(tv)) {
                    // The dialog's second option (dismissal) is hidden while a dismissal is
                    // already pending (14, 15) or the order is in status 18; the other two options
                    // stay visible.
                    int gone = View.VISIBLE;
                    if (orderStatus == 15 || orderStatus == 14 || orderStatus == 18) {
                        gone = View.GONE;
                    }
                    //          遇到问题
                    new ProblemDialog.Builder(getActivity())
                            .setVisibility(View.VISIBLE, gone, View.VISIBLE)
                            .setListener((dialog, code) -> {
                                switch (code) {
                                    case 1:
                                        startComplaint();
                                        break;
                                    case 3:
                                        AndroidUtil.startCompanyQQ(getActivity(), "1234567890");
                                        break;
                                    case 2:
                                        startDismissal();
                                        break;
                                }
                            })
                            .show();
                }
                break;
            case R.id.tv_head_btn:
                // The header button pays when the order is unpaid (status 1); otherwise it offers
                // to revoke the dismissal when its label says so or the status is 14 or 15.
                if (orderStatus == 1) {
                    startPay();
                }
                String s = tvHeadBtn.getText().toString();
                // Both checks run in sequence, but startPay finishes this screen, so in practice
                // status 1 only pays.
                if (STRING_CANCEL_DISMISSAL.equals(s) || orderStatus == 14 || orderStatus == 15) {
                    showQuery("确认要撤销解雇？", 2, "确认撤销");
                }
                break;

        }
    }

    /**
     * Confirms completion and pays the whole project salary; the message shows getTotalFeeDouble
     * and warns in orange that confirming ends the project with no appeal.
     */
    private void toPayPoll() {
        String mess = "<br>请确认项目已完成，并将" + orderDetail.getTotalFeeDouble() + "元项目薪资发放给你的员工<br><br>" +
                "<font color=\"#FF8100\"> 如确认发薪，则表示项目已结束，不存在纠纷（不可申诉）</font>";
        new MessageDialog.Builder(getActivity())
                .setTitle(" 完工发薪 ")
                .setMessage(Html.fromHtml(mess))
                .setConfirm("确认发薪")
                .setCancel(R.string.i_see_see)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // On success the order is reloaded, so the new status replaces the
                        // buttons.
                        ApiUtil.payRoll(orderDetail.getEmploymentOrderNo()).enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onSuccessful(BaseBean<String> bean) {
                                loadData();
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 弹框
     *
     * @param title   标题
     * @param type    1:取消雇佣    2:撤销解雇
     * @param confirm 确认按钮文字
     */
    private void showQuery(String title, int type, String confirm) {
        new MessageDialog.Builder(this)
                .setTitle(title)
                .setConfirm(confirm)
                .setCancel(R.string.i_see_see)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // Type 1 cancels the hire and type 2 revokes the dismissal; only the
                        // confirm button triggers a request.
                        switch (type) {
                            case 1:
                                // Unpaid orders (1) use the unpaid-cancel call and statuses 7, 8
                                // and 9 the paid-cancel call; any other status makes confirm do
                                // nothing.
                                if (orderStatus == 1) {
                                    //未支付
                                    toCancelOrder(false);
                                } else if (orderStatus == 7 || orderStatus == 8 || orderStatus == 9) {
                                    //已支付
                                    toCancelOrder(true);
                                }
                                break;
                            case 2:
                                repealDismissal();
                                break;
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * 解雇申诉详情（openType  1:解雇详情  2:申诉详情）
     */
    private void startDisAct(int openType) {
        switch (openType) {
            case 1:
                forward(WebActivity.class, "https://hire.example/static/webApp/dismissalDetails_b.html" + "?orderNo=" + employmentorderno);
                break;
            case 2:
                forward(WebActivity.class, "https://hire.example/static/webApp/dismissalDetails_b_appeal.html" + "?orderNo=" + employmentorderno);
                break;
        }
    }

    /**
     * 撤销解雇
     */
    private void repealDismissal() {
        // Revokes the pending dismissal, then reloads so the status 14/15 layout is replaced.
        ApiUtil.cancelDismissal(orderDetail.getEmploymentOrderNo()).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> bean) {
                loadData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Opens PayActivity with the trade number, price, order number and remaining milliseconds,
     * then closes this screen.
     */
    private void startPay() {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("code", orderDetail.getOutTradeNo());
        intent.putExtra("price", "" + orderDetail.getTotalFeeDouble());
        intent.putExtra("employmentorderno", orderDetail.getEmploymentOrderNo());
        // PayActivity gets the same remaining time the countdown uses, so both screens count to
        // the same deadline.
        intent.putExtra("time", time);
        startActivity(intent);
        // finish() means a later visit to this order needs a fresh start of this activity.
        finish();
    }

    private void startAd() {
        start(AttendanceDetailActivity.class);
    }

    private void startComplaint() {
        start(ComplaintActivity.class);
    }

    private void startDismissal() {
        // Dismissal is blocked while the order still has an unfinished approval; the dialog has
        // only an acknowledge button and then returns without opening the dismissal screen.
        if (orderDetail.getUndonePendingTime()) {
            new MessageDialog.Builder(this)
                    .setMessage("该设计师有未完成的审批，请完成审批后再解雇。")
                    .setCancel(null)
                    .setConfirm("我知道了")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onCancel(Dialog dialog) {

                        }

                        @Override
                        public void onConfirm(Dialog dialog) {

                        }
                    })
                    .show();
            return;
        }
        start(DismissalActivity2.class);
    }

    private void startRenewal() {
        start(RenewalOrderActivity.class);
    }


    /**
     * Opens the target screen with the whole order stored under the extra "info", so the target
     * works from this snapshot rather than loading its own; requires orderDetail to be loaded.
     */
    private void start(Class<?> clazz) {
        Intent intent = new Intent(this, clazz);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", orderDetail);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        // Reloading before super.onResume refreshes the layout after returning from pay, renewal,
        // dismissal or complaint screens.
        loadData();
        super.onResume();
    }

    /**
     * 取消订单
     *
     * @param oneOff true：取消已支付订单  false：取消未支付订单
     */
    private void toCancelOrder(boolean oneOff) {
        // The tip and timer are cleared first so the countdown stops writing into the header once
        // cancellation starts.
        tvHeadTip.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
        }
        // Unpaid orders are cancelled by their trade number (outTradeNo), paid ones by the hiring
        // order number; both toast and reload on success.
        if (!oneOff) {
            ApiUtil.cancelOrderNoPay(orderDetail.getOutTradeNo()).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    toast("取消成功");
                    loadData();
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            ApiUtil.cancelOrder(orderDetail.getEmploymentOrderNo()).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    toast("取消成功");
                    loadData();
                }

                @Override
                public void onComplete() {

                }
            });
        }


    }

    /**
     * Builds the list of order details under the header; each row is a key, a value, an optional
     * copy icon and an optional divider.
     */
    private void initBottomItem() {
        bottomData = new ArrayList<>();
        rcyOrderInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is off so the list scrolls with the outer page instead of inside it.
        rcyOrderInfo.setNestedScrollingEnabled(false);
        bottomAdapter = new BaseQuickAdapter<OrderTitleInfo, BaseViewHolder>(R.layout.item_two_tv_small, bottomData) {
            @Override
            protected void convert(BaseViewHolder helper, OrderTitleInfo item) {
                // The copy icon shows only for rows whose copy flag is set (the order number row),
                // and the divider only where changeUI asks for one.
                helper.setText(R.id.left, item.getKey())
                        .setText(R.id.right, item.getValue())
                        .setGone(R.id.copy, item.isCopy())
                        .setVisible(R.id.view, item.isDividerShown());
                helper.addOnClickListener(R.id.copy);
            }
        };
        bottomAdapter.bindToRecyclerView(rcyOrderInfo);
        // The copy icon is the only child click, so tapping it copies that row's value to the
        // clipboard and shows a success toast.
        bottomAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AndroidUtil.copyTextToClipboard(OrderDetailActivity.this, bottomAdapter.getItem(position).getValue());
            showSuccessIconToast("已复制");
        });
    }

    /**
     * Rebuilds the whole screen from orderDetail; the info rows must be filled before
     * setHeadAndBottom runs because some statuses read row 2 back.
     */
    private void changeUI() {
        orderStatus = orderDetail.getOrderStatus();
        employType = orderDetail.getEmployType();
        // Payment deadline is one hour after creation: an order created 20 minutes ago gives
        // 3,600,000 + created − now ≈ 2,400,000 ms, about 40 minutes left; an expired order gives
        // a negative value.
        time = 1 * 60 * 60 * 1000L + orderDetail.getCreatedTime() - System.currentTimeMillis();
        // Dashes become dots for display, so a date in yyyy-MM-dd form shows as yyyy.MM.dd; the
        // day count below still uses the raw dates.
        String beginDate = orderDetail.getBeginDate().contains("-") ? orderDetail.getBeginDate().replace("-", ".") : orderDetail.getBeginDate();
        String endDate = orderDetail.getEndDate().contains("-") ? orderDetail.getEndDate().replace("-", ".") : orderDetail.getEndDate();

        // Clearing the shared list keeps repeated loads from appending duplicate rows.
        if (bottomData.size() > 0) {
            bottomData.clear();
        }
        // This local string of working hours hides the millisecond field with the same name within
        // this method; the field keeps the payment time.
        String time = orderDetail.getWorkStartTime() + "-" + orderDetail.getWorkEndTime();
        // Rows 0 to 2 are always added in this order (number, creation time, period or duration),
        // which fixes the index 2 read in setHeadAndBottom.
        bottomData.add(new OrderTitleInfo("雇佣编号：", orderDetail.getEmploymentOrderNo(), true, false));
        bottomData.add(new OrderTitleInfo("雇佣时间：", DateTimeHelper.parseLongToStr(orderDetail.getCreatedTime() + "", "yyyy-MM-dd HH:mm:ss"), false, false));
        // Custom projects show a duration row with a day count appended; other hires show the
        // plain employment period.
        if (TYPE_CUSTOM.equals(employType)) {
            bottomData.add(new OrderTitleInfo("项目时长：", beginDate + " - " + endDate + DateTimeHelper.countDay(orderDetail.getEndDate(), orderDetail.getBeginDate()), false, false));
        } else {
            bottomData.add(new OrderTitleInfo("雇佣周期：", beginDate + " - " + endDate, false, false));
        }
        bottomData.add(new OrderTitleInfo("雇佣类型：", orderDetail.getEmployType(), false, false));
        // The divider after the position row appears only for non-custom hires, which get an extra
        // working-time row after it.
        bottomData.add(new OrderTitleInfo("雇佣岗位：", orderDetail.getEmployWork(), false, !TYPE_CUSTOM.equals(employType)));
        if (!TYPE_CUSTOM.equals(employType)) {
            bottomData.add(new OrderTitleInfo("工作时间：", !TextUtils.isEmpty(orderDetail.getWorkTimeType()) ? orderDetail.getWorkTimeType() + " " + time : time, false, false));
        }
        // Concatenating with "" turns a missing description into text; only an empty result is
        // shown as "暂无".
        String workDesc = "" + orderDetail.getWorkDesc();
        bottomData.add(new OrderTitleInfo(TYPE_CUSTOM.equals(employType) ? "项目内容：" : "工作内容：", workDesc.isEmpty() ? "暂无" : workDesc, false, false));
        bottomAdapter.notifyDataSetChanged();

        tvAlias.setText(orderDetail.getRealname() == null ? "" : "(" + orderDetail.getRealname() + ")");

        ImageUtils.loadCircleImage(getActivity(), ivHead, orderDetail.getAvatar());
        tvName.setText(orderDetail.getAlias() == null ? "" : orderDetail.getAlias());
        // Header and buttons are set before the price, so the status layout is in place when the
        // price rows change.
        setHeadAndBottom();
        tbPrice.setRightText("¥" + orderDetail.getTotalFeeDouble());
        if (TYPE_CUSTOM.equals(employType)) {
            //隐藏工作规则
            tbWorkRule.setVisibility(View.GONE);
            tbPrice.setLeftText("项目薪资：");
        } else {
            tbPrice.setLeftText("雇佣金额：");
            String discAmount = orderDetail.getTotalDiscountAmount();
            // The discount row is hidden when the amount is empty or not above zero.
            if (TextUtils.isEmpty(discAmount) || !(Double.parseDouble(discAmount) > 0)) {
                llDisCount.setVisibility(View.GONE);
            } else {
                // The discount string is parsed as a whole number and divided by 100 with integer
                // division: a fee of 100 and a discount of "500" show an original price of ¥105
                // and a discount of ¥5.
                int money = orderDetail.getTotalFeeDouble();
                int i = Integer.parseInt(discAmount);
                tbPrice2.setRightText("￥" + (money + i / 100));
                tbDisContPrice.setText("￥" + i / 100);
                llDisCount.setVisibility(View.VISIBLE);
            }
        }
        tbWorkEff.setVisibility(orderDetail.isOrderEffective() ? View.VISIBLE : View.GONE);
    }


    /**
     * Fetches the order by number; on success it replaces orderDetail and redraws everything
     * through changeUI.
     */
    private void loadData() {
        ApiUtil.getOrderDetail(employmentorderno).enqueue(new BSaveCallBack<BaseBean<OrderDetailBean>>() {
            @Override
            public void onSuccessful(BaseBean<OrderDetailBean> bean) {
                orderDetail = bean.getresult();
                changeUI();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Lays out the header and bottom bar for orderStatus; setAllViewGone first resets every status
     * view so nothing from the previous status stays visible.
     */
    private void setHeadAndBottom() {
        tvHeadTitle.setText(orderDetail.getOrderStatusString());
        tvHeadTip.setText(orderDetail.getOrderStatusString());
        setAllViewGone();
        // The countdown belongs only to status 1, so any other status stops it.
        if (orderStatus != 1) {
            if (timer != null) {
                timer.cancel();
            }
        }
        // Statuses above 9 show the top links row with renewal and salary records when the order
        // has them.
        if (orderStatus > 9) {
            setTopLineV();
        }
        switch (orderStatus) {
            // Unpaid: start the payment countdown, show the pay header button and offer cancel and
            // pay below.
            case 1:
                //待支付
                startTime();
                tvHeadTip.setVisibility(View.VISIBLE);
                tvHeadBtn.setVisibility(View.VISIBLE);
                tvHeadBtn.setTextColor(getResources().getColor(R.color.colorAccent));
                setBottom(2);
                tvBottom1.setText(STRING_CANCEL_ORDER);
                tvBottom3.setText(STRING_PAY);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                //已取消
                tvHeadTip.setVisibility(View.VISIBLE);
                tvHeadTip.setText("取消原因：" + orderDetail.getCancelReason());
                llTopPrice.setVisibility(View.VISIBLE);
                tbTopPrice.setRightText("¥" + orderDetail.getTotalFeeDouble());
                break;
            case 7:
            case 8:
                tvHeadTip.setVisibility(View.VISIBLE);
                tvHeadTip.setText("3小时内未接单，该订单将自动取消");
                setBottom(1);
                tvBottom1.setBackgroundResource(R.drawable.nim_red_round_button_selector);
                tvBottom1.setText(STRING_CANCEL_ORDER);
                tvBottom1.setTextColor(getResources().getColor(R.color.white));
                break;
            case 9:
                tvHeadTip.setVisibility(View.VISIBLE);
                tvHeadTip.setText(orderDetail.getRealname() + "将于" + orderDetail.getBeginDate() + "开始工作");
                if (TYPE_CUSTOM.equals(employType)) {
                    setBottom(1);
                    tvBottom1.setText(STRING_CANCEL_ORDER);
                    tvBottom1.setBackgroundResource(R.drawable.nim_red_round_button_selector);
                    tvBottom1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    setBottom(2);
                    tvBottom1.setBackgroundResource(R.drawable.bg_stroke_d8_1);
                    tvBottom1.setText(STRING_CANCEL_ORDER);
                    tvBottom1.setTextColor(getResources().getColor(R.color.cl_66));
                    tvBottom3.setText("立即续约");
                }
                break;
            case 10:
            case 11:
            case 12:
            case 13:
                tvBottom1.setTextColor(getResources().getColor(R.color.cl_66));
                tvBottom1.setBackgroundResource(R.drawable.bg_stroke_d8_1);
                tvHeadTip.setVisibility(View.VISIBLE);
                if (TYPE_CUSTOM.equals(employType)) {
                    // Reads row 2 of the info list, the period or duration row that changeUI
                    // always places there.
                    tvHeadTip.setText("项目时长：" + bottomAdapter.getData().get(2).getValue());
                } else {
                    tvHeadTip.setText("雇佣周期：" + bottomAdapter.getData().get(2).getValue());
                }
                setBottom(2);
                tvBottom1.setText("遇到问题");
                if (TYPE_CUSTOM.equals(employType)) {
                    tvBottom3.setText(STRING_PAY_IN_ADVANCE);
                } else {
                    tvBottom3.setText("立即续约");
                }
                break;
            case 14:
            case 15:
                rlTopJg.setVisibility(View.VISIBLE);
                tvHeadTip.setVisibility(View.GONE);
                tvHeadBtn.setVisibility(View.VISIBLE);
                tvHeadBtn.setText(STRING_CANCEL_DISMISSAL);
                tvHeadBtn.setTextColor(getResources().getColor(R.color.cl_66));
                setBottom(2);
                tvBottom1.setText(STRING_HAS_PROBLEM);
                tvBottom3.setText(STRING_CANCEL_DISMISSAL);
                tvTopJgTime.setText(DateTimeHelper.stampToDate(orderDetail.getUpdateTime()));
                // Role id "11" is taken to be the employer, so the appeal text starts "你已";
                // otherwise it names the job seeker.
                String who = "11".equals(orderDetail.getAppealRoleId()) ? "你已" : "求职者";
                if (orderStatus == 14) {
                    tvTopJg.setText("你已提交解雇，等待" + orderDetail.getRealname() + "同意解雇");
                } else if (orderStatus == 15) {
                    tvTopJg.setText(who + "提交解雇申诉，等待平台处理");
                }
                // These two lines overwrite the status text and time set just above with the
                // dismissal description and scheduled time.
                tvTopJg.setText("" + orderDetail.getDismissalDescribe());
                tvTopJgTime.setText("" + orderDetail.getScheduleTime());

                break;
            case 16:
                // Fired orders show the refunded amount in red and the dismissal time in grey,
                // built as HTML for Html.fromHtml.
                String msg = "<font color=\"#999999\" textSize=\"12\">" + "已退款:  " + "</font>" +
                        "<font color=\"#E6271C\" textSize=\"16\">" + "¥" + orderDetail.getReturnFeeDouble() + "</font>" +
                        "<br><font color=\"#999999\" textSize=\"12\">" + "解雇时间: " + DateTimeHelper.stampToDate(orderDetail.getUpdateTime()) + " </font>";
                tvHeadTip.setText(Html.fromHtml(msg));
                tvHeadTip.setVisibility(View.VISIBLE);
                tbTop1.setVisibility(View.VISIBLE);
                break;
            case 18:
                tvHeadTip.setVisibility(View.VISIBLE);
                if (TYPE_CUSTOM.equals(employType)) {
                    tvHeadTip.setText("项目时长：" + bottomAdapter.getData().get(2).getValue());
                } else {
                    tvHeadTip.setText("雇佣周期：" + bottomAdapter.getData().get(2).getValue());
                }
                setBottom(2);
                tvBottom1.setText("遇到问题");
                if (TYPE_CUSTOM.equals(employType)) {
                    tvBottom3.setVisibility(View.VISIBLE);
                    tvBottom3.setText(STRING_PAYROLL);
                } else {
                    // INVISIBLE rather than GONE keeps the right button's space, so "遇到问题" stays
                    // in the same place as in the other statuses.
                    tvBottom3.setVisibility(View.INVISIBLE);
                }

                break;

        }
    }

    // 通过好友扩展字段标记与该用户的雇佣关系
    private void updateType(int orderType) {
        // Returns unless the order's user is already a friend in the NIM friend service; only then
        // is the friend's extension field updated.
        if (NIMClient.getService(FriendService.class).getFriendByAccount(orderDetail.getUserId()) == null)
            return;
        Map<FriendFieldEnum, Object> fields = new HashMap<>();
        Map<String, Object> fields2 = new HashMap<>();
        // Statuses 9 to 15 mark the user as an employee in the friend extension under "雇佣关系";
        // every other status clears the mark to an empty string.
        if (orderType > 8 && orderType < 16) {
            fields2.put("雇佣关系", "员工");
        } else {
            fields2.put("雇佣关系", "");
        }
        fields.put(FriendFieldEnum.EXTENSION, fields2);
        NIMClient.getService(FriendService.class).updateFriendFields(orderDetail.getUserId(), fields);
    }


    /**
     * Resets every status-dependent view, including the bottom bar through setBottom(0), so each
     * status starts from a blank layout.
     */
    private void setAllViewGone() {
        llHeadBtn.setVisibility(View.GONE);
        tvHeadBtn.setVisibility(View.GONE);
        tvHeadTip.setVisibility(View.GONE);
        rlTopJg.setVisibility(View.GONE);
        tbTop1.setVisibility(View.GONE);
        setBottom(0);
    }

    /**
     * Shows the top links row, with the renewal and salary record links shown only when their
     * counters are above zero.
     */
    private void setTopLineV() {
        llHeadBtn.setVisibility(View.VISIBLE);
        if (orderDetail.getHasRenew() > 0) {
            tbTop2.setVisibility(View.VISIBLE);
        } else {
            tbTop2.setVisibility(View.GONE);
        }
        if (orderDetail.getHasPaySalary() > 0) {
            tbTop3.setVisibility(View.VISIBLE);
        } else {
            tbTop3.setVisibility(View.GONE);
        }
    }

    /**
     * Hides all three buttons, then shows a set by count: 0 hides the whole bar, 1 shows the
     * first, 2 the first and third, 3 all; any other value leaves the bar visible and empty.
     */
    private void setBottom(int num) {
        tvBottom1.setVisibility(View.GONE);
        tvBottom2.setVisibility(View.GONE);
        tvBottom3.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        switch (num) {
            case 0:
                llBottom.setVisibility(View.GONE);
                break;
            case 1:
                tvBottom1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvBottom1.setVisibility(View.VISIBLE);
                tvBottom3.setVisibility(View.VISIBLE);
                break;
            case 3:
                tvBottom1.setVisibility(View.VISIBLE);
                tvBottom2.setVisibility(View.VISIBLE);
                tvBottom3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Restarts the payment countdown from the current time value; the old timer is cancelled so
     * two timers never write to the header at once.
     */
    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }
        // Ticks once per second; with a zero or negative time value the timer finishes at once and
        // shows 00:00.
        timer = new CountDownTimer(time, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining seconds are split into minutes within the hour and seconds without
                // zero padding: 125,000 ms gives 125 s and "2:5".
                int l = (int) (millisUntilFinished / 1000);

                String minute = (l / 60) % 60 + "";
                String second = l % 60 + "";
                String re = minute + ":" + second;
                String msg = "<font color=\"#999999\">" + "需支付¥" + orderDetail.getTotalFeeDouble() + ",剩余支付时间:" + "</font>" +
                        "<font color=\"#E6271C\">" + re + "</font>";
                tvHeadTip.setText(Html.fromHtml(msg));
            }

            @Override
            public void onFinish() {
                tvHeadTip.setText("需支付¥" + orderDetail.getTotalFeeDouble() + ",剩余支付时间:00:00");
            }
        };
        timer.start();
    }


    @Override
    protected void onDestroy() {
        // 停止未结束的倒计时
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
