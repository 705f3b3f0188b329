package com.telvonor.b.utils;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.telvonor.b.R;
import com.telvonor.base.utils.Constants;

/**
 * 微信支付：不调起微信，支付总是未完成
 */
public class WXPayUtils {

    public void toWXPayNotSign(Activity activity) {
        ToastUtils.show(ShareSDKUtil.isValidClient(Constants.PACKAGE_NAME_WX) ? R.string.pay_failed : R.string.string_install_no_wx);
    }

    public static class WXPayBuilder {
        public WXPayBuilder setAppId(String appId) {
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils();
        }
    }
}
