package com.telvonor.b.ui.activity.wallet;

import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.send;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.b.Host;
import com.telvonor.b.http.ApiUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private WalletActivity wallet() {
        WalletActivity w = Robolectric.buildActivity(WalletActivity.class, new Intent().putExtra("intent_type", "")).setup().get();
        Host.until(() -> w.tvWallet.getText().length() > 0);
        return w;
    }

    /** Fills in the amount and the Alipay account, gets the SMS code and confirms the withdrawal. */
    private static void withdraw(WithdrawActivity d, String amount) {
        d.etNumber.setText(amount);
        d.tbName.getRightView().setText("张三");
        d.tbAliAccount.getRightView().setText("zs@example.com");
        click(d.tvSendCode);
        Host.until(() -> d.llSend.getVisibility() == 0);
        d.etCode.setText(BackendServer.lastSmsCode("13800001001"));
        click(d.tvTx);
        Host.until(d::isFinishing);
    }

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    @Test
    public void withdrawalLowersTheBalance() {
        WalletActivity w = wallet();
        double before = Double.parseDouble(w.tvWallet.getText().toString().substring(1));
        click(w.tvTx);
        WithdrawActivity d = Host.next(w, WithdrawActivity.class);
        withdraw(d, "100");
        WithdrawResultActivity result = Host.next(d, WithdrawResultActivity.class);
        assertEquals("提现结果", result.getTitle().toString());
        assertEquals("处理中", result.tvStatus.getText().toString());
        assertEquals("¥100.0", result.tvPrice.getText().toString());
        assertEquals("支付宝： 张三,zs@example.com", result.tvInfo.getText().toString());
        assertEquals(String.format("¥%.2f", before - 100), wallet().tvWallet.getText().toString());
    }

    @Test
    public void withdrawalTakesTheAmountToTheCent() {
        WalletActivity w = wallet();
        double before = Double.parseDouble(w.tvWallet.getText().toString().substring(1));
        withdraw(Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("intent_type", "100.00")).setup().get(), "0.29");
        assertEquals(String.format("¥%.2f", before - 0.29), wallet().tvWallet.getText().toString());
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
