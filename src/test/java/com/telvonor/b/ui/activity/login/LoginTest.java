package com.telvonor.b.ui.activity.login;

import static com.telvonor.b.Host.press;
import static com.telvonor.b.Host.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.b.Host;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.ui.activity.my.CategoryChooseActivity;
import com.telvonor.b.ui.activity.my.RecruitmentSetActivity;
import com.telvonor.b.utils.InfoSaveUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String NEW_PHONE = "13700000011";
    private LoginActivity login;

    @Before
    public void setUp() {
        Host.start();
        // MainActivity opens it for the 管理 tab when nobody is logged in
        login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(Host.context(), LoginActivity.class).putExtra("intent_type", "管理")).setup().get();
    }

    /** Phone typed, 获取验证码 pressed: the captcha passes and the SMS code is sent. */
    private String sendCode(String phone) {
        type(login, R.id.et_phone_1, phone);
        press(login, R.id.pb_send_code);
        Host.until(() -> BackendServer.lastSmsCode(phone) != null);
        return BackendServer.lastSmsCode(phone);
    }

    @Test
    public void codeLoginOfNewPhoneSetsPasswordThenMain() {
        type(login, R.id.ver_code, sendCode(NEW_PHONE));
        SetPwdActivity setPwd = Host.next(login, SetPwdActivity.class);
        type(setPwd, R.id.et_pwd, "abc123");
        press(setPwd, R.id.pb_complete);
        // the success toast stays 1.5 s before MainActivity opens
        Host.after(() -> shadowOf(setPwd).peekNextStartedActivity() != null);
        assertEquals("login_success_use_code", Host.next(setPwd, MainActivity.class).getIntent().getStringExtra("intent_type"));
        Host.until(() -> InfoSaveUtil.getMyInfo(Host.context()) != null);
        assertEquals(NEW_PHONE, InfoSaveUtil.getMyInfo(Host.context()).getPhone());
    }

    @Test
    public void passwordLoginOfSeedEmployerOpensMain() {
        login.findViewById(R.id.tv_login_pwd).performClick();
        type(login, R.id.et_phone_2, "13800001001");
        type(login, R.id.et_pwd, "123456");
        press(login, R.id.pb_login);
        assertEquals("login_success_use_pwd", Host.next(login, MainActivity.class).getIntent().getStringExtra("intent_type"));
        assertTrue(InfoSaveUtil.isLogin(Host.context()));
    }

    @Test
    public void forgotPasswordWithCodeOpensSetPassword() {
        login.findViewById(R.id.tv_f_pwd).performClick();
        ForgetPwdActivity forget = Host.next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800001001");
        press(forget, R.id.pb_next);
        Host.until(() -> BackendServer.lastSmsCode("13800001001") != null);
        type(forget, R.id.ver_code, BackendServer.lastSmsCode("13800001001"));
        assertEquals("set_pwd_update", Host.next(forget, SetPwdActivity.class).getIntent().getStringExtra("intent_type"));
    }

    @Test
    public void newAccountSkippingPasswordBindsItsCompanyThenMain() {
        type(login, R.id.ver_code, sendCode(NEW_PHONE));
        SetPwdActivity setPwd = Host.next(login, SetPwdActivity.class);
        setPwd.findViewById(R.id.tv_jump).performClick();
        Activity main = Host.next(setPwd, MainActivity.class);
        ActivityController<BindCompanyActivity> c = Robolectric.buildActivity(BindCompanyActivity.class, Host.started(main)).setup();
        BindCompanyActivity bind = c.get();
        Host.click(bind.tvSend);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        bind.tbName.getRightView().setText("张三");
        bind.tbCName.getRightView().setText("星河设计");
        Host.click(bind.tbHy);
        CategoryChooseActivity category = Host.next(bind, CategoryChooseActivity.class);
        ViewGroup types = category.findViewById(R.id.tf_type); // the industries come with the dictionary
        Host.until(() -> types.getChildCount() > 1);
        types.getChildAt(1).performClick();
        category.getTitleBar().getRightView().performClick();
        Host.back(bind, category);
        Host.click(bind.tbRti);
        RecyclerView intentions = Host.next(bind, RecruitmentSetActivity.class).findViewById(R.id.page1_tf1);
        Host.until(() -> intentions.findViewHolderForAdapterPosition(1) != null);
        intentions.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.until(() -> "UI设计".equals(Host.send(ApiUtil.getMyInfo()).getPositionName())); // saved before the screen comes back
        c.pause().resume();
        Host.until(() -> bind.tbRti.getRightText().length() > 0);
        Host.click(bind.tvSend);
        assertEquals("login_success_use_code", Host.next(bind, MainActivity.class).getIntent().getStringExtra("intent_type"));
        MyInfo me = Host.send(ApiUtil.getMyInfo());
        assertEquals("张三 星河设计 美妆个护 UI设计", me.getRealname() + " " + me.getCompanyName() + " " + me.getCategoryName() + " " + me.getPositionName());
    }

    @Test
    public void tooShortPhoneAsksForTheNumber() {
        type(login, R.id.et_phone_1, "1370000");
        press(login, R.id.pb_send_code);
        assertEquals(login.getString(R.string.please_input_current_phone), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsTheBackendMessage() {
        String code = sendCode(NEW_PHONE);
        type(login, R.id.ver_code, code.equals("000000") ? "111111" : "000000");
        Host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
