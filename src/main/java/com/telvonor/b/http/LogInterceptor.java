/*
 * Adds the shared request headers and the Authorization token to every outgoing OkHttp call, then
 * logs the call and its timing. For each request it checks the URL against a list of paths that
 * are sent with the basic token. For all other paths it reads the saved login, and when fewer than
 * 10 seconds remain before expiry it takes a refreshed token from TokenUtil and then drops that
 * singleton. In debug builds it copies the buffered response body, unpacks gzip or zlib content,
 * pretty-prints JSON and logs the text in 4 KB pieces. The response itself is returned with its
 * body unread.
 */
package com.telvonor.b.http;

import android.text.TextUtils;
import android.util.Log;

import com.telvonor.b.app.App;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.utils.DebugUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.utils.Constants;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogInterceptor implements Interceptor {
    /**
     * TokenUtil also logs under this tag, so both classes' output can be filtered together.
     */
    public static String TAG = "API_LOG";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        String paramsStr = "";
        Request.Builder builder;
        // For POST the request is copied unchanged; the body text is kept only for the log,
        // followed by "&" and the text of an empty form when the body is not empty.
        if ("POST".equals(method)) {
            FormBody.Builder form = new FormBody.Builder();
            builder = request.newBuilder();
            FormBody formBody1 = form.build();
            String postBodyString = bodyToString(request.body());
            postBodyString += ((postBodyString.length() > 0) ? "&" : "") + bodyToString(formBody1);
            paramsStr = postBodyString;
        } else {
            // Rebuilding with the same scheme and host leaves the URL as it was; only the builder
            // is needed for the headers added below.
            HttpUrl.Builder authorizedUrlBuilder1 = request.url().newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host());
            builder = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(authorizedUrlBuilder1.build());
        }
        // This single timestamp is both the start of the timing and the deviceId header value.
        long curTime = System.currentTimeMillis();
        String url = request.url().toString();
        // containsB matches these paths only when prefixed with HttpConstants.HOST, and matching
        // URLs keep the basic token.
        String[] noAuthorizedUrls = new String[]{"auth/auth/code/sms", "auth/basic/checkPhone",
                "auth/auth/mobile", "auth/auth/form", "auth/basic/getAllDic", "auth/basic/listActivitySet", "user/home/findRecommendStylist", "auth/basic/refreshToken", "user/home/selectDesignerList", "user/home/listDesignerWorks","user/home/appGetWords","user/home/theLast","user/home/aes/decrypt","user/home/getUserHomeInfo","user/home/guide","user/home/trade/info","user/home/selectJobseekerWorkEfficientTemplate","user/home/is4thActivityEnable","auth/geetest/secondValidate","auth/geetest/firstRegister"};
        boolean shouldToken = !containsB(url, noAuthorizedUrls);
        String token = Constants.BASIC_TOKEN;
        if (shouldToken) {
            LoginBean myLoginBean = InfoSaveUtil.getLoginInfo(App.applicationContext);
            if (myLoginBean != null) {
                // The timestamp is in milliseconds and expires_in in seconds, e.g. timestamp
                // 1,000,000 ms gives 1000 s; with expires_in 3600 and a current time of 4595 s,
                // cha is 5, so the token is refreshed.
                long serverTime = myLoginBean.getTimestamp() / 1000;
                long curServerTime = System.currentTimeMillis() / 1000;
                long cha = myLoginBean.getExpires_in() + serverTime - curServerTime; //相差秒数
                if (cha < 10L) {
                    // 需要刷新token (10秒以内需要重新刷新token)
                    token = TokenUtil.getInstance(App.applicationContext).getToken();
                    TokenUtil.getInstance(App.applicationContext).destroy();
                } else {
                    // With no saved login, token stays the basic token.
                    token = InfoSaveUtil.getToken(App.applicationContext);
                }
            }
        }
        String device_id = curTime + "";
        // addHeader appends to any existing value while header replaces it, and a null token falls
        // back to the basic token.
        Request newRequest = builder
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "zh")
                .addHeader("deviceId", device_id)
                .header("Authorization", (token == null ? Constants.BASIC_TOKEN : token))
                .header("type", "4")
                .build();
        // Only the first listed path, the SMS code request, stores its send time.
        if (url.contains(noAuthorizedUrls[0])) {
            InfoSaveUtil.saveVerTime(App.applicationContext, curTime);
        }
        Response response = chain.proceed(newRequest);
        //datetime
        long endMillTime = System.currentTimeMillis();
        long deteTime = endMillTime - curTime;
        int response_code = response.code();
        //打印log信息
        String bodyStr = "";

        // Only POST calls log their parameters, using the text captured before the request was
        // sent.
        if (newRequest.method().equalsIgnoreCase("POST")) {
            bodyStr = "POST请求参数-------{ " + paramsStr + " }" + "\n|";
        }
        // Authorization 头在日志中隐藏
        logText("方法:------- " + method + "\n" +
                newRequest.headers().newBuilder().set("Authorization", "***").build()
                + "url:------- " + newRequest.url().toString() + "\n"
                + bodyStr + " 时间:-------: " + deteTime + "毫秒");
        logText("response_code:-------" + response_code + "\n");
        // Reading the body is limited to debug builds because it buffers the whole response in
        // memory.
        if (DebugUtils.isDebug(App.applicationContext)) {
            BufferedSource source = response.body().source();
            // Requesting Long.MAX_VALUE bytes loads the entire body into the buffer; cloning it
            // lets the caller still read the original.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            String encoding = response.headers().get("Content-Encoding");

            String result = parseContent(response.body(), encoding, buffer.clone());
            //打印收到的数据
            showLogCompletion(jsonFormat(result), 4 * 1024);
        }
        return response;
    }

    private boolean containsB(String url, String[] noAuthorizedUrls) {

        for (int i = 0; i < noAuthorizedUrls.length; i++) {
            if (url.contains(HttpConstants.HOST + noAuthorizedUrls[i])) {
                return true;
            }
        }
        return false;
    }


    /**
     * Logs text in pieces of at most limitSize, e.g. 10000 chars with 4096 logs 4096, recurses on
     * 5904, then logs 4096 and 1808.
     */
    public void showLogCompletion(String content, int limitSize) {
        if (content.length() > limitSize) {
            logText("" + content.substring(0, limitSize));
            if ((content.length() - limitSize) > limitSize) {
                showLogCompletion(content.substring(limitSize), limitSize);
            } else {
                logText("" + content.substring(limitSize));
            }
        } else {
            logText("" + content);
        }
    }

    /**
     * The charset comes from Content-Type and defaults to UTF-8, and the Content-Encoding value
     * chooses gzip, zlib or plain reading.
     */
    private String parseContent(ResponseBody responseBody, String encoding, Buffer clone) {
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(charset);
        }
        if (encoding != null && encoding.equalsIgnoreCase("gzip")) {//content使用gzip压缩
            return decompressForGzip(clone.readByteArray(), convertCharset(charset));//解压
        } else if (encoding != null && encoding.equalsIgnoreCase("zlib")) {//content使用zlib压缩
            return decompressToStringForZlib(clone.readByteArray(), convertCharset(charset));//解压
        } else {//content没有被压缩
            return clone.readString(charset);
        }
    }

    /**
     * JSON格式化
     */
    public static String jsonFormat(String message) {
        // A null or empty body gives a fixed placeholder instead of an empty log line.
        if (TextUtils.isEmpty(message)) {
            return "Empty/Null json content";
        }
        // Text that is not valid JSON, or starts with neither bracket, is returned trimmed but
        // otherwise unchanged.
        try {
            message = message.trim();
            if (message.startsWith("{")) {
                JSONObject jsonObject = new JSONObject(message);
                message = jsonObject.toString(4);
                return message;
            }
            if (message.startsWith("[")) {
                JSONArray jsonArray = new JSONArray(message);
                message = jsonArray.toString(4);
                return message;
            }
        } catch (JSONException ignored) {
        }
        return message;
    }

    /**
     * A null body gives an empty string, and a write failure gives the text "did not work" rather
     * than an exception.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null) request.writeTo(buffer);
            else return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Both the stream buffer and the read buffer are the size of the compressed input, and each
     * read is decoded in the given charset; null is returned on IOException.
     */
    public static String decompressForGzip(byte[] bytes, String encoding) {
        ByteArrayInputStream inputStream;
        GZIPInputStream ungzip = null;
        inputStream = null;
        int bufferSize = bytes.length;
        try {
            inputStream = new ByteArrayInputStream(bytes);
            ungzip = new GZIPInputStream(inputStream, bufferSize);
            StringBuilder sb = new StringBuilder();
            byte[] buf = new byte[bufferSize];
            int length;
            while ((length = ungzip.read(buf)) != -1) {
                sb.append(new String(buf, 0, length, encoding));
            }
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(ungzip);
            closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * Runtime exceptions from close still propagate, while checked ones are ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns null if the charset name is not supported.
     */
    public static String decompressToStringForZlib(byte[] bytesToDecompress, String encoding) {
        byte[] decompressBytes = decompressForZlib(bytesToDecompress);
        String outputString = null;
        try {
            outputString = new String(decompressBytes, 0, decompressBytes.length, encoding);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return outputString;
    }

    /**
     * 返回字符集名称；若字符串中含有 "[...]"，取方括号内的部分
     */
    public static String convertCharset(Charset charset) {
        // For a string such as "abc[UTF-8]" the text after "[" is taken and the last character
        // dropped, giving "UTF-8"; a string without "[" is returned as is.
        String s = charset.toString();
        int i = s.indexOf("[");
        if (i == -1) {
            return s;
        }
        return s.substring(i + 1, s.length() - 1);
    }

    /**
     * Inflates until the Inflater needs more input, collecting each chunk's bytes into a list and
     * then an array; output stays null on DataFormatException, and end() frees the native
     * resources either way.
     */
    public static byte[] decompressForZlib(byte[] data) {
        byte[] output = null;
        Inflater decompresser = new Inflater();
        int bufferSize = data.length;
        decompresser.setInput(data, 0, bufferSize);
        List<Byte> list = new ArrayList<>();
        try {
            while (!decompresser.needsInput()) {
                byte[] buf = new byte[bufferSize];
                int resultLength = decompresser.inflate(buf);
                for (int i = 0; i < resultLength; i++) {
                    list.add(buf[i]);
                }
            }
            output = new byte[list.size()];
            for (int i = 0; i < output.length; i++) {
                output[i] = list.get(i);
            }
        } catch (DataFormatException e) {
            e.printStackTrace();
        }
        decompresser.end();
        return output;
    }

    /**
     * Every log line is checked against the debug flag, so release builds print nothing.
     */
    private void logText(String text) {
        boolean isDebug = DebugUtils.isDebug(App.applicationContext);
        if (isDebug) {
            Log.v(TAG, text);
        }
    }
}
