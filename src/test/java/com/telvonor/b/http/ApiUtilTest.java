package com.telvonor.b.http;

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
import retrofit2.Call;

@RunWith(RobolectricTestRunner.class)
public class ApiUtilTest {

    /** Sends the call as the screens do and waits for BSaveCallBack's onComplete. */
    static <T extends BaseBean> Object[] send(Call<T> call) {
        Object[] result = new Object[2];
        call.enqueue(new BSaveCallBack<T>() {
            @Override
            public void onSuccessful(T data) {
                result[0] = data.getresult();
            }

            @Override
            public void onComplete() {
                result[1] = true;
            }
        });
        Host.until(() -> result[1] != null);
        return result;
    }

    private LoginBean login(String phone) {
        send(ApiUtil.getCode(phone));
        LoginBean login = (LoginBean) send(ApiUtil.loginWithCode(System.currentTimeMillis(), phone,
                BackendServer.lastSmsCode(phone), true))[0];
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
        MyInfo info = (MyInfo) send(ApiUtil.getMyInfo())[0];
        assertEquals("13700000001", info.getPhone());
    }

    @Test
    public void wrongCodeShowsTheBackendMessage() {
        send(ApiUtil.getCode("13700000002"));
        Object[] result = send(ApiUtil.loginWithCode(System.currentTimeMillis(), "13700000002", "000000x", true));
        assertNull(result[0]);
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
