package com.telvonor.base.g3;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 极验验证用的同步请求（在子线程调用），失败时返回 null
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static String requestGet(String url) {
        return execute(new Request.Builder().url(url).build());
    }

    public static String requestPost(String url, String json) {
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        return execute(new Request.Builder().url(url).post(body).build());
    }

    private static String execute(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        } catch (IOException e) {
            return null;
        }
    }
}
