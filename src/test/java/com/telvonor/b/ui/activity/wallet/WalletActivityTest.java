package com.telvonor.b.ui.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.b.Host;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.utils.InfoSaveUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /** Sends the call as the screens do and returns its result once BSaveCallBack has finished. */
    public static <T> T send(Call<? extends BaseBean<T>> call) {
        Object[] r = new Object[2];
        ((Call<BaseBean<T>>) call).enqueue(new BSaveCallBack<BaseBean<T>>() {
            @Override
            public void onSuccessful(BaseBean<T> data) {
                r[0] = data.getresult();
            }

            @Override
            public void onComplete() {
                r[1] = true;
            }
        });
        Host.until(() -> r[1] != null);
        return (T) r[0];
    }

    /** A tap: ButterKnife takes the next tap only once the main looper has run after this one. */
    public static void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the seed employer in and saves it as LoginActivity does. */
    public static void login() {
        send(ApiUtil.getCode("13800001001"));
        LoginBean login = send(ApiUtil.loginWithCode(System.currentTimeMillis(), "13800001001",
                BackendServer.lastSmsCode("13800001001"), true));
        InfoSaveUtil.saveLoginInfo(Host.context(), new Gson().toJson(login));
        InfoSaveUtil.saveMyInfo(Host.context(), (MyInfo) send(ApiUtil.getMyInfo()));
    }

    private WalletActivity wallet() {
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class, new Intent().putExtra("intent_type", "")).setup().get();
        Host.until(() -> w.tvWallet.getText().length() > 0);
        return w;
    }

    @Before
    public void setUp() {
        Host.start();
        login();
    }

    @Test
    public void withdrawalLowersTheBalance() {
        WalletActivity w = wallet();
        double before = Double.parseDouble(w.tvWallet.getText().toString().substring(1));
        click(w.tvTx);
        WithdrawActivity d = Host.next(w, WithdrawActivity.class);
        d.etNumber.setText("100");
        d.tbName.getRightView().setText("张三");
        d.tbAliAccount.getRightView().setText("zs@example.com");
        click(d.tvSendCode);
        Host.until(() -> d.llSend.getVisibility() == 0);
        d.etCode.setText(BackendServer.lastSmsCode("13800001001"));
        click(d.tvTx);
        Host.until(d::isFinishing);
        assertEquals(String.format("¥%.2f", before - 100), wallet().tvWallet.getText().toString());
    }

    @Test
    public void emptyWithdrawalAmountIsRefused() {
        WithdrawActivity d = Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("intent_type", "20000.00")).setup().get();
        click(d.tvTx);
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountOverTheBalanceDisablesWithdrawal() {
        WithdrawActivity d = Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("intent_type", "100.00")).setup().get();
        d.etNumber.setText("150");
        assertEquals("已超出可提现金额", d.tvHint.getText().toString());
        assertEquals(false, d.tvTx.isEnabled());
    }

    @Test
    public void monthlyBillOpensItsDetails() {
        send(ApiUtil.getCode("13800001001", "获取提现验证码"));
        send(ApiUtil.withDraw(0, "zs@example.com", "1000", "张三", BackendServer.lastSmsCode("13800001001")));
        WalletActivity w = wallet();
        click(w.getTitleBar().getRightView());
        WalletDetailsActivity m = Host.next(w, WalletDetailsActivity.class);
        Host.until(() -> ((BaseQuickAdapter<?, ?>) m.rcvMoney.getAdapter()).getData().size() > 0
                && m.rcvMoney.findViewHolderForAdapterPosition(0) != null);
        click(m.rcvMoney.findViewHolderForAdapterPosition(0).itemView);
        BillingDetailsActivity b = Host.next(m, BillingDetailsActivity.class);
        Host.until(() -> b.tvPrice.getText().length() > 0);
        assertEquals("提现", b.tvTitle.getText().toString());
        assertEquals("-10.00", b.tvPrice.getText().toString());
    }

    @Test
    public void aliPayTopUpEndsUnpaid() {
        WalletActivity w = wallet();
        click(w.findViewById(com.telvonor.b.R.id.tv_into));
        RechargeActivity r = Host.next(w, RechargeActivity.class);
        r.etNumber.setText("50");
        click(r.findViewById(com.telvonor.b.R.id.ll_ali));
        click(r.tvTx);
        Host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(r).getNextStartedActivity());
    }
}
