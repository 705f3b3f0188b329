package com.telvonor.b.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telvonor.b.Host;
import com.telvonor.b.MainActivity;
import com.telvonor.b.bean.BaseBean;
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

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void expiredTokenClearsTheLogin() {
        Host.login("13700000003");
        assertTrue(InfoSaveUtil.isLogin(Host.context()));
        BackendServer.expireToken(InfoSaveUtil.getLoginInfo(Host.context()).getAccess_token());
        Host.send(ApiUtil.getMyInfo());
        assertFalse(InfoSaveUtil.isLogin(Host.context()));
        Intent quit = Host.started(Host.context()); // no screen open: the application context starts it
        assertEquals(MainActivity.class.getName(), quit.getComponent().getClassName());
        assertTrue(quit.getBooleanExtra("APP_QUIT", false));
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
