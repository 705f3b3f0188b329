/*
 * Shows a résumé or a work sample in a WebView under a title bar that fades from transparent to
 * white as the page scrolls. A logged-in user can collect, share, chat with or hire the résumé
 * owner. initData reads the intent type and id, starts an asynchronous résumé fetch and loads the
 * matching page. When the résumé arrives, its alias fills the title and, if the user is logged in,
 * loadData fetches the collect and hire state that drives the bottom buttons and the collect icon.
 * Collect state lives in ivCollect's tag ("select"/"unselect"), which setCollectIcon reads to pick
 * an icon from the transparent-bar set or the white-bar set.
 */
package com.telvonor.b.ui.activity.web;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CollectTag;
import com.telvonor.b.bean.ResumeBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.http.HttpConstants;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.im.session.bean.PostResumeInfo;
import com.telvonor.b.im.session.extension.PostResumeAttachment;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.ui.activity.order.OrderEditActivity;
import com.telvonor.b.ui.activity.web.js.JsInterNext;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.ShareSDKUtil;
import com.telvonor.base.helper.WebViewLifecycleUtils;
import com.telvonor.base.utils.AndroidUtil;
import com.telvonor.base.utils.StringUtil;
import com.telvonor.base.widget.ScrollWebView;
import com.telvonor.base.widget.dialog.ShareDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class ResumeDetailsActivity extends BActivity {

    @BindView(R.id.wv_web_view)
    ScrollWebView mWebView;
    @BindView(R.id.pb_web_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_web_title)
    TextView tvTitle;
    @BindView(R.id.title_view)
    View titleDivider;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottom;
    @BindView(R.id.rl_up)
    RelativeLayout rlTip;
    @BindView(R.id.up)
    TextView up;
    @BindView(R.id.next)
    TextView next;
    /**
     * 网页地址
     */
    private String url;
    /**
     * Public variant of the résumé page, used as the link when sharing or copying; it is set only
     * for the "resume_info" intent type.
     */
    private String urlCopy;
    private String intentType;
    private int jump;
    private boolean isLogin = false;
    /**
     * Set once the hire screen is opened and never cleared, so every later onResume refetches the
     * collect and hire state.
     */
    private boolean isPayFlag = false;
    private ResumeBean resumeBean;
    /**
     * userId is the "id" extra: the résumé id for fetching and the fallback chat account. mChatId
     * is the account the last chat was opened with.
     */
    String userId, mChatId;
    /**
     * Id taken from the fetched résumé; it stays null until getResumeDetails succeeds, and
     * loadData, collect and hasSend rely on it.
     */
    String mResumeUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_datails;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    public boolean isStatusBarEnabled() {
        // The transparent status bar is set up by ImmersionBar in initWebView.
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        initWebView();
        // Default button texts; loadData replaces them with the real hire state once it is known.
        up.setText("立即沟通");
        next.setText("立即雇佣");
        next.setEnabled(true);
        if (AndroidUtil.getClipContent(getActivity()).contains("diangu:")) {
            AndroidUtil.clearClipboard(getActivity());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initData() {
        // The tag starts as "unselect", so the collect click and setCollectIcon treat the résumé
        // as not collected until loadData or collect changes it.
        ivCollect.setTag("unselect");

        intentType = getIntent().getStringExtra("intent_type");
        // Read here and again in onResume, so returning from LoginActivity enables the login-gated
        // actions.
        isLogin = InfoSaveUtil.isLogin(this);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        userId = getIntent().getStringExtra("id");

        // Asynchronous; the page load below does not wait for it.
        getResumeDetails(userId);

        // "resume_info" shows the collect, share and bottom controls and sets both the in-app and
        // share URLs; a non-empty jobseekerId extra is appended to the in-app URL only.
        if ("resume_info".equals(intentType)) {
            setBottomView(true);
            jump = getIntent().getIntExtra("type", 0);
            url = "https://jobs.example/static/webApp/desDetails_b.html?id=" + userId;
            urlCopy = "https://jobs.example/static/webApp/desDetails_web.html?id=" + userId;
            String jobseekerId = getIntent().getStringExtra("jobseekerId");

            if (!TextUtils.isEmpty(jobseekerId)) {
                url = "https://jobs.example/static/webApp/desDetails_b.html?id=" + userId + "&jobseekerId=" + jobseekerId;
            }

        } else if ("work_info".equals(intentType)) {
            // Work pages hide collect, share and the bottom bar, because setBottomView(false) is
            // called.
            url = "https://jobs.example/static/webApp/workDetails.html?resumeId=" + getIntent().getStringExtra("id");
            setBottomView(false);
            tvTitle.setText("作品详情");
        }

        // Page scripts reach JsInterNext through the global name "android"; it is registered
        // before loadUrl so the first page load already sees it.
        mWebView.addJavascriptInterface(new JsInterNext(this, resumeBean), "android");
        mWebView.loadUrl(url);
        log("url --- " + url);

    }

    private void getResumeDetails(String userId) {
        ApiUtil.getResumeDetails(userId).enqueue(new BSaveCallBack<BaseBean<ResumeBean>>() {


            @Override
            public void onSuccessful(BaseBean<ResumeBean> bean) {
                // Share, chat and hire all read this field later, and each behaves differently
                // while it is still null.
                resumeBean = bean.getresult();
                tvTitle.setText(resumeBean.getAlias() + "的简历");
                mResumeUserId = resumeBean.getId();
                // The collect and hire lookup needs mResumeUserId, so it can only start here,
                // after the résumé has arrived.
                if (isLogin)
                    loadData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The icons become INVISIBLE so they keep their space in the title bar, while the bottom bar
     * becomes GONE and frees its space.
     */
    private void setBottomView(boolean show) {
        ivCollect.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        ivShare.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        llBottom.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.next, R.id.up})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_collect:
                if (!isLogin) {
                    forward(LoginActivity.class, "");
                    return;
                }
                // An "unselect" tag means this click should collect; any other tag means it should
                // uncollect.
                boolean isCollect = "unselect".equals(ivCollect.getTag());
                collect(isCollect);
                break;
            case R.id.iv_share:
                showShareDialog();
                break;
            case R.id.up:
                if (!isLogin) {
                    forward(LoginActivity.class, "");
                    return;
                }
                startChat();
                break;
            case R.id.next:
                if (!isLogin) {
                    forward(LoginActivity.class, "");
                    return;
                }
                startOrder();
                break;
        }

    }

    /**
     * The chat target is the résumé's csrUserId when one exists, otherwise the "id" extra; in that
     * fallback case state stays false and no résumé card is sent.
     */
    private void startChat() {
        boolean state = false;
        if (resumeBean != null && resumeBean.getCsrUserId() != null) {
            mChatId = "" + resumeBean.getCsrUserId();
            // hasSend also records the pair, so calling it marks the résumé as sent even before
            // the send request below finishes.
            state = !hasSend(mChatId, mResumeUserId);
        } else {
            mChatId = userId;
        }
        // The session opens first; the résumé card and greeting arrive in it once the request
        // below succeeds.
        SessionHelper.startP2PSession(getActivity(), mChatId);

        if (state) {
            // Fetches the résumé card from the server, then sends it as a custom message carrying
            // the JSON result, followed by a fixed greeting text.
            ApiUtil.sendImResume(userId).enqueue(new BSaveCallBack<BaseBean<PostResumeInfo>>() {
                @Override
                public void onSuccessful(BaseBean<PostResumeInfo> bean) {
                    PostResumeAttachment attachment = new PostResumeAttachment(new Gson().toJson(bean.getresult()));
                    IMMessage msg = MessageBuilder.createCustomMessage(mChatId, SessionTypeEnum.P2P, "发来了一份简历", attachment);
                    NIMClient.getService(MsgService.class).sendMessage(msg, true);

                    IMMessage Tmsg = MessageBuilder.createTextMessage(mChatId, SessionTypeEnum.P2P, "你好，看了这个简历，觉得很符合我的招聘需求，可以详细了解下吗？");
                    NIMClient.getService(MsgService.class).sendMessage(Tmsg, true);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Keeps a map from chat id to résumé id in a string stored under "send_resume_<logged-in user
     * id>". It returns true only when chatId already maps to this résumé; otherwise it stores the
     * pair and returns false. Example: stored {A=r1}; hasSend(A, r2) overwrites the entry to
     * {A=r2} and returns false, and a second hasSend(A, r2) returns true. Only one résumé is
     * remembered per chat id.
     */
    private boolean hasSend(String chatId, String resumeUserId) {
        String sendStr = InfoSaveUtil.getStr(getActivity(), "send_resume_" + InfoSaveUtil.getUserId(this));
        Map<String, String> hasSendMap = new HashMap();
        if (sendStr != null) {
            hasSendMap = StringUtil.getStringToMap(sendStr);
            if (hasSendMap.containsKey(chatId) && resumeUserId.equals(hasSendMap.get(chatId))) {
                return true;
            } else {
                hasSendMap.put(chatId, resumeUserId);
            }
        } else {
            hasSendMap.put(chatId, resumeUserId);
        }
        InfoSaveUtil.saveStr(getActivity(), StringUtil.getMapToString(hasSendMap), "send_resume_" + InfoSaveUtil.getUserId(this));
        return false;
    }

    /**
     * Nothing happens until the résumé has loaded.
     */
    private void showShareDialog() {
        if (resumeBean != null) {
            // The title is the alias, then the first character of realname (empty when realname is
            // empty) and fixed text; for example, alias "Lee" and realname "Wu" give "Lee(W先生） 的简历
            // 快来雇佣我吧~".
            String shareTitle = resumeBean.getAlias() + "(" + (TextUtils.isEmpty(resumeBean.getRealname()) ? "" : resumeBean.getRealname().substring(0, 1)) + "先生） 的简历 快来雇佣我吧~";
            String shareImg = "https://media.example/" + resumeBean.getAvatar();
            log("分享的头像地址--- b ----" + shareImg);
            String strContent = getString(R.string.share_resume_text);
            new ShareDialog.Builder(this)
                    .setListener((dialog, position) -> {
                        // Positions 1–4 pass the same title, share link, text and avatar to the
                        // four ShareSDKUtil targets; 5 copies the share link to the clipboard; any
                        // other position does nothing.
                        switch (position) {
                            case 1:
                                ShareSDKUtil.shareWX(shareTitle, urlCopy, strContent, shareImg);

                                break;
                            case 2:
                                ShareSDKUtil.shareWXM(shareTitle, urlCopy, strContent, shareImg);

                                break;
                            case 3:
                                ShareSDKUtil.shareQQ(shareTitle, urlCopy, strContent, shareImg);

                                break;
                            case 4:
                                ShareSDKUtil.shareQzone(shareTitle, urlCopy, strContent, shareImg);

                                break;
                            case 5:
                                toast(getString(R.string.share_copy_success));
                                AndroidUtil.copyTextToClipboard(this, urlCopy);
                                break;
                        }
                    }).show();
        }

    }

    /**
     * Sets the flag first so that returning from OrderEditActivity refreshes the hire button
     * through onResume.
     */
    private void startOrder() {
        isPayFlag = true;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // OrderEditActivity receives the résumé serialized under the "info" key.
        bundle.putSerializable("info", resumeBean);
        intent.putExtras(bundle);
        intent.setClass(Objects.requireNonNull(getActivity()), OrderEditActivity.class);
        startActivity(intent);
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showError();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mProgressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mProgressBar.setVisibility(View.GONE);
            // showComplete and showError come from BActivity and switch the screen between its
            // loaded and error states.
            showComplete();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Reject pages whose certificate cannot be verified
            handler.cancel();
        }

        /**
         * Always returns true, so the WebView never navigates on its own. https links whose host
         * is in HttpConstants.WEB_PAGE_HOSTS load in this WebView; other http or https links go to
         * an external handler and are only logged if none exists; other or missing schemes are
         * dropped.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            if (scheme != null) {
                // Lower-casing makes the exact "https".equals check below case-insensitive; a
                // plain "http" link to a listed host still opens externally.
                scheme = scheme.toLowerCase();
            }
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                if ("https".equals(scheme) && HttpConstants.WEB_PAGE_HOSTS.contains(Uri.parse(url).getHost())) {
                    mWebView.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        log("no activity for url --- " + url);
                    }
                }
            }
            return true;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is none does the key fall through
        // to the default behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onResume() {
        WebViewLifecycleUtils.onResume(mWebView);
        // Refreshes the login state after a possible trip to LoginActivity; isLogin is not re-read
        // anywhere else after initData.
        isLogin = InfoSaveUtil.isLogin(this);
        if (isPayFlag) {
            loadData();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        WebViewLifecycleUtils.onPause(mWebView);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy runs.
        WebViewLifecycleUtils.onDestroy(mWebView);
        super.onDestroy();
    }

    private void loadData() {
        ApiUtil.getCollectTag(mResumeUserId, userId).enqueue(new BSaveCallBack<BaseBean<CollectTag>>() {
            @Override
            public void onSuccessful(BaseBean<CollectTag> bean) {
                CollectTag tag = bean.getresult();
                // An inactive job seeker hides the tip and disables hiring. An active one shows
                // the tip, and the hire button is disabled only if the user has already hired.
                if (!tag.isActive()) {
//                    暂不求职
                    rlTip.setVisibility(View.GONE);
                    next.setText("暂不求职");
                    next.setEnabled(false);
                } else {
                    rlTip.setVisibility(View.VISIBLE);
                    if (tag.isHasHire()) {
//                        已雇佣
                        next.setText("您已雇佣");
                        next.setEnabled(false);
                    } else {
//                    立即雇佣
                        next.setText("立即雇佣");
                        next.setEnabled(true);
                    }

                }
                // The drawable currently shown tells which icon set is in use. The comparisons
                // below pass true when it is the white-bar icon for the opposite state, and
                // setCollectIcon then draws from that set using the new tag.
                Drawable.ConstantState content = ivCollect.getDrawable().getCurrent().getConstantState();
                if (tag.isHasCollect()) {
                    ivCollect.setTag("select");
                    Drawable.ConstantState dCollectIcon = getDrawable(R.drawable.icon_uncollect).getConstantState();
                    setCollectIcon(content.equals(dCollectIcon));

                } else {
//                    未收藏
                    ivCollect.setTag("unselect");
                    Drawable.ConstantState collectIcon = getDrawable(R.drawable.icon_collect).getConstantState();
                    setCollectIcon(content.equals(collectIcon));
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void collect(boolean isCollect) {
        // Captured before the request, so the icon check in the callbacks uses the icon shown at
        // click time. Example: the bar is white and the icon is icon_uncollect; after collecting,
        // the tag becomes "select", the check is true, and icon_collect is shown.
        Drawable.ConstantState content = ivCollect.getDrawable().getCurrent().getConstantState();
        if (isCollect) {
            ApiUtil.collectResume(mResumeUserId).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    ivCollect.setTag("select");
                    Drawable.ConstantState dCollectIcon = getDrawable(R.drawable.icon_uncollect).getConstantState();

                    setCollectIcon(content.equals(dCollectIcon));
                    toast("收藏成功");
                }

                @Override
                public void onComplete() {

                }
            });


        } else {
            ApiUtil.unCollectResume(mResumeUserId).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onSuccessful(BaseBean<String> bean) {
                    ivCollect.setTag("unselect");
                    Drawable.ConstantState collectIcon = getDrawable(R.drawable.icon_collect).getConstantState();

                    setCollectIcon(content.equals(collectIcon));
                    toast("取消收藏");
                }

                @Override
                public void onComplete() {

                }
            });

        }


    }

    /**
     * ImmersionBar makes the status bar transparent with dark text, so the title bar can sit
     * beneath it.
     */
    private void initWebView() {
        //状态栏透明和间距处理
        ImmersionBar.with(getActivity())
                .statusBarDarkFont(true)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();

        WebViewLifecycleUtils.init(mWebView);
        mWebView.setOnScrollChangeListener(new ScrollWebView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // At the top, or at a negative offset, the bar and title are fully transparent and
                // the light icon set is used; collect and share icons change only for résumés,
                // since work pages hide them.
                if (t <= 0) {
                    if ("resume_info".equals(intentType)) {
                        setTitleIcon(true);
                    }
                    ivBack.setImageResource(R.drawable.icon_bg_back);
                    llTitle.setBackgroundColor(getResources().getColor(R.color.transparent));
                    tvTitle.setTextColor(getResources().getColor(R.color.transparent));
                    titleDivider.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (t > 0 && t <= 255) {
                    llTitle.setBackgroundColor(Color.argb((int) ((float) t / 255 * 255), 255, 255, 255));
                    tvTitle.setTextColor(Color.argb((int) ((float) t / 255 * 255), 200, 199, 204));
                    titleDivider.setBackgroundColor(getResources().getColor(R.color.cl_ffc8c7cc));
                } else {
                    if ("resume_info".equals(intentType)) {
                        setTitleIcon(false);
                    }
                    ivBack.setImageResource(R.drawable.ic_back_gray);
                    tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
                    llTitle.setBackgroundColor(getResources().getColor(R.color.white));
                    titleDivider.setBackgroundColor(getResources().getColor(R.color.cl_ffc8c7cc));

                }
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {
                if ("resume_info".equals(intentType)) {
                    setTitleIcon(true);
                }
                ivBack.setImageResource(R.drawable.icon_bg_back);
                tvTitle.setTextColor(getResources().getColor(R.color.transparent));
                titleDivider.setBackgroundColor(getResources().getColor(R.color.transparent));
            }

            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {

            }
        });


    }

    /**
     * top selects the light icons for the transparent bar; otherwise the dark icons for the white
     * bar are used.
     */
    private void setTitleIcon(boolean top) {
        if (top) {
            ivBack.setImageResource(R.drawable.icon_bg_back);
            setCollectIcon(false);
            ivShare.setImageResource(R.drawable.nav_icon_share_30);

        } else {
            ivBack.setImageResource(R.drawable.ic_back_gray);
            setCollectIcon(true);
            ivShare.setImageResource(R.drawable.icon_share);


        }
    }

    /**
     * isTitle selects the white-bar icons (icon_uncollect / icon_collect); otherwise the
     * transparent-bar icons are used. Within either set, the tag decides between the uncollected
     * and collected image.
     */
    private void setCollectIcon(boolean isTitle) {
        if (isTitle) {
            if (ivCollect.getTag().equals("unselect")) {
                ivCollect.setImageResource(R.drawable.icon_uncollect);
            } else {
                ivCollect.setImageResource(R.drawable.icon_collect);
            }
        } else {
            if (ivCollect.getTag().equals("unselect")) {
                ivCollect.setImageResource(R.drawable.nav_icon_collect_30);
            } else {
                ivCollect.setImageResource(R.drawable.nav_icon_collect_30_yellow);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
