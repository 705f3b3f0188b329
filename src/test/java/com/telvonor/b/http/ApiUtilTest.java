package com.telvonor.b.http;

import static com.telvonor.b.Host.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.telvonor.b.Host;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.utils.InfoSaveUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilTest {

    private LoginBean login(String phone) {
        send(ApiUtil.getCode(phone));
        LoginBean login = send(ApiUtil.loginWithCode(System.currentTimeMillis(), phone,
                BackendServer.lastSmsCode(phone), true));
        InfoSaveUtil.saveLoginInfo(Host.context(), new Gson().toJson(login));
        return login;
    }

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void smsCodeLoginThenMyInfoIsThatAccount() {
        login("13700000001");
        MyInfo info = send(ApiUtil.getMyInfo());
        assertEquals("13700000001", info.getPhone());
    }

    @Test
    public void wrongCodeShowsTheBackendMessage() {
        send(ApiUtil.getCode("13700000002"));
        assertNull(send(ApiUtil.loginWithCode(System.currentTimeMillis(), "13700000002", "000000x", true)));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expiredTokenClearsTheLogin() {
        LoginBean login = login("13700000003");
        assertTrue(InfoSaveUtil.isLogin(Host.context()));
        BackendServer.expireToken(login.getAccess_token());
        send(ApiUtil.getMyInfo());
        assertFalse(InfoSaveUtil.isLogin(Host.context()));
    }

    @Test
    public void noServerEndsInTheNetworkToast() {
        Object[] done = new Object[1];
        new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> data) {
            }

            @Override
            public void onComplete() {
                done[0] = true;
            }
        }.onFailure(null, new ConnectException("Failed to connect"));
        assertEquals(true, done[0]);
        assertEquals("网络不太好，请稍后再试哦", ShadowToast.getTextOfLatestToast());
    }
}
