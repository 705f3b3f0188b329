/*
 * Decides at startup whether to ask for consent to the service terms and privacy policy, using the
 * version name saved under "local_version_name". If nothing is saved, it marks "is_show_splash"
 * true and shows a dialog that cannot be dismissed by touching outside it. Agreeing reports 1 and
 * saves the version. Declining finishes the activity. When a version is already saved, it marks
 * "is_show_splash" false, updates the version and reports 0. The static context and instance are
 * shared by all calls, and release clears both once a decision is made.
 */
package com.telvonor.b.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.telvonor.b.R;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.base.widget.dialog.FirstMessageDialog;

/**
 * 提示信息
 */
public class AppTipHelper {

    /**
     * Each get call overwrites this, and release clears it together with the instance.
     */
    private static Context context;
    private static AppTipHelper mInstance;
    private OnApply onApply;

    /**
     * Reuses the one instance until release runs, but always points it at the latest context,
     * which the dialog path casts to FragmentActivity.
     */
    public static AppTipHelper get(Context context) {
        if (mInstance == null) {
            mInstance = new AppTipHelper(context);
        }
        AppTipHelper.context = context;
        return mInstance;
    }

    public void setOnApply(OnApply onApply) {
        this.onApply = onApply;
    }

    private AppTipHelper(Context context) {
        // Writes the same static field that get sets.
        this.context = context;
    }

    private static void release() {
        context = null;
        mInstance = null;
    }

    /**
     * Installs the callback, then branches on whether a version name was ever saved; if the
     * package name is not found, the error is only logged and no callback fires.
     */
    public void isShowTip(OnApply onApply) {
        this.onApply = onApply;
        try {
            String versionName = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
            String localVersion = InfoSaveUtil.getStr(context, "local_version_name");
            // Null means consent was never given, because the dialog path saves the version only
            // on agreeing; declining leaves it null, so the dialog appears again on the next
            // launch.
            if (localVersion == null) {
                InfoSaveUtil.saveStr(context, "true", "is_show_splash");
                showTipDialog(versionName);
            } else {
                InfoSaveUtil.saveStr(context, "false", "is_show_splash");
                //更新版本名称
                InfoSaveUtil.saveStr(context, versionName, "local_version_name");
                if (this.onApply != null)
                    this.onApply.onCallBack(0);
                // Clearing the statics here means the next get builds a fresh helper.
                release();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示服务协议和隐私政策提示对话框
     *
     * @param versionName
     */
    private void showTipDialog(final String versionName) {
        String[] tips = new String[]{
                "在您使用聊天功能发送语音、图片时，我们会申请麦克风、相机、相册、存储权限；",
                "上述敏感权限均不会默认或强制开启收集信息。"
        };
        // Requires the context to be a FragmentActivity; because the dialog cannot be cancelled,
        // one of the two buttons always makes the decision.
        new FirstMessageDialog.Builder((FragmentActivity) context)
                .setTitle("服务协议和隐私政策")
                .setCancelable(false)
                .setMessage(getClickableSpan())
                .setConfirm("同意")
                .setCancel("暂不使用")
                .setList(tips)
                .setListener(new FirstMessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        if (onApply != null)
                            onApply.onCallBack(1);
                        // Saving the current version sends the next isShowTip call down the
                        // no-dialog branch.
                        InfoSaveUtil.saveStr(context, versionName, "local_version_name");
                        release();
                    }

                    // Declining closes the calling activity without calling onApply.
                    @Override
                    public void onCancel(Dialog dialog) {
                        ((FragmentActivity) context).finish();
                        release();
                    }
                }).show();
    }

    /**
     * 设置文字可点击
     *
     * @return
     */
    private SpannableString getClickableSpan() {
        String str = "请您务必审慎阅读，您可阅读《乐工坊用户协议》和《隐私政策》了解详细信息。本政策帮助您了解以下内容：";
        // The span offsets below are character indexes into str. 13 to 22 covers the first title
        // including its book-title brackets, and 23 to 29 covers the second, so changing the text
        // means recomputing them.
        SpannableString spanStr = new SpannableString(str);
        //用户协议可点击，不显示下划线
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                forward("https://app.example/static/webApp/agreement.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline that ClickableSpan draws by default; the link color comes
                // from the separate ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        }, 13, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_507db0)), 13, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //隐私政策可点击，不显示下划线
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                forward("https://app.example/static/webApp/privacy.html");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_507db0)), 23, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    /**
     * 跳转网页
     */
    private void forward(String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("intent_type", url);
        context.startActivity(intent);
    }

    public interface OnApply {
        /**
         * 回调
         *
         * @param type 1 已同意隐私政策协议，0 无需显示
         */
        void onCallBack(int type);
    }

}
