// Stand-in for com.geetest.sensebot:sensebot (Geetest captcha): no puzzle is shown; the challenge that
// the backend's first step (API1) issued counts as solved and goes to the backend's second validation.
package com.geetest.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private GT3ConfigBean config;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** Asks the app for the API1 parameters. */
    public void startCustomFlow() {
        config.listener.onButtonClick();
    }

    /** Answers as a solved captcha: geetest_challenge, geetest_validate, geetest_seccode (API1 in the backend's envelope). */
    public void getGeetest() {
        JSONObject api1 = config.api1Json == null ? null : config.api1Json.optJSONObject("result");
        String challenge = api1 == null ? "" : api1.optString("challenge");
        if (challenge.isEmpty()) {
            config.listener.onFailed(new GT3ErrorBean());
            return;
        }
        try {
            config.listener.onDialogResult(new JSONObject().put("geetest_challenge", challenge)
                    .put("geetest_validate", challenge).put("geetest_seccode", challenge + "|jordan").toString());
        } catch (JSONException e) {
            config.listener.onFailed(new GT3ErrorBean());
        }
    }

    public void showSuccessDialog() {
    }

    public void showFailedDialog() {
        config.listener.onFailed(new GT3ErrorBean());
    }

    public void changeDialogLayout() {
    }

    public void destory() {
    }
}
