/*
 * Shows a remote discovery page inside a WebView, with a JavaScript bridge exposed to the page
 * under the name "android". initView configures the WebView settings, and initData wires the
 * client, the bridge and the first load. MyWebViewClient reports load results through showError
 * and showComplete. It also decides, for each navigation, whether a link stays in the view or goes
 * to another app. The back key walks the WebView history before falling through to the default
 * handling.
 */
package com.telvonor.b.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.common.BLazyFragment;
import com.telvonor.b.http.HttpConstants;
import com.telvonor.b.ui.activity.web.js.JsInterNext;
import com.telvonor.base.utils.AndroidUtil;

public class DiscoveryFragment extends BLazyFragment<MainActivity> {

    @BindView(R.id.wv_web_view)
    WebView mWebView;

    @BindView(R.id.tv_copy_text)
    TextView tvCopy;
    @BindView(R.id.tv_to_qq)
    TextView tvToQQ;

    public DiscoveryFragment() {
    }

    public static DiscoveryFragment newInstance() {
        return new DiscoveryFragment();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = mWebView.getSettings();
        //允许WebView使用File协议
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setSavePassword(true);
        // Fixes text zoom at 100 percent, the page's unscaled size.
        webSettings.setTextZoom(100);
        //Android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //加载图片
        webSettings.setLoadsImagesAutomatically(true);

    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void initData() {
        // Both helper labels start hidden, and nothing in this class makes them visible again.
        tvToQQ.setVisibility(View.GONE);
        tvCopy.setVisibility(View.GONE);
        // Opens a chat deep link. If no installed app handles the scheme, startActivity throws,
        // and a toast from query_install_qq is shown instead.
        tvToQQ.setOnClickListener(v -> {
            try {
                startActivity(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789")
                ));
            } catch (Exception e) {
                e.printStackTrace();
                toast(R.string.query_install_qq);
            }
        });
        //设置默认的浏览器并不是使用第三方的浏览器打开网页，而是使用自己定义的浏览器
        mWebView.setWebViewClient(new MyWebViewClient());
        // Page scripts reach this bridge object as window.android.
        mWebView.addJavascriptInterface(new JsInterNext(getActivity()), "android");
        mWebView.loadUrl("https://app.example/static/webApp/Discovery_b.html");

    }


    private void getDebugId() {
        String deviceId = StatService.getTestDeviceId(getActivity());
        Log.d("BaiduMobStat", "Test DeviceId : " + deviceId);
        tvCopy.setText(deviceId);
        tvCopy.setOnClickListener(v -> {
            AndroidUtil.copyTextToClipboard(getActivity(), deviceId);
            toast("复制成功");
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Uses the older four-argument error callback and reports the failure by calling
            // showError.
            showError();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Signals the end of each page load through showComplete.
            showComplete();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Do not load pages whose certificate is invalid
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme != null) {
                scheme = scheme.toLowerCase();
            }
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                // The application's own pages stay in the view; other sites open in the browser.
                if (HttpConstants.WEB_PAGE_HOSTS.contains(uri.getHost())) {
                    mWebView.loadUrl(url);
                } else {
                    // If no app handles the link, the exception is caught and the tap has no
                    // visible effect.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return true;
        }
    }


    /**
     * 设置回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while the WebView has history, so back returns to the previous
        // page. Once the history is empty, the event goes to the inherited handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discovery;
    }


}
