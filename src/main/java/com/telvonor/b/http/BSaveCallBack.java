/*
 * Wraps Retrofit's Callback for responses whose body is a BaseBean, turning failures and HTTP
 * statuses into toasts and passing only fully successful bodies to subclasses. onResponse stores a
 * context in mContext, then switches on the HTTP status; only status 200 moves on to
 * onResponseSuccess, which switches again on the body's own code. Body codes 9999 and 10000 use
 * mContext to show a dialog or to log out and redirect. Subclasses supply onSuccessful and
 * onComplete.
 */
package com.telvonor.b.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.netease.nim.uikit.api.NimUIKit;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.app.App;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.config.preference.Preferences;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.helper.ActivityStackManager;
import com.telvonor.base.widget.dialog.MessageDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit 回调简单封装
 *
 */
public abstract class BSaveCallBack<T extends BaseBean> implements Callback<T> {
    /**
     * Set again at the start of every onResponse and read later by the dialog and token-expiry
     * branches; onFailure never sets it.
     */
    private Context mContext;

    public abstract void onSuccessful(T data);

    /**
     * Runs after every non-null response and after onFailure, even when the body code was not 200.
     * It does not run when the response is null.
     */
    public abstract void onComplete();

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The top activity is preferred so that a dialog can attach to it. With the application
        // context instead, showCanNotDialog shows nothing and onTokenUnCurrent adds
        // FLAG_ACTIVITY_NEW_TASK.
        ContextWrapper topActivity = ActivityStackManager.getInstance().getTopActivity();
        if (topActivity == null) {
            mContext = App.applicationContext;
        } else {
            mContext = topActivity;
        }
        ToastUtils.initStyle(new ToastBlackStyle(mContext));
        if (response == null) {
            ToastUtils.show("网络不太好，请稍后再试");
            return;
        }
        // An HTTP 404, for example, falls to the default branch: the code and message are logged
        // and shown together, then onComplete runs.
        switch (response.code()) {
            case 200://successful
                onResponseSuccess(response);
                onComplete();
                break;
            case 100://info
            case 500://服务器内部错误
            case 504://网络连线错误
                ToastUtils.show("网络不太好，请稍后再试" + " " + response.code());
                onComplete();
                break;
            default:
                Log.e(LogInterceptor.TAG, response.code() + "  " + response.message());
                ToastUtils.show(response.code() + "  " + response.message());
                onComplete();
                break;
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        ToastUtils.show("网络不太好，请稍后再试哦");
        Log.e(LogInterceptor.TAG, "onFailure-----" + t.toString());
        onComplete();
    }

    /**
     * 返回解析后的实体类
     */
    private void onResponseSuccess(Response<T> response) {

        //得到 Retrofit 解析后的实体类
        if (response.body() != null) {

            // Both catches also cover exceptions thrown by a subclass's onSuccessful. These are
            // only logged, so the caller still goes on to onComplete.
            try {
                BaseBean t = response.body();

                if (t == null) {
                    ToastUtils.show("Data is null");
                    return;
                }

                // The body code is separate from the HTTP status. For example, HTTP 200 with body
                // code 10000 logs the user out, and onSuccessful is not called.
                switch (t.getcode()) {
                    case 200:
                        onSuccessful(response.body());
                        break;
                    case 9999://弹窗不能使用
                        showCanNotDialog(mContext);
                        break;
                    case 10000://token过期
                        onTokenUnCurrent(mContext, t);
                        break;
                    // A message containing "Bad credentials" is replaced by a localized
                    // wrong-credentials toast, and an empty one is shown as is. A null message
                    // throws at isEmpty, and the outer catch only logs it.
                    case 500://自定义故障
                        String msg = t.getmessage();
                        if (!msg.isEmpty()) {
                            if (msg.contains("Bad credentials")) {
                                ToastUtils.show("用户名或密码错误");
                            } else {
                                ToastUtils.show(msg);
                            }
                        } else {
                            ToastUtils.show(msg);
                        }
                        break;
                    default:
                        doOther(t);
                        break;
                }

            } catch (JsonParseException e) {
                Log.e(LogInterceptor.TAG, "解析错误:" + e.getMessage() + e.getCause());
            } catch (Exception e) {
                Log.e(LogInterceptor.TAG, "错误:" + e.getMessage() + e.getCause());
            }
        }

    }

    /**
     * 返回不可用弹窗
     */
    private void showCanNotDialog(Context context) {
        // Any context that is not a FragmentActivity silently skips the dialog.
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        new MessageDialog.Builder((FragmentActivity) context)
                .setTitle(R.string.unlogin_title)
                .setMessageLeft()
                .setMessage(R.string.unlogin_message)
                // 确定按钮文本
                .setConfirm("我知道了")
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {

                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * token过期处理
     *
     * @param context 上下文
     * @param t       类
     */
    public static void onTokenUnCurrent(Context context, BaseBean t) {
        // Static, so it works with any context. From MainActivity it clears the token, IM login
        // and ImCache, then opens LoginActivity. From anywhere else it opens MainActivity with
        // APP_QUIT set to true.
        ToastUtils.show(t.getmessage());
        InfoSaveUtil.clearAllInfo(context);
        Intent intent;
        intent = new Intent();
        if (context instanceof MainActivity) {
            Preferences.saveUserToken("");
            NimUIKit.logout();
            ImCache.clear();
            intent.setClass(context, LoginActivity.class);
        } else {
            intent.setClass(context, MainActivity.class);
            intent.putExtra("APP_QUIT", true);
        }
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity. Without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Handles every body code not matched above. The verification-code error message gets an icon
     * layout and centred gravity, set through ToastUtils' static calls, and nothing here restores
     * them afterwards.
     */
    private void doOther(BaseBean t) {
        if ("验证码错误".equals(t.getmessage())) {
            ToastUtils.setView(R.layout.toast_icon_wrong_view);
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.show(t.getmessage());
        } else {
            ToastUtils.show(t.getmessage());
        }
    }

}
