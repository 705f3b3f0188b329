package com.telvonor.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.telvonor.b.app.App;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.ui.activity.my.CertificationActivity;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.ui.fragment.HomeFragment;
import com.telvonor.b.utils.InfoSaveUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Host.start();
    }

    /** The launcher as Android starts it, up to the splash. */
    private Welcome2Activity launch() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent intent = Host.context().getPackageManager().getLaunchIntentForPackage("com.telvonor.b");
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        return Host.next(Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get(), Welcome2Activity.class);
    }

    private static void assertHomeShown(Activity from) {
        FragmentActivity main = Host.next(from, MainActivity.class);
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertTrue(shown instanceof HomeFragment);
    }

    @Test
    public void laterRunSplashThenHome() {
        InfoSaveUtil.saveStr(Host.context(), "1.0", "local_version_name");
        Welcome2Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertHomeShown(splash);
    }

    @Test
    public void firstRunConsentThenGuideThenHome() {
        Welcome2Activity splash = launch();
        Host.confirm();
        ViewPager guide = splash.findViewById(R.id.view_pager);
        guide.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < guide.getChildCount(); i++) {
            ImageView page = (ImageView) guide.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == R.drawable.bg_b_guide_4) page.performClick();
        }
        assertHomeShown(splash);
    }

    @Test
    public void consentRefusedClosesTheSplashOnEachLaunch() {
        for (int run = 0; run < 2; run++) { // the process lives on between the two launches
            Welcome2Activity splash = launch();
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_cancel));
            assertTrue(splash.isFinishing());
        }
    }

    /** A link from a web page or Alipay, as Android hands it to WelcomeActivity. */
    private static WelcomeActivity link(String uri) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        assertEquals(WelcomeActivity.class.getName(), Host.context().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        return Robolectric.buildActivity(WelcomeActivity.class, link).setup().get();
    }

    @Test
    public void resumeLinkOpensTheResume() {
        MainActivity main = Host.next(link("telvonorb://resume?id=2001"), MainActivity.class);
        assertEquals("2001", Host.next(main, ResumeDetailsActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void faceLinkBackFromAlipayEndsNotVerified() {
        Host.login("13800001001");
        // as CertificationActivity leaves them when it opens Alipay's face check
        InfoSaveUtil.saveStr(Host.context(), "1", "cer_ali");
        InfoSaveUtil.saveStr(Host.context(), "张三", "cer_name");
        InfoSaveUtil.saveStr(Host.context(), "11010119900307001X", "cer_id");
        CertificationActivity cer = Host.next(link("telvonorb://face"), CertificationActivity.class);
        assertEquals("张三", ((TextView) cer.findViewById(R.id.et_name)).getText().toString());
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("认证失败", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_toast_message)).getText().toString());
        Host.after(() -> InfoSaveUtil.getStr(cer, "cer_ali").isEmpty());
        assertEquals(0, Host.send(ApiUtil.getMyInfo()).getIsCertification());
    }
}
