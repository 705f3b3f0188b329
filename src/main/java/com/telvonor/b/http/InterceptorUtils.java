package com.telvonor.b.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class InterceptorUtils {

    /**
     * 无网络时只读缓存，缓存可用 cacheTime 分钟
     */
    public static class CommonNoNetCache implements Interceptor {
        private final int cacheTime;
        private final Context context;

        public CommonNoNetCache(int cacheTime, Context context) {
            this.cacheTime = cacheTime;
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (!isConnected()) {
                request = request.newBuilder()
                        .cacheControl(new CacheControl.Builder().onlyIfCached().maxStale(cacheTime, TimeUnit.MINUTES).build())
                        .build();
            }
            return chain.proceed(request);
        }

        private boolean isConnected() {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        }
    }
}
