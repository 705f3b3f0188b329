package com.telvonor.b.ui.activity.my;

import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.confirm;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.press;
import static com.telvonor.b.Host.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.netease.nim.uikit.business.preference.UserPreferences;
import com.telvonor.b.Host;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.login.LoginActivity;
import com.telvonor.b.ui.activity.login.UpdatePwdActivity;
import com.telvonor.b.utils.InfoSaveUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity s;

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
        s = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("intent_type", "MyFragment")).setup().get();
    }

    @Test
    public void newPasswordLogsIn() {
        Host.until(() -> {
            click(s.pwd);
            return shadowOf(s).peekNextStartedActivity() != null;
        });
        UpdatePwdActivity u = Host.next(s, UpdatePwdActivity.class);
        type(u, R.id.et_pwd_old, "123456");
        type(u, R.id.et_pwd_new, "654321");
        press(u, R.id.pb_next);
        Host.until(u::isFinishing);
        InfoSaveUtil.clearAllInfo(Host.context());
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("intent_type", "MyFragment")).setup().get();
        click(l.findViewById(R.id.tv_login_pwd));
        type(l, R.id.et_phone_2, "13800001001");
        type(l, R.id.et_pwd, "654321");
        press(l, R.id.pb_login);
        Host.until(l::isFinishing);
        Host.next(l, MainActivity.class);
        assertTrue(InfoSaveUtil.isLogin(Host.context()));
    }

    @Test
    public void updateCheckFindsNoNewVersion() {
        click(s.findViewById(R.id.version));
        Host.until(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void earpieceSwitchSetsThePlayMode() {
        boolean before = UserPreferences.isEarPhoneModeEnable();
        click(s.voice);
        assertEquals(!before, UserPreferences.isEarPhoneModeEnable());
    }

    @Test
    public void logoutClearsTheLogin() {
        click(s.logout);
        Dialog ask = ShadowDialog.getLatestDialog();
        click(ask.findViewById(R.id.tv_dialog_message_cancel)); // 取消 keeps the login
        assertFalse(ask.isShowing());
        assertTrue(InfoSaveUtil.isLogin(Host.context()));
        click(s.logout);
        confirm();
        Host.until(() -> !InfoSaveUtil.isLogin(Host.context()));
        Host.next(s, MainActivity.class);
        assertFalse(InfoSaveUtil.isLogin(Host.context()));
    }
}
