// Stand-in for the NetEase NIM SDK's AuthService (not served): logs in against the in-memory NimServer.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.NimServer;

public class AuthService {
    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        return new InvocationFuture<>(NimServer.login(info), info);
    }
}
