// Stand-in for com.alipay.sdk:alipaysdk-android (served, but under Robolectric it calls Alipay's
// own hosts and answers "重复请求"): only the members the app calls. Never pays.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** No Alipay client or gateway here: ends as the SDK reports a failed payment (4000). */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return AuthTask.failed("订单支付失败");
    }
}
