package com.telvonor.b.utils;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.telvonor.b.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：用后台返回的参数组成 PayReq，经微信开放 SDK 发给微信；SDK 认不出已安装的微信时提示安装，微信不接收请求时提示支付失败
 */
public class WXPayUtils {
    private final PayReq req;

    private WXPayUtils(PayReq req) {
        this.req = req;
    }

    public void toWXPayNotSign(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(R.string.string_install_no_wx);
        } else if (!api.sendReq(req)) {
            ToastUtils.show(R.string.pay_failed);
        }
    }

    public static class WXPayBuilder {
        private final PayReq req = new PayReq();

        public WXPayBuilder setAppId(String appId) {
            req.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            req.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            req.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            req.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            req.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            req.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            req.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(req);
        }
    }
}
