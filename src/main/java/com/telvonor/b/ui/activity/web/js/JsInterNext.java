/*
 * Lets page JavaScript in a WebView drive the native app. Through the bridge it can open native
 * screens, read the saved token and the pending-payment text, and show an anniversary share
 * dialog. Each navigation method builds an Intent on the stored context and starts it. Most pass a
 * page key or value under "intent_type", and forward is the shared form of that step. The dialog
 * path needs the context to be a FragmentActivity, because it casts the context before building
 * the dialog.
 */
package com.telvonor.b.ui.activity.web.js;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.b.MainActivity;
import com.telvonor.b.bean.ResumeBean;
import com.telvonor.b.http.LogInterceptor;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.ui.activity.order.WorkEffLookActivity;
import com.telvonor.b.ui.activity.web.PicturePreActivity;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.ShareSDKUtil;
import com.telvonor.base.utils.BitmapUtils;
import com.telvonor.base.widget.dialog.OrderShareDialog;

public class JsInterNext {
    /**
     * The HTTP logging tag is reused, so bridge calls show up under the same log filter as network
     * requests.
     */
    private static final String TAG = LogInterceptor.TAG;

    /**
     * This context starts every screen; show4thShare and showActDialog cast it to Activity and
     * FragmentActivity, so that path works only when the bridge is built with such an activity.
     */
    Context context;
    private ResumeBean resumeBean;

    public JsInterNext(Context context) {
        this.context = context;
    }

    public JsInterNext(Context context, ResumeBean resumeBean) {
        this.resumeBean = resumeBean;
        this.context = context;
    }

    /**
     * App端开启一个新的页面
     */
    @JavascriptInterface
    public void goNewPage(String type) {
        Log.d(TAG, "b--h5--- goNewPage: ---- " + type);
        Intent intent = new Intent(context, WebActivity.class);
        // The page key from JavaScript goes through unchanged; WebActivity decides from it what to
        // load.
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    /**
     * 从app端获取Token
     */
    @JavascriptInterface
    public String getToken() {
        String token = InfoSaveUtil.getToken(context);
        // Only the call is logged, never the token value itself.
        Log.d(TAG, "b--h5--- getToken: ---- ");
        return token;
    }

    /**
     * 跳转到登录界面
     */
    @JavascriptInterface
    public void goLogin() {
        Log.d(TAG, "b--h5--- goLogin: ---- ");
        // The title text rides in "intent_type", the same key every forward call uses.
        forward(LoginActivity.class, "登录");
    }

    /**
     * 跳转到首页
     */
    @JavascriptInterface
    public void goHome() {
        Log.d(TAG, "b--h5--- goHome: ---- ");
        forward(MainActivity.class, "");
    }

    /**
     * 获取支付明细
     */
    @JavascriptInterface
    public String getWaitPayDetails() {
        // The stored value under "need_pay_info" goes back to JavaScript as it is, with no
        // parsing.
        String needPayInfo = InfoSaveUtil.getStr(context, "need_pay_info");
        Log.d(TAG, "b--h5--- getWaitPayDetails: ---- " + needPayInfo);
        return needPayInfo;
    }

    /**
     * 跳转到简历详情
     */
    @JavascriptInterface
    public void goResumeDetail(String resumeId) {
        Log.d(TAG, "b--h5--- goResumeDetail: ---- " + resumeId);
        Intent intent = new Intent(context, ResumeDetailsActivity.class);
        intent.putExtra("intent_type", "resume_info");
        // String concatenation turns a null id from JavaScript into the text "null" rather than a
        // null extra.
        intent.putExtra("id", resumeId + "");
        intent.putExtra("type", 0);
        context.startActivity(intent);
    }

    /**
     * 跳转到工单详情
     */
    @JavascriptInterface
    public void goWorkDetail(String workId) {
        Log.d(TAG, "b--h5--- goWorkDetail: ---- " + workId);
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("intent_type", "work_info");
        intent.putExtra("id", workId + "");
        // The work id doubles as the page name extra.
        intent.putExtra("name", workId + "");
        context.startActivity(intent);
    }

    //预览大图
    @JavascriptInterface
    public void showBigImage(String imgUrl) {
        Log.d(TAG, "b--h5--- showBigImage: ---- " + imgUrl);
        // The image URL travels under "intent_type", so PicturePreActivity must read the URL from
        // that key.
        forward(PicturePreActivity.class, imgUrl);
    }

    //跳转到指定页面
    protected void forward(Class<?> cls, String type) {
        Intent intent = new Intent();
        intent.putExtra("intent_type", type);
        intent.setClass(context, cls);
        context.startActivity(intent);
    }

    //点击查看绩效
    @JavascriptInterface
    public void showEfficiency(String roleId, String userId, String username) {
        // Only an empty or null roleId stops the jump; userId and username go through even when
        // null.
        if (TextUtils.isEmpty(roleId))
            return;
        Intent mIntentResume = new Intent(context, WorkEffLookActivity.class);
        mIntentResume.putExtra("intent_type", "look");
        mIntentResume.putExtra("roleId", roleId);
        mIntentResume.putExtra("userId", userId);
        mIntentResume.putExtra("username", username);

        Log.d(TAG, "b--h5--- showEfficiency: ----WorkEffLookActivity --userId：" + roleId + "--roleId：" + userId);
        context.startActivity(mIntentResume);
    }

    //点击查看绩效(招工)
    @JavascriptInterface
    public void showOrderEfficiency(String emNo) {
        if (TextUtils.isEmpty(emNo))
            return;
        Log.d(TAG, "b--h5--- showEfficiency: ----WorkEffLookActivity --emNo：" + emNo);
        // The employee number is passed under "intent_type", not under a separate id key.
        forward(WorkEffLookActivity.class, emNo);
    }

    /**
     * 显示4周年活动分享
     */
    @JavascriptInterface
    public void show4thShare() {
        ((Activity)context).runOnUiThread(() -> {
            // Bridge methods run on a WebView background thread, so the dialog is built on the
            // main thread here.
            showActDialog();
        });

    }

    private void showActDialog() {


        OrderShareDialog.Builder builder = new OrderShareDialog.Builder((FragmentActivity) context);
        builder.setTitleView(false)
                .setListener((dialog, which) -> {

                    // The asset image is decoded on every click, before the switch, even when the
                    // choice does not use it.
                    Bitmap imageFromAssetsFile = BitmapUtils.getImageFromAssetsFile(context, "b_4years_share.jpg");


                    // 1 shares the image, 2 saves it to a file, 100 opens the rules page in
                    // WebActivity; any other value does nothing.
                    switch (which) {
                        case 1:
                            ShareSDKUtil.shareWxMImage("4周年活动",
                                    "", "", imageFromAssetsFile);
                            break;
                        case 2:
                            BitmapUtils.saveImage((Activity) context, imageFromAssetsFile, "4周年活动分享-示例应用.png");
                            break;
                        case 100:
                            // The page address is passed as "intent_type", which WebActivity
                            // treats as the thing to load.
                            forward(WebActivity.class, "https://app.example/static/webApp/freeRules.html");
                            break;
                    }

                }).show();
    }
}
