// Stand-in for com.alipay.sdk:alipaysdk-android (see PayTask): only the members the app calls.
// Never authorises.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return failed("授权失败");
    }

    static Map<String, String> failed(String memo) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", memo);
        return result;
    }
}
