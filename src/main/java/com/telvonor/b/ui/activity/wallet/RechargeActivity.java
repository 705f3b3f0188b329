/*
 * Lets the user top up the wallet through Alipay (payType 2) or WeChat Pay (payType 3). A
 * TextWatcher revalidates the typed amount on every edit, keeping txPrice and the hint in step and
 * enabling tvTx only for 1 to mMaxPrice yuan. Pressing tvTx runs withDraw, which converts the
 * amount to fen and asks userRecharge for an outTradeNo. toPay then fetches the chosen provider's
 * payment parameters and launches its client. When the "to_order_detail" broadcast arrives after a
 * payment has been started, the activity moves to WithdrawResultActivity with a summary string.
 * onDestroy unregisters that broadcast action.
 */
package com.telvonor.b.ui.activity.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.WXPayOrderBean;
import com.telvonor.b.broadcast.BroadcastManager;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.AliPayUtils;
import com.telvonor.b.utils.ShareSDKUtil;
import com.telvonor.b.utils.WXPayUtils;
import com.telvonor.base.utils.AndroidUtil;

import java.util.Map;

/**
 * <pre>
 *     desc   : 充值页
 * </pre>
 */
public class RechargeActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_tx)
    TextView tvTx;

    // 最大充值金额
    private double mMaxPrice = 50000.00;
    // 是否有输入金额
    private boolean mPriceFlag = false;
    // 充值金额
    private double txPrice;

    // 支付类型 2支付宝 3微信
    private int payType = 2;

    /**
     * Set in toPay before the provider's parameters are requested; the broadcast receiver ignores
     * "to_order_detail" until it is true.
     */
    private boolean isPay = false;

    /**
     * 更新UI
     */
    private void updateUI() {
        // mPriceFlag is true exactly when the field holds at least one character, as set by the
        // TextWatcher.
        if (mPriceFlag) {
            String price = etNumber.getText().toString();
            // A leading dot is prefixed with 0 so it parses: ".5" becomes "0.5", which gives
            // txPrice 0.5.
            if (price.startsWith(".")){
                price = "0" + price;
            }
            // txPrice is kept in step with the field and is read by withDraw's upper-limit check
            // and by the result string.
            txPrice = Double.parseDouble(price);
            tvHint.setTextColor(getResources().getColor(R.color.cl_66));
            // Example: 0.5 shows the minimum hint and disables tvTx; 500 enables it; 60000 exceeds
            // mMaxPrice (50000), so the hint turns red and tvTx is disabled.
            if (txPrice < 1.0) {
                tvHint.setText("最小充值金额1元");
                tvTx.setEnabled(false);
            } else if (txPrice >= 1.0 && txPrice <= mMaxPrice) {
                tvTx.setEnabled(true);
                tvHint.setText("最大充值" + (int) mMaxPrice + "元");
            } else {
                // The red hint colour marks only the over-limit case; the other branches reset it
                // to cl_66.
                tvHint.setTextColor(getResources().getColor(R.color.color_dialog_red));
                tvHint.setText("已超出可充值金额");
                tvTx.setEnabled(false);
            }
        } else {
            // With an empty field, only the hint is reset; tvTx keeps whatever enabled state it
            // had.
            tvHint.setTextColor(getResources().getColor(R.color.cl_66));
            tvHint.setText("最大充值" + (int) mMaxPrice + "元");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // The clear icon starts hidden and is shown by the TextWatcher once text is entered.
        ivClean.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // 设置最大充值金额提示
        tvHint.setText("最大充值" + (int) mMaxPrice + "元");
        tvHint.setTextColor(getResources().getColor(R.color.cl_66));
        // 设置 EditText 保留最大小数点后两位
        etNumber.setMaxLines(8);
        // AndroidUtil.setEtDecimal2 is applied before the watcher is added, so the watcher only
        // sees text that has passed through it.
        AndroidUtil.setEtDecimal2(etNumber);
        // Only afterTextChanged does work; the other two callbacks are left empty.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int len = editable.length();
                // Both the clear icon and mPriceFlag follow the field's length, and updateUI then
                // re-derives txPrice, the hint and the button state.
                mPriceFlag = len > 0;
                ivClean.setVisibility(len > 0 ? View.VISIBLE : View.GONE);
                updateUI();
            }
        });

        // Registered here and removed in onDestroy under the same action name.
        BroadcastManager.getInstance(getActivity()).addAction("to_order_detail", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (isPay) {
                    String payTy = payType == 2 ? "支付宝" : "微信";
                    // Example: txPrice 100 paid by Alipay gives "充值结果-100.0-支付宝", because a double
                    // is concatenated with a trailing ".0".
                    String result = "充值结果-" + txPrice + "-" + payTy;
                    // forwardFinish passes the summary string to WithdrawResultActivity.
                    forwardFinish(WithdrawResultActivity.class, result);
                }
            }
        });
    }

    @OnClick({R.id.iv_clean, R.id.tv_tx, R.id.ll_ali, R.id.ll_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                // Clearing the field triggers the TextWatcher, which hides the icon and resets the
                // hint.
                etNumber.setText("");
                break;
            case R.id.tv_tx:
                withDraw();
                break;
            case R.id.ll_ali:
                // The selected method is stored in payType first, and updateCheckUI redraws the
                // two radio images from it.
                payType = 2;
                updateCheckUI();
                break;
            case R.id.ll_wechat:
                payType = 3;
                updateCheckUI();
                break;
            default:
                break;
        }
    }

    /**
     * 更新支付方式Ui
     */
    private void updateCheckUI() {
        // Exactly one of the two images is drawn as selected while payType is 2 or 3.
        ImageView iv1 = findViewById(R.id.iv_check1);
        int id1 = payType == 2 ? R.drawable.icon_radiobutton_selected : R.drawable.icon_radiobutton_unselected;
        iv1.setImageResource(id1);
        ImageView iv2 = findViewById(R.id.iv_check2);
        int id2 = payType == 3 ? R.drawable.icon_radiobutton_selected : R.drawable.icon_radiobutton_unselected;
        iv2.setImageResource(id2);
    }

    /**
     * 充值
     */
    private void withDraw() {
        String amount = etNumber.getText().toString();
        // Checks run in order: empty field, amount above mMaxPrice, then for WeChat Pay that the
        // client with package "com.tencent.mm" is present; any failure shows a toast and sends no
        // request.
        if (TextUtils.isEmpty(amount)) {
            toast("请输入充值金额");
            return;
        }
        if (mMaxPrice < txPrice) {
            toast("充值金额超出范围");
            return;
        }
        if (payType == 3) {
            boolean isValidNo = ShareSDKUtil.isValidClient("com.tencent.mm");
            if (!isValidNo) {
                toast(R.string.string_install_no_wx);
                return;
            }
        }
        // 金额转为分
        String monly = "" + (int) Math.round(Double.parseDouble(amount) * 100);
        // tvTx stays disabled and the loading indicator stays up until this request's onComplete.
        tvTx.setEnabled(false);
        showLoading("加载中");
        // The amount is sent in fen: "12.34" times 100 is 1233.9999999999998 in double arithmetic,
        // and Math.round turns it into 1234, where a plain int cast would give 1233.
        ApiUtil.userRecharge(monly).enqueue(new BSaveCallBack<BaseBean<Map<String, String>>>() {
            @Override
            public void onSuccessful(BaseBean<Map<String, String>> bean) {
                Map<String, String> map = bean.getresult();
                // The outTradeNo in the response's map identifies the recharge order for the
                // provider request in toPay.
                String outTradeNo = map.get("outTradeNo");
                toPay(outTradeNo);
            }

            @Override
            public void onComplete() {
                tvTx.setEnabled(true);
                showComplete();
            }
        });
    }

    private void toPay(String outTradeNo) {
        // Setting isPay here arms the result broadcast before the payment client is started.
        isPay = true;
        switch (payType) {
            case 2:
                // For Alipay the server's result string is passed unchanged to AliPayUtils as
                // bizContent.
                ApiUtil.getAliPayInfo(outTradeNo).enqueue(new BSaveCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccessful(BaseBean<String> bean) {
                        toAliPay(bean.getresult());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
                break;
            case 3:
                // For WeChat Pay each field of the returned WXPayOrderBean is copied into
                // WXPayUtils in toWXPay.
                ApiUtil.getWxPayInfo(outTradeNo).enqueue(new BSaveCallBack<BaseBean<WXPayOrderBean>>() {
                    @Override
                    public void onSuccessful(BaseBean<WXPayOrderBean> bean) {
                        WXPayOrderBean wxPayOrderBean = bean.result;
                        toWXPay(wxPayOrderBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        }
    }

    private void toAliPay(String bizContent) {
        // AliPayUtils is built with no extra settings and is given this activity and the
        // server-prepared bizContent.
        new AliPayUtils.AliPayBuilder().build().toAliPay(RechargeActivity.this, bizContent);
    }

    private void toWXPay(WXPayOrderBean wxPayOrderBean) {
        // Every value comes from the server's WXPayOrderBean, including the sign, and
        // toWXPayNotSign is called with this activity.
        new WXPayUtils.WXPayBuilder().setAppId(wxPayOrderBean.getAppid())
                .setPartnerId(wxPayOrderBean.getPartnerid())
                .setPrepayId(wxPayOrderBean.getPrepayid())
                .setPackageValue(wxPayOrderBean.getPackageX())
                .setNonceStr(wxPayOrderBean.getNoncestr())
                .setTimeStamp(wxPayOrderBean.getTimestamp())
                .setSign(wxPayOrderBean.getSign())
                .build().toWXPayNotSign(RechargeActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Removes the receiver registered in initData; an IllegalArgumentException from destroy is
        // caught and printed, so it does not stop super.onDestroy from running.
        try {
            BroadcastManager.getInstance(getActivity()).destroy("to_order_detail");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
