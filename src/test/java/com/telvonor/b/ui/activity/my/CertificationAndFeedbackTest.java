package com.telvonor.b.ui.activity.my;

import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.OssManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class CertificationAndFeedbackTest {

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    @Test
    public void aliFaceCheckEndsNotVerified() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(Host.context().getPackageManager()).installPackage(alipay);
        ActivityController<CertificationActivity> c = Robolectric.buildActivity(CertificationActivity.class,
                new Intent().putExtra("intent_type", "MyFragment")).setup();
        CertificationActivity a = c.get();
        a.etName.setText("张三");
        a.etId.setText("11010119900307001X");
        click(a.mTvFace);
        assertTrue(Host.started(a).getDataString().startsWith("alipays://platformapi/startapp?appId=20000067"));
        c.pause().resume();
        Host.after(() -> a.etId.length() == 0);
        assertEquals("", InfoSaveUtil.getStr(a, "cer_ali"));
    }

    @Test
    public void feedbackNeedsItsTextThenIsSentWithTwoImages() throws Exception {
        FeedbackActivity f = Robolectric.buildActivity(FeedbackActivity.class, new Intent().putExtra("intent_type", "")).setup().get();
        click(f.tvSend);
        assertEquals("请将表单填写完整，才可以提交哦", ShadowToast.getTextOfLatestToast());
        f.etText.setText("希望能按城市筛选设计师");
        Host.until(() -> f.recyclerView.getChildCount() == 1);
        click(f.recyclerView.getChildAt(0).findViewById(R.id.iv_picture));
        Host.pickImage(f, 2);
        Host.until(() -> OssManager.getInstance().getOSS(f, null) != null); // the OSS token has arrived
        click(f.tvSend);
        Host.after(f::isFinishing);
    }
}
