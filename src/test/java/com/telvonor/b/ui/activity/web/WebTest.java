package com.telvonor.b.ui.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.web.js.JsInterNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private static final String AGREEMENT = "https://company.example/static/webApp/agreement.html";

    private static WebActivity web(String url) {
        return Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("intent_type", url)).setup().get();
    }

    private static String loaded(WebActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.wv_web_view)).getLastLoadedUrl();
    }

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void staticPageLoadsAndBackCloses() {
        WebActivity a = web(AGREEMENT);
        assertEquals(AGREEMENT, loaded(a));
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void jsGoWorkDetailOpensTheWork() {
        WebActivity a = web(AGREEMENT);
        new JsInterNext(a).goWorkDetail("7");
        assertEquals("https://jobs.example/static/webApp/workDetails.html?resumeId=7", loaded(Host.next(a, WebActivity.class)));
    }

    @Test
    public void jsBigImageShowsPictureAndTapCloses() {
        WebActivity a = web(AGREEMENT);
        new JsInterNext(a).showBigImage("https://media.example/a.png");
        PicturePreActivity p = Host.next(a, PicturePreActivity.class);
        p.ivPic.performClick();
        assertTrue(p.isFinishing());
    }

    @Test
    public void anniversaryShareOpensItsRules() {
        WebActivity a = web(AGREEMENT);
        new JsInterNext(a).show4thShare();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_web).performClick();
        assertEquals("https://app.example/static/webApp/freeRules.html", loaded(Host.next(a, WebActivity.class)));
    }
}
