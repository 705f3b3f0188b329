package com.telvonor.b.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.telvonor.b.R;
import com.telvonor.b.broadcast.BroadcastManager;

import java.util.Map;

/**
 * 支付宝支付：子线程调起 PayTask，9000 为支付成功（通知 to_order_detail），6001 为取消，其余为失败
 */
public class AliPayUtils {

    public void toAliPay(Activity activity, String orderInfo) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                if ("9000".equals(status)) {
                    BroadcastManager.getInstance(activity).sendBroadcast("to_order_detail");
                } else {
                    ToastUtils.show("6001".equals(status) ? R.string.pay_cancelled : R.string.pay_failed);
                }
            });
        }).start();
    }

    public static class AliPayBuilder {
        public AliPayUtils build() {
            return new AliPayUtils();
        }
    }
}
