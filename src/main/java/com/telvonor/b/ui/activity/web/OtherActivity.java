/*
 * Screen that drives Alipay and WeChat Pay flows from a set of buttons. Some clicks fetch data
 * from the server through ApiUtil and keep it in the fields url, authInfo and mWXPayOrder. Other
 * clicks read those fields to launch the payment or auth SDK, so the matching fetch click must
 * succeed first. SDK calls that return their result directly run on a new thread, and the result
 * is posted back to tv on the UI thread.
 */
package com.telvonor.b.ui.activity.web;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.WXPayOrderBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.AliPayUtils;
import com.telvonor.b.utils.WXPayUtils;

import java.util.Map;

public class OtherActivity extends BActivity {



    @BindView(R.id.tv_message)
    TextView tv;
    /**
     * Order string from the click4 request; stays empty until that request succeeds, which is what
     * the tv_ali_pay check relies on.
     */
    String url = "";
    /**
     * Auth string from the click2 request; empty until then, and read by click3 through toALiAuth.
     */
    String authInfo = "";
    /**
     * Null until the wx_message request succeeds; wx_pay returns without action while it is null.
     */
    private WXPayOrderBean mWXPayOrder;
    @BindView(R.id.tv_ali_pay)
    Button mTvAliPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_other;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected int getTitleId() {
        return R.id.tb_pay_title;
    }

    @Override
    protected void initData() {

    }

    /**
     * Every id listed here is routed to this one method and told apart by view id below.
     */
    @OnClick({R.id.tv_ali_pay, R.id.click, R.id.click2, R.id.click3, R.id.wx_message, R.id.wx_pay, R.id.click4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ali_pay://支付宝支付
                // Stops Alipay from starting with an empty order string when click4 has not yet
                // been answered.
                if (url.isEmpty()) {
                    toast("请点击 1 .获取支付订单");
                    return;
                }
                toAliPay();

                break;
            case R.id.click2://获取支付宝授权字符串 authInfo
                ApiUtil.getZfb()
                        .enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSuccessful(BaseBean<String> bean) {
                                // Only a successful response updates the field, and each new
                                // response overwrites the previous one.
                                authInfo = bean.getresult();
                                tv.setText("支付宝授权返回的数据 === " + authInfo);
                            }
                        });
                break;
            case R.id.click3://客户端拿到authInfo 信息后在调用authTask时将authInfo传入
                if (authInfo.isEmpty()) {
                    toast("请3.获取支付宝授权字符串");
                    return;
                }
                toALiAuth();

                break;
            case R.id.click4://3-1)第一步:获取orderInfo
                ApiUtil.getBInfo()
                        .enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSuccessful(BaseBean<String> bean) {
                                // Stored before starting the payment so tv_ali_pay can launch the
                                // same order again later.
                                url = bean.result;
                                tv.setText("3-1.获取商家 订单信息 orderInfo === " + url);

                                // The fetched order is paid at once here, without waiting for a
                                // tv_ali_pay click.
                                startRun(url);


                            }
                        });
                break;
            case R.id.wx_message://获取微信支付订单信息
                ApiUtil.getWxPayInfo("1")
                        .enqueue(new BSaveCallBack<BaseBean<WXPayOrderBean>>() {
                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onSuccessful(BaseBean<WXPayOrderBean> bean) {
                                 mWXPayOrder = bean.result;
                                tv.setText(mWXPayOrder.toString());

                            }
                        });
                break;
            case R.id.wx_pay:
                if(mWXPayOrder==null) return;
                toWXPay();
                break;
        }
    }

    private void toAliPay() {
        new AliPayUtils.AliPayBuilder()
                .build()
                .toAliPay(this, url);
    }

    private void toALiAuth() {
        // authV2 hands back its result map directly, so it runs on a new thread and only the view
        // update goes back to the UI thread.
        Runnable authRunnable = () -> {
            // 构造AuthTask 对象
            AuthTask authTask = new AuthTask(OtherActivity.this);
            // 调用授权接口，获取授权结果
            Map<String, String> result = authTask.authV2(authInfo, true);
            this.runOnUiThread(() -> tv.setText(result.toString()));
        };

        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Copies each field of the server order into the builder; the sign comes from the server and
     * is passed on unchanged.
     */
    private void toWXPay() {
        new WXPayUtils.WXPayBuilder()
                .setAppId(mWXPayOrder.getAppid())
                .setPartnerId(mWXPayOrder.getPartnerid())
                .setPrepayId(mWXPayOrder.getPrepayid())
                .setPackageValue(mWXPayOrder.getPackageX())
                .setNonceStr(mWXPayOrder.getNoncestr())
                .setTimeStamp(mWXPayOrder.getTimestamp())
                .setSign(mWXPayOrder.getSign())
                .build()
                .toWXPayNotSign(this);

    }


    /**
     * 用订单信息调起支付宝支付，并显示支付结果
     */
    private void startRun(String orderInfo) {


        // Same thread pattern as toALiAuth; the result map is turned into JSON with Gson before it
        // is shown.
        Runnable payRunnable = () -> {
            // 构造 PayTask 对象
            PayTask alipay = new PayTask(this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            this.runOnUiThread(() -> tv.setText("商家info---- " + new Gson().toJson(result)));

        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
