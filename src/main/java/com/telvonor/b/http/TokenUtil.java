/*
 * Holds one lazily created instance whose constructor works out the current token, refreshing it
 * over the network when needed. With no saved login it gives the basic token, and with more than
 * 10 seconds left it gives the saved token. Otherwise it posts the access token, refresh token and
 * user id to the refresh endpoint on the calling thread. On code 200 it saves the new login,
 * keeping the old refresh token, and holds "Bearer " plus the new access token; on any other code
 * or any exception it falls back to the saved token. LogInterceptor reads getToken and then calls
 * destroy, so each refresh needs a new instance.
 */
package com.telvonor.b.http;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.utils.DebugUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.Constants;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TokenUtil {
    /**
     * Volatile with the double-checked lock in getInstance, so only one instance is built when
     * threads race.
     */
    private static volatile TokenUtil instance = null;
    private Context mContext;
    private String token;

    /**
     * Only the context given on the first call is kept; later calls' contexts are ignored until
     * destroy clears the instance.
     */
    public static TokenUtil getInstance(Context mContext) {
        if (instance == null) {
            synchronized (TokenUtil.class) {
                if (instance == null) {
                    instance = new TokenUtil(mContext);
                }
            }
        }
        return instance;
    }

    private TokenUtil(Context mContext) {
        this.mContext = mContext;
        // The refresh request runs here, inside getInstance's lock, so the first caller blocks
        // until the call finishes.
        this.token = getNewToken();
    }

    /**
     * If the constructor left no token, the saved one is read and cached.
     */
    public String getToken() {
        if (token == null) {
            token = InfoSaveUtil.getToken(mContext);
        }
        return token;
    }

    private String getNewToken() {
        LoginBean loginBean = InfoSaveUtil.getLoginInfo(mContext);
        if (loginBean == null) {
            return Constants.BASIC_TOKEN;
        }
        long serverTime = loginBean.getTimestamp() / 1000;
        long curServerTime = System.currentTimeMillis() / 1000;
        long cha = loginBean.getExpires_in() + serverTime - curServerTime; //相差秒数
        logText("refresh token time ### " + cha);
        if (loginBean != null && cha > 10L) {
            return InfoSaveUtil.getToken(mContext);
        }
        String url = HttpConstants.HOST + HttpConstants.REFRESH_TOKEN_B;
        OkHttpClient client = new OkHttpClient();
        String token = null;
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("accessToken", loginBean.getAccess_token());
        builder.add("refreshToken", loginBean.getRefresh_token());
        builder.add("userId", loginBean.getUser_id() + "");
        FormBody formBody = builder.build();
        // The refresh call is sent with the basic token rather than the user's own token.
        Request request1 = new Request.Builder()
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "zh")
                .addHeader("deviceId", System.currentTimeMillis() + "")
                .header("Authorization", Constants.BASIC_TOKEN)
                .header("type", "4")
                .url(url)
                .post(formBody).build();
        logText("refresh token---- " + request1.url());
        //同步调用,返回Response,会抛出IO异常
        Call call = client.newCall(request1);
        try {
            Response response = call.execute();
            // A response served from cache does not replace the token; the saved one is used.
            if (response.cacheResponse() != null) {
                response.cacheResponse().toString();
                token = InfoSaveUtil.getToken(mContext);
            } else {
                token = response.body().string();
                logText("refresh token back ---- " + token);
                // The body is parsed untyped first to read the code, and parsed as a LoginBean
                // result only on 200.
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = new Gson().fromJson(token, type);
                if (baseBean.getcode() == 200) {
                    type = new TypeToken<BaseBean<LoginBean>>() {
                    }.getType();
                    BaseBean<LoginBean> myBase = new Gson().fromJson(token, type);
                    myBase.getresult().setRefresh_token(loginBean.getRefresh_token()); //沿用上次保存的refresh_token
                    InfoSaveUtil.saveLoginInfo(mContext, new Gson().toJson(myBase.getresult()));
                    // 保存token
                    token = "Bearer " + myBase.getresult().getAccess_token();
                    this.token = token;
                } else {
                    // Code 10000 goes to BSaveCallBack, and other codes show the server message as
                    // a toast.
                    if (baseBean.getcode() == 10000) {
                        BSaveCallBack.onTokenUnCurrent(mContext, baseBean);
                    } else {
                        ToastUtils.show(baseBean.getmessage());
                    }
                    token = InfoSaveUtil.getToken(mContext);
                }
            }
        } catch (Exception e) {
            // Any failure, including a network or parse error, returns the saved token.
            e.printStackTrace();
            return InfoSaveUtil.getToken(mContext);
        }
        return token;
    }

    private void logText(String text) {
        boolean isDebug = DebugUtils.isDebug(mContext);
        if (isDebug) {
            Log.v(LogInterceptor.TAG, text);
        }
    }

    /**
     * Clearing the static reference makes the next getInstance build a new instance, which runs
     * the refresh logic again.
     */
    public void destroy() {
        instance = null;
    }
}
