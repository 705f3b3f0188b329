/*
 * Runs the payment screen for an employment order. It reads the price, order code, order number,
 * countdown length and renewal flag from the launching intent, then loads the wallet balance to
 * preselect a method. It shows four payment rows, and tapping one sets payType, the radio marks
 * and the pay button label. Pressing pay dispatches on payType: balance payment goes straight to
 * the server, while Alipay and WeChat first fetch order data and hand it to the matching SDK
 * helper. Balance success, and the "to_order_detail" broadcast once pay was pressed, both open the
 * order detail screen. The countdown timer and broadcast action are released in onDestroy.
 */
package com.telvonor.b.ui.activity.order;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bytedance.applog.GameReportHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.WXPayOrderBean;
import com.telvonor.b.bean.local.MineBottomBean;
import com.telvonor.b.broadcast.BroadcastManager;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.AliAuthBean;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.AliPayUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.ShareSDKUtil;
import com.telvonor.b.utils.WXPayUtils;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PayActivity extends BActivity {

    /**
     * Order number, passed to OrderDetailActivity on every exit path and appended to the web
     * detail page.
     */
    private String employmentorderno;
    /**
     * Price string from the intent; it must hold a number, since the balance checks parse it with
     * Double.parseDouble, and it is shown after "¥" in the price and button labels.
     */
    private String priceAll;

    public CountDownTimer timer;
    /**
     * Countdown length in milliseconds, read once in initView before startTime uses it.
     */
    private long      time;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_pay)
    RecyclerView recyclerView;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    /**
     * Row index doubles as the payment type: position 0..3 is passed unchanged to setBtnPay, so
     * payType always names a row of bottomData.
     */
    private BaseQuickAdapter<MineBottomBean, BaseViewHolder> bottomAdapter;
    List<MineBottomBean> bottomData;
    /**
     * Balance as a string; it starts at "0", so any comparison made before the balance request
     * answers treats the balance as zero, and it must stay parseable as a double.
     */
    private String       mAccount = "0";
    /**
     * 0预授权 1余额 2支付宝 3微信
     */
    private int     payType  = 0;
    /**
     * Order code sent to the balance, Alipay, WeChat and fund-freeze requests.
     */
    private String  code;
    /**
     * Set only when the pay button is tapped; the broadcast receiver ignores "to_order_detail"
     * until then.
     */
    private boolean isPay    = false;
    /**
     * True for renewals: it hides the first payment row and makes every success path pass an empty
     * message to the detail screen instead of "支付成功".
     */
    private boolean isRenew  = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            priceAll = getIntent().getStringExtra("price");
            code = getIntent().getStringExtra("code");
            employmentorderno = getIntent().getStringExtra("employmentorderno");
            // With no "time" extra the countdown defaults to 3600000 ms, one hour.
            time = getIntent().getLongExtra("time", 3600000);
            startTime();
            if ("续约".equals(getIntent().getStringExtra("intent_type"))) {
                isRenew = true;
            }
        }
        // The balance callback indexes bottomData, which initBottomItem creates on the next line;
        // the request is enqueued asynchronously, so the list is in place before a response is
        // handled.
        getMyWallet();
        initBottomItem();
        tvPrice.setText("¥" + priceAll);
    }

    @Override
    protected void initData() {
        // Registers for "to_order_detail"; the receiver stays registered until onDestroy, and it
        // acts only after a pay tap, then finishes this screen toward the order detail.
        BroadcastManager.getInstance(getActivity())
                .addAction("to_order_detail", new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (isPay) {
                            forwardFinish(OrderDetailActivity.class, employmentorderno, isRenew ? "" : "支付成功");
                        }
                    }
                });
    }

    /**
     * 上报购买事件
     */
    private void mdPay() {
        // Reports a purchase only when InfoSaveUtil.isDy() holds; payType 0 and 1 both map to the
        // wallet label, 2 to "ali" and 3 to "wechat", while the other arguments are fixed.
        if (InfoSaveUtil.isDy()) {
            String payInApp = "account_wallet";
            switch (payType) {
                case 0:
                case 1:
                    payInApp = "account_wallet";
                    break;
                case 2:
                    payInApp = "ali";
                    break;
                case 3:
                    payInApp = "wechat";
                    break;
            }
            GameReportHelper.onEventPurchase("雇佣单", "雇主雇佣", "11111", 1, payInApp,
                    "¥", true, 100);
        }
    }

    /**
     * 获取余额
     */
    private void getMyWallet() {
        // Fetches the balance, stores it in mAccount on success, then in onComplete updates the
        // balance row hint and preselects a method.
        ApiUtil.getAvailableBalance()
                .enqueue(new BSaveCallBack<BaseBean<Map<String, String>>>() {
                    @Override
                    public void onSuccessful(BaseBean<Map<String, String>> baseBean) {
                        mAccount = baseBean.getresult().get("balance");
                    }

                    @Override
                    public void onComplete() {
                        // Example: balance "50" and price "80" give the hint "可用:50,余额不足"; balance
                        // "100" gives "可用:100".
                        if (Double.parseDouble(mAccount) < Double.parseDouble(priceAll)) {
                            bottomData.get(1).setHint("可用:" + mAccount + ",余额不足");
                        } else {
                            bottomData.get(1).setHint("可用:" + mAccount);
                        }

                        // A sufficient balance preselects the balance row (1); otherwise Alipay
                        // (2) is chosen, so with 50 against 80 the button reads "支付宝支付¥80".
                        if (Double.parseDouble(mAccount) < Double.parseDouble(priceAll)) {
                            payType = 2;
                        } else {
                            payType = 1;

                        }
                        setBtnPay(payType);
                    }
                });
    }

    private void initBottomItem() {
        bottomData = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        bottomAdapter = new BaseQuickAdapter<MineBottomBean, BaseViewHolder>(R.layout.item_pay) {
            @Override
            protected void convert(BaseViewHolder helper, MineBottomBean item) {
                // The first row shows its rl_1 layout instead of ll_2, and on renewals it
                // collapses entirely, divider included; every other row shows ll_2.
                if ("免托管".equals(item.getTitle())) {
                    helper.getView(R.id.ll_2).setVisibility(View.GONE);
                    if (isRenew) {
                        helper.getView(R.id.rl_1).setVisibility(View.GONE);
                        helper.getView(R.id.v_setting_bar_line).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.rl_1).setVisibility(View.VISIBLE);
                        helper.getView(R.id.v_setting_bar_line).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.rl_1).setVisibility(View.GONE);
                    helper.getView(R.id.ll_2).setVisibility(View.VISIBLE);
                }
                helper.setText(R.id.tv_left, item.getTitle());
                helper.setText(R.id.tv_hint, item.getHint());
                helper.setImageResource(R.id.iv_left, item.getLeftIcon());
                // Both radio images follow the same flag because each row shows only one of its
                // two containers.
                helper.setImageDrawable(R.id.iv_hint, item.isHintIcon() ? getResources()
                        .getDrawable(R.drawable.icon_radiobutton_selected) : getResources().getDrawable(R.drawable.icon_radiobutton_unselected));
                helper.setImageDrawable(R.id.iv_hint_1, item.isHintIcon() ? getResources()
                        .getDrawable(R.drawable.icon_radiobutton_selected) : getResources().getDrawable(R.drawable.icon_radiobutton_unselected));

                // The balance row swaps its radio for tv_not_checked when funds fall short, e.g.
                // 50 against 80, matching the click rule below that blocks selecting it.
                boolean balance = "账户余额".equals(item.getTitle())
                        && Double.parseDouble(mAccount) < Double.parseDouble(priceAll);
                helper.getView(R.id.tv_not_checked).setVisibility(balance ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_hint).setVisibility(balance ? View.GONE : View.VISIBLE);
            }
        };
        bottomAdapter.bindToRecyclerView(recyclerView);
        // Row 0 is ignored, row 1 is selectable only when the balance covers the price, and rows 2
        // and 3 are selected directly.
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position) {
                case 0:
                    break;
                case 1:
                    if (Double.parseDouble(mAccount) >= Double.parseDouble(priceAll)) {
                        setBtnPay(1);
                    }
                    break;
                case 2:
                case 3:
                    setBtnPay(position);
                    break;
            }
        });

        if (bottomData != null) {
            bottomData.clear();
        }

        // This insertion order defines the indices used as payType by the click listener,
        // setBtnPay, mdPay and toPay, so reordering rows must update all of them.
        bottomData.add(new MineBottomBean("免托管", R.drawable.icon_24px_guyong_zhima,
                "(信用分650分以上)", false));
        bottomData.add(new MineBottomBean("账户余额", R.drawable.icon_24px_guyong_yue, "(可用:¥0)",
                false));
        bottomData.add(new MineBottomBean("支付宝支付", R.drawable.icon_24px_zhifubao, "", false));
        bottomData.add(new MineBottomBean("微信支付", R.drawable.icon_24px_guyong_weixin, "", false));
        bottomAdapter.setNewData(bottomData);
    }

    /**
     * Clears every selection flag, marks the chosen row, redraws the list and relabels the button;
     * position must be 0..3 or bottomData.get throws.
     */
    private void setBtnPay(int position) {
        payType = position;
        for (int i = 0; i < bottomData.size(); i++) {
            bottomData.get(i).setHintIcon(false);
        }
        bottomData.get(position).setHintIcon(true);
        bottomAdapter.notifyDataSetChanged();
        String title = bottomData.get(payType).getTitle();
        // "账户余额" lacks "支付", so "支付¥" is appended, giving "账户余额支付¥80"; "微信支付" already contains it
        // and becomes "微信支付¥80".
        tvPay.setText(title + (title.contains("支付") ? "¥" : "支付¥") + priceAll);
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @OnClick({R.id.tv_detail, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_detail:
                // Opens the order's web detail page with the order number as a query parameter.
                String orderNo = employmentorderno;
                // 订单详情链接
                String orderDetail = "https://app.example/static/webApp/orderDetails.html?orderNo=" + orderNo;
                forward(WebActivity.class, orderDetail);
                break;
            case R.id.tv_pay:
                // Marks that pay was tapped before the type check, so the broadcast receiver can
                // act from here on.
                isPay = true;
                // Type 0 is refused with a toast and no request is made.
                if (payType == 0) {
                    toast("预授权暂不可用，请选择其他支付方式");
                    return;
                }
                toPay(payType);
                break;
        }
    }

    /**
     * 余额支付
     */
    private void payWithMoney() {
        // Pays from the balance with the order code and the saved user id; success shows a toast
        // and finishes to the order detail screen.
        String userId = InfoSaveUtil.getMyInfo(this).getUserId();
        ApiUtil.payBalance(code, userId)
                .enqueue(new BSaveCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccessful(BaseBean<String> baseBean) {
                        toast("余额支付成功");
                        forwardFinish(OrderDetailActivity.class, employmentorderno, isRenew ? "" : "支付成功");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取预授权信息
     */
    private void payWithZF() {
        // Asks the server to freeze funds for the order; result code 1 fetches an authorization
        // string and starts Alipay authorization, code 2 sends the returned string to Alipay
        // payment, and other codes do nothing.
        ApiUtil.toFundsFrozen(code)
                .enqueue(new BSaveCallBack<BaseBean<AliAuthBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<AliAuthBean> baseBean) {
                        int code = baseBean.getresult().getCode();
                        if (1 == code) {
                            ApiUtil.getZfb()
                                    .enqueue(new BSaveCallBack<BaseBean<String>>() {
                                        @Override
                                        public void onSuccessful(BaseBean<String> baseBean) {
                                            toALiAuth(baseBean.getresult());
                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        } else if (2 == code) {
                            String info = baseBean.getresult().getResString();
                            //支付宝支付
                            toAliPay(info);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 授权
     */
    private void toALiAuth(String str) {
        // AuthTask.authV2 blocks until the user finishes, so it runs on a new thread and posts the
        // result map back to the UI thread for logging and a toast.
        Runnable authRunnable = () -> {
            AuthTask alipay = new AuthTask(PayActivity.this);
            Map<String, String> result = alipay.authV2(str, true);
            runOnUiThread(() -> {
                log("---获取预授权----" + result.toString());
                toast(result.toString());
            });
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * 支付
     */
    private void toPay(int tag) {
        // The tag is payType; each branch requests what its method needs, and case 0 does nothing.
        switch (tag) {
            case 0:
                break;
            case 1:
                // 余额支付
                payWithMoney();
                break;
            case 2:
                // 获取支付宝支付订单信息
                ApiUtil.getAliPayInfo(code)
                        .enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onSuccessful(BaseBean<String> baseBean) {
                                String info = baseBean.getresult();
                                //支付宝支付
                                toAliPay(info);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
            case 3:
                //微信支付
                if (!ShareSDKUtil.isValidClient("com.tencent.mm")) {
                    toast(R.string.string_install_no_wx);
                    return;
                }
                ApiUtil.getWxPayInfo(code)
                        .enqueue(new BSaveCallBack<BaseBean<WXPayOrderBean>>() {
                            @Override
                            public void onSuccessful(BaseBean<WXPayOrderBean> baseBean) {
                                // Reads the public result field directly rather than through
                                // getresult().
                                WXPayOrderBean wxPayOrderBean = baseBean.result;
                                // 微信支付
                                toWXPay(wxPayOrderBean);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;
        }
    }

    /**
     * 支付宝支付
     *
     * @param payInfo 后台返回订单信
     */
    private void toAliPay(String payInfo) {
        new AliPayUtils.AliPayBuilder().build()
                .toAliPay(this, payInfo);
    }

    /**
     * 微信支付
     *
     * @param bean 后台返回支付信息
     */
    private void toWXPay(WXPayOrderBean bean) {
        // Copies each server-provided field, the signature included, into the builder, so the
        // request is sent as the server signed it.
        new WXPayUtils.WXPayBuilder().setAppId(bean.getAppid())
                .setPartnerId(bean.getPartnerid())
                .setPrepayId(bean.getPrepayid())
                .setPackageValue(bean.getPackageX())
                .setNonceStr(bean.getNoncestr())
                .setTimeStamp(bean.getTimestamp())
                .setSign(bean.getSign())
                .build()
                .toWXPayNotSign(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Cancels any earlier timer so only one updates tvTime, then ticks once a second.
     */
    private void startTime() {
        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                // Example: 754000 ms left gives 754 s, so 754 / 60 % 60 = 12 and 754 % 60 = 34,
                // shown as "12:34".
                String sum = second / 60 % 60 + ":" + second % 60;
                String s = "剩余支付时间:" + sum;
                tvTime.setText(s);
            }

            @Override
            public void onFinish() {
                // On expiry only the label changes; the order and screen are left as they are.
                String s = "剩余支付时间:" + "00:00";
                tvTime.setText(s);
            }
        };
        timer.start();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so no tick touches the views after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        // Removes the receiver action; an IllegalArgumentException here is printed and destruction
        // continues.
        try {
            BroadcastManager.getInstance(getActivity())
                    .destroy("to_order_detail");
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }

        super.onDestroy();
    }

    /**
     * 退出当前页面
     */
    private void showExitDialog() {
        // "继续支付" only closes the dialog, while "放弃支付" finishes to the order detail screen without
        // a message.
        new MessageDialog.Builder(this).setTitle("确认要放弃支付吗？")
                .setConfirm("继续支付")
                .setCancel("放弃支付")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {

                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        //放弃支付
                        forwardFinish(OrderDetailActivity.class, employmentorderno);
                    }
                })
                .show();
    }

    /**
     * The toolbar's left button and the back key both go through the abandon dialog instead of
     * closing directly.
     */
    @Override
    public void onLeftClick(View view) {
        showExitDialog();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }
}
