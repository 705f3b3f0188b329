package com.telvonor.b.ui.activity.web;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.ui.activity.web.js.JsInterNext;
import com.telvonor.b.utils.ShareSDKUtil;
import com.telvonor.base.helper.WebViewLifecycleUtils;
import com.telvonor.base.utils.AndroidUtil;
import com.telvonor.base.utils.Constants;
import com.telvonor.base.widget.dialog.ShareDialog;

/**
 * 网页：intent_type 为网址，或 work_info / recruit_info（带 id）、薪资明细（带 url1、url2）
 */
public final class WebActivity extends BActivity {

    private static final String PAGE = "https://jobs.example/";

    private WebView mWebView;
    private ProgressBar mProgressBar;
    /** 标题栏右边按钮：分享（share_url）或 规则（url2） */
    private String shareUrl, ruleUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initView() {
        mWebView = findViewById(R.id.wv_web_view);
        mProgressBar = findViewById(R.id.pb_web_progress);
        WebViewLifecycleUtils.init(mWebView);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String scheme = Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (ruleUrl == null) setTitle(title);
            }
        });
        mWebView.addJavascriptInterface(new JsInterNext(this), "android");
    }

    @Override
    protected void initData() {
        String type = getIntent().getStringExtra(Constants.INTENT_TYPE);
        String id = String.valueOf(getIntent().getExtras().get("id"));
        String url = type;
        if ("work_info".equals(type)) {
            setTitle("作品详情");
            url = PAGE + Constants.HTML_WORK_DETAIL + id;
        } else if ("recruit_info".equals(type)) {
            setTitle("招聘详情");
            url = PAGE + Constants.HTML_RECRUIT_DETAIL_B + id + "&open=" + getIntent().getIntExtra("open", 0);
            String reason = getIntent().getStringExtra("reason");
            if (!TextUtils.isEmpty(reason)) url += "&reason=" + Uri.encode(reason);
        } else if ("薪资明细".equals(type)) {
            setTitle(type);
            url = getIntent().getStringExtra("url1");
            ruleUrl = getIntent().getStringExtra("url2");
            getTitleBar().setRightTitle("规则");
        } else {
            shareUrl = getIntent().getStringExtra("share_url");
            if (!TextUtils.isEmpty(shareUrl)) getTitleBar().setRightTitle("分享");
        }
        log("url --- " + url);
        mWebView.loadUrl(url);
    }

    @Override
    public void onRightClick(View v) {
        if (ruleUrl != null) {
            forward(WebActivity.class, ruleUrl);
        } else if (!TextUtils.isEmpty(shareUrl)) {
            String title = getTitle().toString();
            new ShareDialog.Builder(this)
                    .setAutoDismiss(true)
                    .setListener((dialog, position) -> {
                        switch (position) {
                            case 1:
                                ShareSDKUtil.shareWX(title, shareUrl, "", null);
                                break;
                            case 2:
                                ShareSDKUtil.shareWXM(title, shareUrl, "", null);
                                break;
                            case 3:
                                ShareSDKUtil.shareQQ(title, shareUrl, "", null);
                                break;
                            case 4:
                                ShareSDKUtil.shareQzone(title, shareUrl, "", null);
                                break;
                            case 5:
                                AndroidUtil.copyTextToClipboard(this, shareUrl);
                                toast(R.string.share_copy_success);
                                break;
                        }
                    }).show();
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        WebViewLifecycleUtils.onResume(mWebView);
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }
}
