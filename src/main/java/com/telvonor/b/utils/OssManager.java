/*
 * Uploads local files to an object storage bucket through the Alibaba Cloud OSS SDK and reports
 * progress, success and failure to a listener. A single shared instance caches one OSS client,
 * which getOSS builds from a temporary STS token supplied by the server. On first use, upload
 * fetches that token and then calls itself again. Each request carries callback parameters, so the
 * storage service posts the file details to a server URL after the upload. Running requests are
 * kept in a map so cancel can stop them all.
 */
package com.telvonor.b.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.OssBean;
import com.telvonor.b.bean.OssToken;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.http.HttpConstants;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 阿里云上传文件
 */
public class OssManager {
    private OSS oss;
    /**
     * Most recently started upload; each upload overwrites it, so the tasks map is what tracks
     * several uploads running at once.
     */
    private OSSAsyncTask task;
    /**
     * A concurrent map, because entries are added on the io thread and removed from SDK callback
     * threads.
     */
    private final Map<PutObjectRequest, OSSAsyncTask> tasks = new ConcurrentHashMap<>();
    private static OssManager instance;
    /**
     * Prefix joined with the object key to form the file URL sent in the callback body.
     */
    private String endpoint = "https://app-bucket.example/";
    String callbackHost = "oss-cn-shanghai.aliyuncs.com";
    /**
     * Callback URL; getOSS sets it from the token, or upload gives it a default when it is still
     * empty, and it is then kept for later uploads.
     */
    String host;

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static OssManager getInstance() {
        if (instance == null) {
            synchronized (OssManager.class) {
                instance = new OssManager();
            }
        }
        return instance;
    }

    /**
     * Builds a new client from the bean's endpoint and STS credentials on every call; the result
     * is not cached in oss.
     */
    public OSS getOSs(Context context, OssBean bean) {
        String endpoint = bean.getEndpoint();
        String accessKeyId = bean.getAccessid();
        String accessKeySecret = bean.getSecretid();

        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, bean.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时 15 秒
        conf.setSocketTimeout(15 * 1000); // Socket 超时 15 秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数 5 个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数 2 次
        conf.setIpWithHeader(Uri.parse(endpoint).getAuthority()); // endpoint 为 IP 时 SDK 用它作 Host 头

        return new OSSClient(context, endpoint, credentialProvider, conf);

    }

    /**
     * Builds the client only once: while oss is non-null, later tokens are ignored and the same
     * client is returned, and a null token with no client gives null.
     */
    public OSS getOSS(Context context, OssToken ossToken) {
        if (oss == null && ossToken != null) {
            OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.getAccessid(),
                    ossToken.getSecretid(), ossToken.getSecurityToken());

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时 15 秒
            conf.setSocketTimeout(15 * 1000); // Socket 超时 15 秒
            conf.setMaxConcurrentRequest(5); // 最大并发请求数 5 个
            conf.setMaxErrorRetry(2); // 失败后最大重试次数 2 次
            conf.setIpWithHeader(Uri.parse(ossToken.getEndpoint()).getAuthority());

            oss = new OSSClient(context, ossToken.getEndpoint(), credentialProvider, conf);
            host = ossToken.getHost();
        }
        return oss;
    }

    /**
     * @param position       图片下标
     * @param uploadType     上传类型
     * @param uploadFilePath 本地路径
     * @param uploadPath     上传路径
     */
    public void upload(Context context, int position, String uploadType, String uploadFilePath, String uploadPath, OnUploadListener listener) {
        /**
         * 异步回调
         */
        Observable.just(context).map(context1 -> {
            // Without a client, the token is requested asynchronously and this map returns null,
            // which RxJava 2 turns into an error. This pass therefore ends in the printStackTrace
            // handler, and the real upload happens in the recursive call once the token arrives.
            if (oss == null) {
                ApiUtil.getOssToken().enqueue(new BSaveCallBack<BaseBean<OssToken>>() {
                    @Override
                    public void onSuccessful(BaseBean<OssToken> bean) {
                        OssToken ossToken = bean.getresult();
                        if (ossToken != null) {
                            getOSS(context1, ossToken);
                            // The recursion stops here: on the second pass oss is set, so no
                            // further token request is made.
                            if (oss != null) {
                                upload(context1, position, uploadType, uploadFilePath, uploadPath, listener);
                            }
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            }
            return oss;
        }).map(oss -> {
                    // uploadPath becomes the object key, and uploadFilePath is the local file the
                    // SDK reads.
                    PutObjectRequest request = new PutObjectRequest("app-bucket",
                            uploadPath, uploadFilePath);
                    request.setProgressCallback((request1, currentSize, totalSize) -> {

                        // Progress is passed straight through on whichever thread the SDK calls
                        // from, unlike success and failure below, which are posted to the main
                        // thread.
                        if (listener == null) {

                        } else {
                            listener.onProgress(position, currentSize, totalSize);
                        }
                    });

                    OssBean.CallbackBodyBean bodyBean = new OssBean.CallbackBodyBean();
                    String filename = uploadPath;
                    // Keeps the last path segment, so "resume/12/a.png" gives "a.png"; split drops
                    // trailing empty strings, so "a/b/" gives "b".
                    if (uploadPath.contains("/")) {
                        String[] paths = uploadPath.split("/");
                        filename = paths[paths.length - 1];
                    }
                    bodyBean.setFilename(filename);
                    // The extension is always sent as png, whatever the file type.
                    bodyBean.setExtStr("png");
                    bodyBean.setUpType(uploadType);

                    bodyBean.setUrl(endpoint + uploadPath);
                    if (TextUtils.isEmpty(host)) {
                        host = HttpConstants.HOST + "open/osscallback";
                    }
                    // After the upload, the storage service posts the JSON body to callbackUrl,
                    // using callbackHost as the Host header.
                    request.setCallbackParam(new HashMap<String, String>() {
                        {
                            put("callbackUrl", host);
                            put("callbackHost", callbackHost);
                            put("callbackBodyType", "application/json");
                            put("callbackBody", new Gson().toJson(bodyBean));
                        }
                    });
                    Log.v("ReportActivity", request.toString());
                    task = oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Drops the finished request so that cancel does not touch it.
                            tasks.remove(request);
                            if (listener == null) {

                            } else {
                                String objectKey = request.getObjectKey();
                                // 回到主线程：多张图片同时传完时，调用方的计数不在 OSS 的多个线程上并发
                                AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onSuccess(position, uploadFilePath, objectKey));
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            tasks.remove(request);
                            if (serviceException != null) {
                                serviceException.printStackTrace();
                            }
                            if (clientException != null) {
                                clientException.printStackTrace();
                            }
                            if (listener == null) {

                            } else {
                                AndroidSchedulers.mainThread().scheduleDirect(() -> listener.onFailure(position, clientException, serviceException));
                            }
                        }
                    });
                    // Registered after the call returns, keyed by the same request object the
                    // callbacks remove.
                    tasks.put(request, task);
                    return uploadFilePath;
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Cancels the last task and every tracked task, then empties the map; the cached client stays,
     * so later uploads reuse it.
     */
    public void cancel() {
        if (null != task) {
            task.cancel();
        }
        for (OSSAsyncTask t : tasks.values()) {
            t.cancel();
        }
        tasks.clear();
    }

    /**
     * position echoes the caller's index, so results for several files can be matched to their
     * sources.
     */
    public interface OnUploadListener {
        void onSuccess(int position, String uploadFilePath, String objectKey);

        void onFailure(int position, ClientException clientException, ServiceException serviceException);

        void onProgress(int position, long currentSize, long totalSize);
    }

}
