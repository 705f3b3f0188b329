package com.telvonor.b.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.bean.ResumeBean;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.ui.activity.order.OrderEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class ResumeDetailsTest {

    private static ResumeDetailsActivity open(String userId) {
        return Robolectric.buildActivity(ResumeDetailsActivity.class, new Intent()
                .putExtra("intent_type", "resume_info").putExtra("id", userId).putExtra("type", 0)).setup().get();
    }

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void collectThenUncollect() {
        Host.login("13800001001");
        ResumeDetailsActivity a = open("2001");
        Host.until(() -> "您已雇佣".equals(a.next.getText().toString()));
        assertEquals("小林的简历", a.tvTitle.getText().toString());
        a.ivCollect.performClick();
        Host.until(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("select", a.ivCollect.getTag());
        a.ivCollect.performClick();
        Host.until(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("unselect", a.ivCollect.getTag());
    }

    @Test
    public void collectLoggedOutAsksForLogin() {
        ResumeDetailsActivity a = open("2002");
        a.ivCollect.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareCopiesTheResumeLink() {
        ResumeDetailsActivity a = open("2002");
        Host.until(() -> "阿杰的简历".equals(a.tvTitle.getText().toString()));
        a.ivShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv5).performClick();
        assertEquals(a.getString(R.string.share_copy_success), ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://jobs.example/static/webApp/desDetails_web.html?id=2002", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void linkToAnotherSiteOpensInTheBrowser() {
        ResumeDetailsActivity a = open("2002");
        WebView web = a.findViewById(R.id.wv_web_view);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String own = "https://jobs.example/static/webApp/workDetails.html?resumeId=r2002";
        client.shouldOverrideUrlLoading(web, own);
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "https://news.example/today");
        assertEquals(own, shadowOf(web).getLastLoadedUrl()); // not in the view that holds the app's bridge
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://news.example/today", out.getDataString());
    }

    @Test
    public void hireOpensTheOrderWithTheResume() {
        Host.login("13800001001");
        ResumeDetailsActivity a = open("2002");
        Host.until(() -> a.rlTip.getVisibility() == View.VISIBLE && a.next.isEnabled() && a.tvTitle.getText().length() > 0);
        a.next.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2002", ((ResumeBean) next.getSerializableExtra("info")).getUserId());
    }

    @Test
    public void designerNotSeekingCannotBeHired() {
        Host.login("13800001001");
        ResumeDetailsActivity a = open("2003");
        Host.until(() -> "暂不求职".equals(a.next.getText().toString()));
        assertFalse(a.next.isEnabled());
    }
}
