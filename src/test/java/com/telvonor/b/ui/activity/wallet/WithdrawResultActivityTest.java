package com.telvonor.b.ui.activity.wallet;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.telvonor.b.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WithdrawResultActivityTest {

    @Test
    public void forwardedScreenReadsItsIntentType() {
        WithdrawResultActivity from = Robolectric.buildActivity(WithdrawResultActivity.class,
                new Intent().putExtra("intent_type", "充值结果-50.00-微信支付")).setup().get();

        from.forward(WithdrawResultActivity.class, "提现结果-100.00-支付宝");
        WithdrawResultActivity to = Host.next(from, WithdrawResultActivity.class);

        assertEquals("提现结果", to.getTitle().toString());
        assertEquals("处理中", to.tvStatus.getText().toString());
        assertEquals("¥100.00", to.tvPrice.getText().toString());
        assertEquals("支付宝", to.tvInfo.getText().toString());
    }
}
