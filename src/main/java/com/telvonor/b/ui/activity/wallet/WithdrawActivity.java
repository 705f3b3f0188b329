/*
 * Runs a withdrawal form. The available balance arrives as the intent_type string extra, the name
 * and account are prefilled from the server, and the user enters an amount and an SMS code.
 * Watchers on the amount, account-number and code fields set three flags that feed updateUI, which
 * enables the confirm button only when all three are set and the amount fits the balance. sendCode
 * validates the form and requests a code, and only its success sets isSend and starts a 60-second
 * countdown. withDraw requires isSend, converts the amount to hundredths, submits it and forwards
 * to WithdrawResultActivity.
 */
package com.telvonor.b.ui.activity.wallet;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.AndroidUtil;
import com.telvonor.base.widget.TvAndEtBar;
import com.telvonor.base.widget.TwoTvBar;

import java.util.Map;

/**
 * 提现
 */
public class WithdrawActivity extends BActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tb_ali)
    TwoTvBar tbAli;
    @BindView(R.id.tv_tx)
    TextView tvTx;

    @BindView(R.id.tb_ali_account)
    TvAndEtBar tbAliAccount;
    @BindView(R.id.tb_name)
    TvAndEtBar tbName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_countdown)
    TextView tvCountDown;
    @BindView(R.id.ll_send)
    LinearLayout llSend;

    /**
     * The available balance, parsed in initData. Every range check and hint compares against it.
     */
    private double mMyWallet = 0;
    private boolean mPriceFlag;//金额有内容
    private boolean mAliNmuFlag;//支付宝账号有内容
    private boolean mCodeFlag;//验证码有内容
    /**
     * The last amount parsed by updateUI. withDraw's range check and its result message use this
     * value, not a fresh parse of the field.
     */
    private double txPrice;

    public CountDownTimer timer;

    /**
     * Set to true only after the server confirms a code was sent, and never reset after that.
     */
    private boolean isSend = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        ivClean.setVisibility(View.GONE);
    }


    @Override
    protected void initData() {
        // The extra must hold a numeric string, because parseDouble throws on null or non-numeric
        // text.
        mMyWallet = Double.parseDouble(getIntent().getStringExtra("intent_type"));
        tvHint.setText("可提现余额" + mMyWallet + "元");
        tvHint.setTextColor(getResources().getColor(R.color.cl_66));
        AndroidUtil.setEtDecimal2(etNumber);
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The amount flag and the clear icon both follow whether the amount field has any
                // text.
                mPriceFlag = s.length() > 0;
                ivClean.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                updateUI();
            }
        });

        ApiUtil.getWithdrawInfo().enqueue(new BSaveCallBack<BaseBean<Map<String, String>>>() {
            @Override
            public void onSuccessful(BaseBean<Map<String, String>> result) {
                if (result.getresult() != null) {
                    tbName.setRightText(result.getresult().get("username"));
                    tbAliAccount.setRightText(result.getresult().get("accountId"));
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick({R.id.iv_clean, R.id.tv_tx, R.id.tv_tx_all, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                etNumber.setText("");
                break;
            case R.id.tv_tx:
                withDraw();
                break;
            case R.id.tv_tx_all:
                // Fills in the whole balance as text, for example 100.0 for a balance of 100, and
                // moves the cursor to its end. The amount watcher then reruns updateUI.
                etNumber.setText(mMyWallet + "");
                etNumber.setSelection(etNumber.getText().toString().length());
                break;
            case R.id.tv_send_code:
                sendCode(InfoSaveUtil.getLoginInfo(this).getPhone());
                break;
        }
    }

    private void withDraw() {
        String money = etNumber.getText().toString();
        if (TextUtils.isEmpty(money)) {
            toast("请输入提现金额");
            return;
        }
        // Compares against txPrice from updateUI, not the money string just read.
        if (mMyWallet < txPrice) {
            toast("提现金额超出范围");
            return;
        }
        String realName = tbName.getRightView().getText().toString();
        if (TextUtils.isEmpty(realName)) {
            toast("请输入账号");
            return;
        }
        String alipayAccount = tbAliAccount.getRightView().getText().toString();
        if (TextUtils.isEmpty(alipayAccount)) {
            toast("请输入支付宝账号");
            return;
        }

        // A successful sendCode must come before submitting. The code text is then sent exactly as
        // typed.
        if (!isSend) {
            toast("请先发送验证码");
            return;
        }
        String verCode = etCode.getText().toString();

        showLoading("加载中");
        // The amount becomes a whole number of hundredths by multiplying by 100 and rounding to
        // the nearest whole number, so 12.5 becomes '1250'.
        String price = Math.round(txPrice * 100) + "";

        ApiUtil.withDraw(InfoSaveUtil.getVerTime(getActivity()), alipayAccount, price, realName, verCode)
                .enqueue(new BSaveCallBack<BaseBean<String>>() {
                    @Override
                    public void onSuccessful(BaseBean<String> result) {
                        String message = "提现结果-" + txPrice + "-支付宝： " + realName + "," + alipayAccount;
                        // forwardFinish receives the result activity and one string that joins
                        // txPrice, the name and the account.
                        forwardFinish(WithdrawResultActivity.class, message);
                    }

                    @Override
                    public void onComplete() {
                        // Paired with the showLoading call made before the request.
                        showComplete();
                    }
                });
    }

    private void sendCode(String phone) {
        String money = etNumber.getText().toString();
        if (TextUtils.isEmpty(money)) {
            toast("请输入提现金额");
            return;
        }
        // Unlike withDraw, this range check parses the field directly.
        if (money.startsWith(".")) {
            money = "0" + money;
        }
        if (mMyWallet < Double.parseDouble(money)) {
            toast("提现金额超出范围");
            return;
        }

        String aliName = tbName.getRightView().getText().toString();
        if (TextUtils.isEmpty(aliName)) {
            toast("请输入账号");
            return;
        }

        String aliAliaccount = tbAliAccount.getRightView().getText().toString();
        if (TextUtils.isEmpty(aliAliaccount)) {
            toast("请输入支付宝账号");
            return;
        }

        // The code is requested for the phone number stored in the login info.
        ApiUtil.getCode(phone, "获取提现验证码").enqueue(new BSaveCallBack<BaseBean<Boolean>>() {
            @Override
            public void onSuccessful(BaseBean<Boolean> result) {
                // Only a true result marks the code as sent, starts the countdown and moves focus
                // to the code field.
                if (result.getresult()) {
                    isSend = true;
                    showSuccessIconToast("短信验证码发送成功");
                    startTime();
                    AndroidUtil.setEtFocusable(WithdrawActivity.this, etCode);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void startTime() {
        // Cancelling any earlier timer keeps two countdowns from writing to the same views.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every second for 60 seconds. onTick shows the whole seconds left (59500 ms shows
        // 59) and keeps the send button hidden, and onFinish brings the button back labelled for
        // resending.
        timer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvCountDown.setText((millisUntilFinished / 1000) + "");
                llSend.setVisibility(View.VISIBLE);
                tvSendCode.setVisibility(View.GONE);
            }

            @Override
            public void onFinish() {
                tvSendCode.setText("再次发送");
                llSend.setVisibility(View.GONE);
                tvSendCode.setVisibility(View.VISIBLE);
            }

        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks don't touch views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void updateUI() {
        // The enabled state is set from the three flags first, and an amount above the balance can
        // still turn it off below.
        tvTx.setEnabled(mPriceFlag && mAliNmuFlag && mCodeFlag);
        if (mPriceFlag) {
            String pricex = etNumber.getText().toString();
            // A leading decimal point gets a zero in front, so '.5' is parsed as '0.5'.
            if (pricex.startsWith(".")) {
                pricex = "0" + pricex;
            }
            txPrice = Double.parseDouble(pricex);

            // The label changes only within the balance. With a balance of 100 and an input of
            // 150, the old label stays, the hint turns red and the button is disabled.
            if (txPrice <= mMyWallet) {
                tvTx.setText("确认提现" + "\u00A5" + txPrice);
            }
            if (txPrice <= mMyWallet) {
                tvHint.setTextColor(getResources().getColor(R.color.cl_66));
                tvHint.setText("可提现余额" + mMyWallet + "元");
            } else {
                tvHint.setText("已超出可提现金额");
                tvHint.setTextColor(getResources().getColor(R.color.color_dialog_red));
                tvTx.setEnabled(false);
            }
        } else {
            tvHint.setText("可提现余额" + mMyWallet + "元");
            tvHint.setTextColor(getResources().getColor(R.color.cl_66));
        }
    }

    @OnTextChanged(R.id.et_code)
    void onTextChanged2(CharSequence s) {
        // A code counts as entered only when it has exactly six characters.
        mCodeFlag = s.length() == 6;
        updateUI();
    }

    @OnTextChanged(R.id.et_alipay_num)
    void onTextChanged3(CharSequence s) {
        // Any text in the et_alipay_num field sets the account flag.
        mAliNmuFlag = s.length() > 0;
        updateUI();
    }
}
