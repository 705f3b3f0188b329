/*
 * Builds one shared Retrofit client over OkHttp and exposes the app's backend endpoints as static
 * methods that return unexecuted Retrofit Calls. The private CommonService interface maps each
 * annotated method to a path relative to HttpConstants.HOST. The public wrappers get a proxy of it
 * through getCommonService, which builds the client on first use. Most wrappers forward their
 * arguments unchanged; some add fixed values, choose between overloads or build a map body. Bodies
 * are form fields, Gson-serialized maps or beans, or a hand-built form body from getRequestBody,
 * and each response is parsed into a BaseBean. The caller must execute or enqueue each returned
 * Call, and a Retrofit Call can run only once.
 */
package com.telvonor.b.http;

import com.baidu.mobstat.StatService;
import com.telvonor.b.app.App;
import com.telvonor.b.bean.AutoGreet;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CheckPhoneBean;
import com.telvonor.b.bean.CollectTag;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.FilePreBean;
import com.telvonor.b.bean.FriendBean;
import com.telvonor.b.bean.LoginBean;
import com.telvonor.b.bean.ManagerData;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.bean.OssBean;
import com.telvonor.b.bean.OssToken;
import com.telvonor.b.bean.OtherInfoBean;
import com.telvonor.b.bean.ReceivedCVBean;
import com.telvonor.b.bean.RecruitBean;
import com.telvonor.b.bean.ResumeBean;
import com.telvonor.b.bean.VersionBean;
import com.telvonor.b.bean.WXPayOrderBean;
import com.telvonor.b.bean.WorkItem;
import com.telvonor.b.im.session.bean.PostResumeInfo;
import com.telvonor.b.im.session.commonlanguage.bean.LanguageBean;
import com.telvonor.b.ui.activity.approval.bean.LeaveBean;
import com.telvonor.b.ui.activity.approval.bean.LeaveDetail;
import com.telvonor.b.ui.activity.approval.bean.SpringLeaveBean;
import com.telvonor.b.ui.activity.approval.bean.SpringLeaveDetail;
import com.telvonor.b.ui.activity.attendance.bean.DayPunchBean;
import com.telvonor.b.ui.activity.attendance.bean.MonthStatisticsInfo;
import com.telvonor.b.ui.activity.attendance.bean.PersonPunchBean;
import com.telvonor.b.ui.activity.my.bean.NeedToPay;
import com.telvonor.b.ui.activity.order.bean.AliAuthBean;
import com.telvonor.b.ui.activity.order.bean.CodeBean;
import com.telvonor.b.ui.activity.order.bean.Dic;
import com.telvonor.b.ui.activity.order.bean.DismissalTimes;
import com.telvonor.b.ui.activity.order.bean.OrderDetailBean;
import com.telvonor.b.ui.activity.order.bean.OrderInfo;
import com.telvonor.b.ui.activity.order.bean.WorkSet;
import com.telvonor.b.ui.activity.wallet.bean.BillingDetailsInfo;
import com.telvonor.b.ui.activity.wallet.bean.WalletDetailsInfo;
import com.telvonor.b.ui.activity.wallet.bean.WalletInfo;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.data.FilterList;
import com.telvonor.base.data.IndexActBean;
import com.telvonor.base.data.ProvinceData;
import com.telvonor.base.data.RelaShip;
import com.telvonor.base.data.TransactionBean;
import com.telvonor.base.utils.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 所有的请求
 */
public class ApiUtil {
    /**
     * Created lazily by getRetrofit and then reused for every request. It stays null until the
     * first API method is called, and App.applicationContext must already be set then, because the
     * cache directory is read from it.
     */
    private static Retrofit retrofit = null;

    /**
     * Applies only to connecting, in seconds, through connectTimeout; read and write timeouts keep
     * OkHttp's own defaults.
     */
    private static final int DEFAULT_TIMEOUT = 8;//连接的总时长
    /**
     * 60 * 24 * 28 = 40320 minutes, which is 28 days. It is passed in minutes to
     * InterceptorUtils.CommonNoNetCache, which decides how to use it.
     */
    private static final int DEFAULT_CACHE_TIMEOUT = 60 * 24 * 28;//缓存的总时长，分钟为单位

    /**
     * Builds the client once, with a disk cache in the app cache directory, the two interceptors,
     * the connect timeout, the base URL and a Gson converter. Later calls return the same
     * instance, so a change here applies to every endpoint.
     */
    private static Retrofit getRetrofit() {
        // The null check is the only guard: the first caller builds the instance and later callers
        // reuse it.
        if (retrofit == null) {
            //设置缓存目录和缓存大小
            Cache cache = new Cache(App.applicationContext.getCacheDir(), 10 * 1024 * 1024);
            // The cache size is 10 * 1024 * 1024 = 10,485,760 bytes. Application interceptors run
            // in the order they are added, so LogInterceptor handles each request before
            // CommonNoNetCache.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(new LogInterceptor())
                    .addInterceptor(new InterceptorUtils.CommonNoNetCache(DEFAULT_CACHE_TIMEOUT, App.applicationContext))
                    .cache(cache)
                    //连接的总时长
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            // Relative paths in CommonService are resolved against HttpConstants.HOST.
            // GsonConverterFactory writes @Body maps and beans as JSON and reads every response
            // into the declared BaseBean type.
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .baseUrl(HttpConstants.HOST)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;

    }

    /**
     * 将用于向服务器发送post请求的HashMap转化奥RequestBody
     *
     * @param map
     * @return
     */
    public static RequestBody getRequestBody(HashMap<String, String> map) {
        // Each entry becomes key=value& with both sides URL-encoded. For example, entries name =
        // "a b" and n = "1" give name=a+b&n=1& before trimming. HashMap order is unspecified, so
        // the order of fields in the body can vary.
        StringBuffer stringBuffer = new StringBuffer();
        // A null or empty map yields an empty body rather than an exception.
        if (map != null && map.size() > 0) {
            Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> data = iterator.next();
                // Key and value are typed as Object so that encodeFormValue can use String.valueOf
                // on them; a null value is therefore sent as the text null, not left out.
                Object key = data.getKey();
                Object value = data.getValue();
                stringBuffer.append(encodeFormValue(key)).append("=").append(encodeFormValue(value)).append("&");
            }
        }
        //      去除最后一个无用的&
        String param = stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "";
        // The media type declares form-urlencoded UTF-8, which matches the encoding applied to
        // each pair. The body reaches Retrofit as a raw RequestBody, so the Gson converter does
        // not change it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), param);
        return requestBody;
    }

    /**
     * URL-encodes one form key or value as UTF-8, so spaces become + and reserved characters
     * become percent escapes. Every Java platform must support UTF-8, so the wrapping
     * RuntimeException is not expected to occur.
     */
    private static String encodeFormValue(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a new CommonService proxy on each call, over the single shared Retrofit instance.
     * Every public wrapper below goes through here, and none of them keeps the proxy.
     */
    private static CommonService getCommonService() {
        return getRetrofit().create(CommonService.class);
    }

    //公共的请求方法
    private interface CommonService {
        /**
         * type无表示登录，有表示其他
         *
         * @param phone
         * @return
         */
        @FormUrlEncoded
        @POST("auth/auth/code/sms")
        Call<BaseBean<Boolean>> getCode(@Field("phone") String phone);

        /**
         * Overload on the same path that adds the withdraw_sms_code form field; the one-argument
         * version sends only phone.
         */
        @FormUrlEncoded
        @POST("auth/auth/code/sms")
        Call<BaseBean<Boolean>> getCode(@Field("phone") String phone, @Field("withdraw_sms_code") String type);

        /**
         * Form POST of the phone number; the answer is parsed into CheckPhoneBean.
         */
        @FormUrlEncoded
        @POST("auth/basic/checkPhone")
        Call<BaseBean<CheckPhoneBean>> checkAccountIsExit(@Field("phone") String phone);

        /**
         * Sends only newPassword, unlike modifyUserPwd, which also sends the old password.
         */
        @FormUrlEncoded
        @POST("user/user/resetLoginPwd")
        Call<BaseBean<Boolean>> setPwd(@Field("newPassword") String newPassword);

        /**
         * Code-login variant that carries userSource. deviceId travels as an HTTP header, not a
         * form field, and Retrofit writes the long in decimal.
         */
        @FormUrlEncoded
        @POST("auth/auth/mobile")
        Call<BaseBean<LoginBean>> loginWithCode(@Header("deviceId") long deviceId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("type") int type, @Field("userSource") String userSource,@Field("mac") String mac);

        /**
         * Same endpoint without userSource; the outer loginWithCode chooses between the two.
         */
        @FormUrlEncoded
        @POST("auth/auth/mobile")
        Call<BaseBean<LoginBean>> loginWithCode(@Header("deviceId") long deviceId, @Field("phone") String phone, @Field("smsCode") String smsCode, @Field("type") int type,@Field("mac") String mac);

        /**
         * Password login uses a different path from code login but sends the same type and mac
         * fields.
         */
        @FormUrlEncoded
        @POST("auth/auth/form")
        Call<BaseBean<LoginBean>> loginWithPwd(@Field("username") String username, @Field("password") String password, @Field("type") int type,@Field("mac") String mac);

        /**
         * POST with no body, and the data comes back as a plain string.
         */
        @POST("open/alipay/au/url")
        Call<BaseBean<String>> getZfb();

        /**
         * POST with no body that also returns a plain string.
         */
        @POST("open/auth/test/freeze")
        Call<BaseBean<String>> getBInfo();

        //用户基本信息
        @POST("user/user/selectUserBaseInfo")
        Call<BaseBean<MyInfo>> getMyInfo();

        /**
         * 获取活动信息
         */
        @POST("user/user/myWindows")
        Call<BaseBean<List<IndexActBean>>> getMyActData();

        /**
         * Returns untyped key/value data as Map<String, String> rather than a bean, so callers
         * read fields by key.
         */
        @POST("user/withdrawal/info")
        Call<BaseBean<Map<String, String>>> getWithdrawInfo();

        //欢迎界面
        @FormUrlEncoded
        @POST("user/home/guide")
        Call<BaseBean<List<IndexActBean>>> getWelcomePic(@Field("activityType") int activityType, @Field("type") int type);

        //行业
        @POST("user/user/listCategory")
        Call<BaseBean<String[]>> getIndustry();

        //取字典
        @GET("auth/basic/getAllDic")
        Call<BaseBean<DicBean>> getAllDic(@Query("version") int version);

        //取过滤器所有规则
        @POST("open/neteasy/getFilterRedis")
        Call<BaseBean<List<FilterList>>> getAllFilter();

        //初始化
        @POST("open/alipay/certificateCallback")
        Call<BaseBean<Boolean>> getCerCallBack();

        /**
         * Uses DELETE and a raw BaseBean, so the response data is not converted to any specific
         * type.
         */
        @DELETE("auth/user/logout")
        Call<BaseBean> logout();


        //下订单
        @POST("user/order/createEmploymentOrder")
        Call<BaseBean<CodeBean>> sendOrder(@Body HashMap<String, Object> map);

        //过滤接口
        @POST("open/neteasy/recordMsg")
        Call<BaseBean<String>> sendFilter(@Body HashMap<String, Object> map);

        //取订单支付
        @FormUrlEncoded
        @POST("user/order/pay/alipay")
        Call<BaseBean<String>> getAliPayInfo(@Field("outTradeNo") String outTradeNo);

        //取订单详情
        @FormUrlEncoded
        @POST("user/order/employerSearchOrder")
        Call<BaseBean<OrderDetailBean>> getOrderDetail(@Field("employmentOrderNo") String employmentOrderNo);

        /**
         * Cancels by trade number (outTradeNo), while cancelOrder below cancels by employment
         * order number; the two send different identifier fields.
         */
        @FormUrlEncoded
        @POST("user/order/pay/cancel")
        Call<BaseBean<String>> cancelOrderNoPay(@Field("outTradeNo") String outTradeNo);

        /**
         * Takes the employment order number, the same key that getOrderDetail uses.
         */
        @FormUrlEncoded
        @POST("user/order/cancelEmploymentOrder")
        Call<BaseBean<String>> cancelOrder(@Field("employmentOrderNo") String employmentOrderNo);

        //上传文件
        @POST("open/oss/uploadFile")
        Call<BaseBean<OssBean>> getOSSUrl(@Body RequestBody requestBody);

        /**
         * Forwards a payment result string, as the caller received it, in a single form field.
         */
        @FormUrlEncoded
        @POST("open/alipay/payment/returnCall")
        Call<BaseBean<String>> sendAliPayResult(@Field("aliPayResult") String aliPayResult);

        /**
         * JSON body built from the caller's map. Gson writes the keys as they are, so they must
         * match the server's field names.
         */
        @POST("user/user/updateUserBaseInfo")
        Call<BaseBean<String>> updateInfo(@Body HashMap<String, Object> map);

        //保存并取人脸识别地址
        @FormUrlEncoded
        @POST("user/user/insterUserIdCard")
        Call<BaseBean<String>> getFaceUrl(@Field("idCard") String idCard, @Field("realname") String realname, @Field("type") int type);

        //举报
        @POST("user/user/insertReport")
        Call<BaseBean> report(@Body HashMap<String, Object> map);

        //取OSS的token
        @GET("open/oss/policy")
        Call<BaseBean<OssToken>> getOssToken();

        //上传文件前的预发请求
        @FormUrlEncoded
        @POST("open/oss/preUpfile")
        Call<BaseBean<FilePreBean>> getOssPreFileInfo(@Field("fileNumber") int fileNumber, @Field("fileType") String fileType);

        //设置星标朋友
        @POST("open/settings/star")
        Call<BaseBean<String>> setStar(@Body HashMap<String, Object> map);


        //加入黑名单
        @POST("open/settings/blacklist/add")
        Call<BaseBean<String>> joinBlackList(@Body HashMap<String, Object> map);

        //将某人从黑名单中移除
        @DELETE("open/settings/blacklist/del/{id}")
        Call<BaseBean<String>> removeBlackList(@Path("id") int id);

        /**
         * 对话列表为1，企业好友列表为2
         *
         * @param type 不要用与黑名单
         * @return
         */
        @FormUrlEncoded
        @POST("user/user/selectAddressList")
        Call<BaseBean<CommonList<FriendBean>>> getIMList(@Field("type") int type, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        //星标朋友、黑名单
        @FormUrlEncoded
        @POST("open/settings/star/page")
        Call<BaseBean<CommonList<FriendBean>>> getFriendList(@Field("orderBy") String orderBy, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        /**
         * 语言列表
         *
         * @param pageNum
         * @param pageSize
         * @return
         */
        @FormUrlEncoded
        @POST("open/greeting/")
        Call<BaseBean<CommonList<LanguageBean>>> getLanguageList(@Field("orderBy") String orderBy, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        /**
         * 根据id删除语言列表
         *
         * @param id
         * @return
         */
        @DELETE("open/greeting/delete/{id}")
        Call<BaseBean<String>> delLanguageById(@Path("id") String id);

        /**
         * 更新
         *
         * @param languageBean
         * @return
         */
        @PUT("open/greeting/update")
        Call<BaseBean<String>> updateLanguageById(@Body LanguageBean languageBean);

        /**
         * The id is put into {id} in the path and URL-encoded by Retrofit, not sent as a field;
         * delLanguageById uses the path the same way.
         */
        @PUT("open/greeting/setDefault/{id}")
        Call<BaseBean<String>> setDefaultLanguageById(@Path("id") String id);

        /**
         * Both add and update send the whole LanguageBean as JSON; add uses POST and update uses
         * PUT.
         */
        @POST("open/greeting/add")
        Call<BaseBean<String>> addLanguage(@Body LanguageBean languageBean);

        /**
         * 获取默认语言
         *
         * @return
         */
        @POST("open/greeting/default")
        Call<BaseBean<String>> getDefaultLanguage();

        /**
         * 取是否自动打招呼
         */
        @POST("open/greeting/isAutoGreet")
        Call<BaseBean<AutoGreet>> getAutoGreet();

        /**
         * Takes a free-form map as the JSON body, so the caller chooses the keys.
         */
        @POST("open/greeting/autoGreet")
        Call<BaseBean<String>> setAutoGreet(@Body HashMap<String, Object> map);

        /**
         * The id form field is an int here, while most user ids in this interface are strings.
         */
        @FormUrlEncoded
        @POST("user/user/selectImUserInfo")
        Call<BaseBean<OtherInfoBean>> getOtherInfo(@Field("id") int id);

        /**
         * The outer getActData always passes type 2 here.
         */
        @FormUrlEncoded
        @POST("auth/basic/listActivitySet")
        Call<BaseBean<List<IndexActBean>>> getActData(@Field("type") int type);

        //取交易数据
        @GET("user/home/trade/info")
        Call<BaseBean<List<TransactionBean>>> getTradingDynamicsData();

        //取简历列表
        @POST("user/home/findRecommendStylist")
        Call<BaseBean<CommonList<ResumeBean>>> getResumeList(@Body HashMap<String, Object> map, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

        //取简历的自定义Id
        @FormUrlEncoded
        @POST("user/home/aes/decrypt")
        Call<BaseBean<String>> getAESId(@Field("val") String id);

        //取设计师详情
        @FormUrlEncoded
        @POST("user/home/getUserHomeInfo")
        Call<BaseBean<ResumeBean>> getResumeDetails(@Field("userId") String userId);

        /**
         * Sends the new and the old password as two form fields, in that parameter order.
         */
        @FormUrlEncoded
        @POST("user/user/modifyUserPwd")
        Call<BaseBean<String>> modifyUserPwd(@Field("newPassword") String newPassword, @Field("oldPassword") String oldPassword);

        /**
         * Unlike getResumeList, no page arguments are passed separately, so any paging values must
         * be inside the map.
         */
        @POST("user/home/selectDesignerList")
        Call<BaseBean<CommonList<ResumeBean>>> getDesignerList(@Body HashMap<String, Object> map);

        /**
         * Same map-body shape as createRecruit but a different path.
         */
        @POST("user/user/createRecruitCustomized")
        Call<BaseBean<String>> createCustomizedRecruit(@Body HashMap<String, Object> map);

        /**
         * JSON map body; updateRecruit sends the same kind of map to its own path.
         */
        @POST("user/user/createRecruit")
        Call<BaseBean<String>> createRecruit(@Body HashMap<String, Object> map);

        //取是否收藏
        @FormUrlEncoded
        @POST("user/collect/hasCollect")
        Call<BaseBean<CollectTag>> getCollectTag(@Field("jobseekerId") String jobseekerId);

        //收藏简历
        @FormUrlEncoded
        @POST("user/collect/collect/resume")
        Call<BaseBean<String>> collectResume(@Field("jobseekerId") String jobseekerId);

        //取消收藏简历
        @FormUrlEncoded
        @POST("user/collect/cancel/resume")
        Call<BaseBean<String>> unCollectResume(@Field("jobseekerId") String jobseekerId);

        //删除接收到的简历
        @FormUrlEncoded
        @POST("user/user/updateSendResume")
        Call<BaseBean<String>> delReceiveResume(@Field("sendId") String sendId);

        //重新登录，用于强制下线回调
        @FormUrlEncoded
        @POST("auth/basic/refreshToken")
        Call<BaseBean<LoginBean>> refreshToken(@Field("accessToken") String accessToken, @Field("refreshToken") String refreshToken, @Field("userId") String userId);

        //取WX支付信息
        @FormUrlEncoded
        @POST("user/order/pay/wechat")
        Call<BaseBean<WXPayOrderBean>> getWxPayMessage(@Field("outTradeNo") String outTradeNo);

        /**
         * POST with no body that returns the list of RecruitBean directly, without paging.
         */
        @POST("user/user/listRecruit")
        Call<BaseBean<List<RecruitBean>>> getRecruitList();

        /**
         * POST with no body that returns a plain list of NeedToPay.
         */
        @POST("user/employer/selectManageToPay")
        Call<BaseBean<List<NeedToPay>>> getPayList();

        //取收到的简历列表
        @FormUrlEncoded
        @POST("user/user/selectSendResume")
        Call<BaseBean<CommonList<ReceivedCVBean>>> getReceivedCvList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        /**
         * Same paging fields and ReceivedCVBean element type as getReceivedCvList, on the
         * collection-list path.
         */
        @FormUrlEncoded
        @POST("user/collect/selectResumeCollectionList")
        Call<BaseBean<CommonList<ReceivedCVBean>>> getCollectCvList(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        //取搜索推荐词
        @FormUrlEncoded
        @POST("user/home/appGetWords")
        Call<BaseBean<List<String>>> getSearchWords(@Field("type") int type);

        /**
         * JSON map body, like createRecruit.
         */
        @POST("user/user/updateRecruit")
        Call<BaseBean<String>> updateRecruit(@Body HashMap<String, Object> map);

        //支付买手工资
        @FormUrlEncoded
        @POST("user/order/salary")
        Call<BaseBean<String>> getSalary(@Field("employmentOrderNo") String employmentOrderNo);

        //资金冻结
        @FormUrlEncoded
        @POST("user/order/pay/au/fund")
        Call<BaseBean<AliAuthBean>> toFundsFrozen(@Field("outTradeNo") String outTradeNo);

        //其他付款方式
        @FormUrlEncoded
        @POST("user/salary/pay")
        Call<BaseBean<String>> period(@Field("employmentOrderNo") String employmentOrderNo);


        //作品列表
        @FormUrlEncoded
        @POST("user/home/listDesignerWorks")
        Call<BaseBean<CommonList<WorkItem>>> searchWorkList(@Field("classify1") int classify1, @Field("classify2") int classify2, @Field("category") int category, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        //取订单列表
        @FormUrlEncoded
        @POST("user/order/searchEmployerOrder")
        Call<BaseBean<CommonList<OrderInfo>>> getOrderList(@Field("orderStatus") int orderStatus, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        /**
         * Parameter order is explains, orderId, reason, roleId; the outer sendComplaint maps its
         * own arguments onto these positions.
         */
        @FormUrlEncoded
        @POST("user/user/createUserComplaint")
        Call<BaseBean<String>> sendComplaint(@Field("explains") String explains, @Field("orderId") int orderId, @Field("reason") int reason, @Field("roleId") int roleId);

        /**
         * 提交解约
         *
         * @param dismissalCause    解约原因
         * @param appealReason      申诉原因
         * @param employmentOrderNo
         */

        @FormUrlEncoded
        @POST("user/user/employerSubmitDismissal")
        Call<BaseBean<String>> sendDismissal(@Field("dismissalCause") String dismissalCause, @Field("appealReason") String appealReason, @Field("employmentOrderNo") String employmentOrderNo, @Field("isFreeTrial") int isFreeTrial);

        /**
         * 解约时同时申诉
         *
         * @param dismissalCause
         * @param appealReason
         * @param employmentOrderNo
         * @param appealMoney
         * @param appealRefund
         * @param phone
         * @param qq
         * @return
         */
        @FormUrlEncoded
        @POST("user/user/dismissalAndAppeal")
        Call<BaseBean<String>> sendDismissalAndAppeal(@Field("dismissalCause") String dismissalCause, @Field("appealReason") String appealReason, @Field("employmentOrderNo") String employmentOrderNo, @Field("appealMoney") String appealMoney, @Field("appealRefund") String appealRefund, @Field("phone") String phone, @Field("qq") String qq, @Field("isFreeTrial") int isFreeTrial);

        //续约
        @POST("user/order/renewEmployment")
        Call<BaseBean<CodeBean>> toRenewal(@Body HashMap<String, Object> map);

        /**
         * Takes no arguments, while getAttendance below asks for the same Dic list for one order.
         */
        @POST("user/user/attend/deduct")
        Call<BaseBean<List<Dic>>> getLastAttendance();

        /**
         * The order number is sent as employmentOrderNo and the response is a list of Dic.
         */
        @FormUrlEncoded
        @POST("user/order/employmentOrder/deduct")
        Call<BaseBean<List<Dic>>> getAttendance(@Field("employmentOrderNo") String employmentOrderNo);

        /**
         * Repeals a dismissal identified only by the employment order number.
         */
        @FormUrlEncoded
        @POST("user/user/employerRepealDismissal")
        Call<BaseBean<String>> cancelDismissal(@Field("employmentOrderNo") String employmentOrderNo);

        /**
         * Same path and field as period, so the outer period and payRoll produce identical
         * requests.
         */
        @FormUrlEncoded
        @POST("user/salary/pay")
        Call<BaseBean<String>> payRoll(@Field("employmentOrderNo") String employmentOrderNo);


        /**
         * 待处理解约次数
         *
         * @param employmentOrderNo
         * @return
         */
        @FormUrlEncoded
        @POST("user/user/orderFreeResidueCount")
        Call<BaseBean<DismissalTimes>> getDismissalTimes(@Field("employmentOrderNo") String employmentOrderNo);

        /**
         * appealPayGet is a string, so the caller decides how the amount is formatted.
         */
        @FormUrlEncoded
        @POST("user/user/orderAppealRefund")
        Call<BaseBean<String>> getAppealPrice(@Field("employmentOrderNo") String employmentOrderNo, @Field("appealPayGet") String appealPayGet);

        /**
         * 取最新版
         *
         * @return
         */
        @FormUrlEncoded
        @POST("user/home/theLast")
        Call<BaseBean<VersionBean>> getAppVersion(@Field("version") String version);

        /**
         * POST with no body that returns the ManagerData bean.
         */
        @POST("user/employer/selectEmployManage")
        Call<BaseBean<ManagerData>> getManagerData();

        /**
         * 老版本审批列表
         *
         * @param isHistory
         * @param pageNum
         * @param pageSize
         * @return
         */
        @FormUrlEncoded
        @POST("user/user/leave/employer/approvalHistoryAndToAudit")
        Call<BaseBean<CommonList<LeaveBean>>> getLeaveList(@Field("isHistory") int isHistory, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

        /**
         * 新版审批列表
         *
         * @param isHistory
         * @param pageNum
         * @param pageSize
         * @return
         */
        @FormUrlEncoded
        @POST("user/user/leave/employer/approvalHistoryAndToAudit/v2")
        Call<BaseBean<CommonList<LeaveBean>>> getLeaveList2(@Field("isHistory") int isHistory, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


        /**
         * @param applicationId
         * @param type          1请假，2补卡
         * @return
         */
        @FormUrlEncoded
        @POST("user/user/leave/employer/detail")
        Call<BaseBean<LeaveDetail>> getLeaveDetail(@Field("applicationId") int applicationId, @Field("type") int type);

        //处理补卡
        @FormUrlEncoded
        @POST("user/user/attend/approvePatch")
        Call<BaseBean<String>> dealReplacePunch(@Field("id") int id, @Field("status") int status);

        //请假审批
        @POST("user/user/leave/employer/approval")
        Call<BaseBean<String>> queryLeave(@Body HashMap<String, Object> map);

        /**
         * This overload and the next share one path; the second adds the url field.
         */
        @FormUrlEncoded
        @POST("user/user/insertFeedback")
        Call<BaseBean<String>> sendFeedback(@Field("content") String content);

        /**
         * The outer sendFeedback picks this overload only when an image url is given.
         */
        @FormUrlEncoded
        @POST("user/user/insertFeedback")
        Call<BaseBean<String>> sendFeedback(@Field("content") String content, @Field("url") String url);

        //钱包余额
        @POST("user/jobSessker/selectEmployWallet")
        Call<BaseBean<WalletInfo>> getMyWallet();

        //提现
        @FormUrlEncoded
        @POST("auth/user/cashWithdrawal")
        Call<BaseBean<String>> withDraw(@Header("deviceId") long deviceId, @Field("account") String account, @Field("amount") String amount, @Field("username") String username, @Field("smsCode") String smsCode);

        //取可提现余额
        @POST("user/user/selectUserWalletBalance")
        Call<BaseBean<Map<String, String>>> getAvailableBalance();

        //取钱包流水
        @FormUrlEncoded
        @POST("user/employer/walletDetails")
        Call<BaseBean<List<WalletDetailsInfo>>> getWalletDetails(@Field("timeDay") String timeDay);

        /**
         * Has no form annotation and no fields. This overload posts without timeDay, and the outer
         * getWalletDetails uses it when no time is given.
         */
        @POST("user/employer/walletDetails")
        Call<BaseBean<List<WalletDetailsInfo>>> getWalletDetails();

        //取某条钱包流水的详情
        @FormUrlEncoded
        @POST("user/employer/recordDetails")
        Call<BaseBean<BillingDetailsInfo>> getBillingDetails(@Field("id") int id, @Field("type") int type);

        //余额支付
        @FormUrlEncoded
        @POST("user/order/pay/balance")
        Call<BaseBean<String>> payBalance(@Field("outTradeNo") String outTradeNo, @Field("userId") String userId);

        //考勤月报表，使用map拼最后一部分
        @POST("user/user/attend/employer/monthReport")
        Call<BaseBean<MonthStatisticsInfo>> monthReport(@Body HashMap<String, Object> map);


        /**
         * POST with no body that returns the employee list for the attendance screens.
         */
        @POST("user/user/attend/employer/employeeList")
        Call<BaseBean<List<PersonPunchBean>>> getPersons();

        /**
         * 地址级联
         *
         * @return
         */
        @GET("user/province/city/district")
        Call<BaseBean<List<ProvinceData>>> getAddressList();

        /**
         * 取顺延次数
         */
        @POST("user/order/delay/count")
        Call<BaseBean<Map<String, String>>> getSpringDelayCount();

        //单个员工天详情
        @POST("user/user/attend/employer/dayStatistics")
        Call<BaseBean<DayPunchBean>> dayStatistics(@Body HashMap<String, Object> map);

        /**
         * 设置雇佣关系好友备注
         *
         * @param alias
         * @param beAliasUserId
         * @return
         */
        @FormUrlEncoded
        @POST("user/user/setAlias")
        Call<BaseBean<String>> setFriendAlias(@Field("alias") String alias, @Field("beAliasUserId") String beAliasUserId);

        //所有的顺延订单列表
        @FormUrlEncoded
        @POST("user/order/delay/list")
        Call<BaseBean<List<SpringLeaveBean>>> getSpringLeaveList(@Field("status") int status);

        /**
         * The detail is fetched by delayId, while agreeDelay and rejectDelay send the same number
         * as orderDelayId.
         */
        @FormUrlEncoded
        @POST("user/order/delay/detail")
        Call<BaseBean<SpringLeaveDetail>> getSpringLeaveDetail(@Field("delayId") int delayId);

        //同意延期
        @FormUrlEncoded
        @POST("user/order/delay/agree")
        Call<BaseBean<String>> agreeDelay(@Field("orderDelayId") int delayId);

        /**
         * Counterpart of agreeDelay on the reject path; dealSpringLeave chooses between the two.
         */
        @FormUrlEncoded
        @POST("user/order/delay/reject")
        Call<BaseBean<String>> rejectDelay(@Field("orderDelayId") int delayId);

        /**
         * Takes friendId and returns a list of RelaShip.
         */
        @FormUrlEncoded
        @POST("user/user/getImFriendList")
        Call<BaseBean<List<RelaShip>>> getRelationship(@Field("friendId") String friendId);

        //查询发送的简历
        @FormUrlEncoded
        @POST("user/user/findSendResumeById")
        Call<BaseBean<Map<String, String>>> getResumeRead(@Field("id") String id);

        /**
         * 取App是否开启了第四次活动的开关
         *
         * @return
         */
        @POST("user/home/is4thActivityEnable")
        Call<BaseBean<String>> getIsInAct();

        /**
         * Same friendId field as getRelationship, but a different path and a flat Map<String,
         * String> result.
         */
        @FormUrlEncoded
        @POST("user/user/getImFriendDetail")
        Call<BaseBean<Map<String, String>>> getObtainEmployment(@Field("friendId") String friendId);

        //选择简历对应的工作内容
        @FormUrlEncoded
        @POST("user/home/selectJobseekerWorkEfficientTemplate")
        Call<BaseBean<List<WorkSet>>> getWorkEffData(@Field("roleId") String roleId, @Field("userId") String userId);

        //在订单中查看工作内容
        @FormUrlEncoded
        @POST("user/order/employment/workEfficiency")
        Call<BaseBean<List<WorkSet>>> getWorkEffDataInOrder(@Field("employmentOrderNo") String employmentOrderNo);

        //用户充值
        @POST("user/user/cash/recharge")
        Call<BaseBean<Map<String, String>>> userRecharge(@Body Map<String, String> map);

        //给简历发送聊天消息
        @FormUrlEncoded
        @POST("user/jobSessker/selectJobseekerUserBase")
        Call<BaseBean<PostResumeInfo>> sendImResume(@Field("userId") String userId);
    }

    /**
     * Code request that sends only the phone field.
     */
    public static Call<BaseBean<Boolean>> getCode(String phone) {
        return getCommonService().getCode(phone);
    }

    /**
     * 取验证码
     *
     * @param phone
     * @param type  none表示登录，有表示其他
     * @return
     */
    public static Call<BaseBean<Boolean>> getCode(String phone, String type) {
        // Delegates to the overload that sends type as the withdraw_sms_code field.
        return getCommonService().getCode(phone, type);
    }

    /**
     * The phone number is the only form field sent.
     */
    public static Call<BaseBean<CheckPhoneBean>> checkAccountIsExit(String phone) {
        return getCommonService().checkAccountIsExit(phone);
    }

    /**
     * Forwards to the form POST that carries only the new password.
     */
    public static Call<BaseBean<Boolean>> setPwd(String newPassword) {
        return getCommonService().setPwd(newPassword);
    }

    /**
     * Chooses between the two loginWithCode overloads. The fixed userSource string is added only
     * when both InfoSaveUtil.isDy() and isLogin are true; otherwise userSource is left out. Both
     * requests send type 4, the deviceId header and the mac field.
     */
    public static Call<BaseBean<LoginBean>> loginWithCode(long deviceId, String phone, String smsCode, boolean isLogin) {
        // The mac field comes from StatService.getTestDeviceId for the application context, not
        // from a network interface.
        String mac = StatService.getTestDeviceId(App.applicationContext);
        if (InfoSaveUtil.isDy() && isLogin) {
            return getCommonService().loginWithCode(deviceId, phone, smsCode, 4, "DOUYIN",mac);
        } else {
            return getCommonService().loginWithCode(deviceId, phone, smsCode, 4,mac);
        }
    }

    /**
     * Sends the same fixed type 4 and StatService-derived mac as the code login, with username and
     * password as form fields.
     */
    public static Call<BaseBean<LoginBean>> loginWithPwd(String username, String pwd) {
        String mac = StatService.getTestDeviceId(App.applicationContext);
        return getCommonService().loginWithPwd(username, pwd, 4,mac);
    }

    public static Call<BaseBean<String>> getZfb() {
        return getCommonService().getZfb();
    }

    public static Call<BaseBean<String>> getBInfo() {
        return getCommonService().getBInfo();
    }

    /**
     * POST with no body; the data is read into MyInfo.
     */
    public static Call<BaseBean<MyInfo>> getMyInfo() {
        return getCommonService().getMyInfo();
    }

    public static Call<BaseBean<List<IndexActBean>>> getMyActData() {
        return getCommonService().getMyActData();
    }

    public static Call<BaseBean<Map<String, String>>> getWithdrawInfo() {
        return getCommonService().getWithdrawInfo();
    }

    /**
     * Fixes activityType at 1 and type at 2; callers cannot choose other values.
     */
    public static Call<BaseBean<List<IndexActBean>>> getWelcomePic() {
        return getCommonService().getWelcomePic(1, 2);
    }

    public static Call<BaseBean<String[]>> getIndustry() {
        return getCommonService().getIndustry();
    }

    /**
     * showVersion is sent as the version query parameter of a GET request.
     */
    public static Call<BaseBean<DicBean>> getAllDic(int showVersion) {
        return getCommonService().getAllDic(showVersion);
    }

    /**
     * POST with no body that returns the filter rules as a list of FilterList.
     */
    public static Call<BaseBean<List<FilterList>>> getAllFilter() {
        return getCommonService().getAllFilter();
    }

    public static Call<BaseBean<Boolean>> getCerCallBack() {
        return getCommonService().getCerCallBack();
    }

    public static Call<BaseBean> logout() {
        return getCommonService().logout();
    }

    /**
     * Sends the map as JSON and returns a CodeBean rather than a string.
     */
    public static Call<BaseBean<CodeBean>> sendOrder(HashMap<String, Object> map) {
        return getCommonService().sendOrder(map);
    }

    /**
     * The map becomes the JSON body of the filter-record request.
     */
    public static Call<BaseBean<String>> sendFilter(HashMap<String, Object> map) {
        return getCommonService().sendFilter(map);
    }

    /**
     * s is the trade number, sent as outTradeNo.
     */
    public static Call<BaseBean<String>> getAliPayInfo(String s) {
        return getCommonService().getAliPayInfo(s);
    }

    /**
     * s is sent as employmentOrderNo.
     */
    public static Call<BaseBean<OrderDetailBean>> getOrderDetail(String s) {
        return getCommonService().getOrderDetail(s);
    }

    /**
     * s is the trade number (outTradeNo), not the employment order number.
     */
    public static Call<BaseBean<String>> cancelOrderNoPay(String s) {
        return getCommonService().cancelOrderNoPay(s);
    }

    /**
     * s is the employment order number.
     */
    public static Call<BaseBean<String>> cancelOrder(String s) {
        return getCommonService().cancelOrder(s);
    }

    /**
     * Turns the string map into a form-encoded body with getRequestBody before posting. Values are
     * URL-encoded, and a null map still sends an empty body.
     */
    public static Call<BaseBean<OssBean>> getOSSUrl(HashMap<String, String> map) {
        RequestBody requestBody = getRequestBody(map);
        return getCommonService().getOSSUrl(requestBody);
    }

    /**
     * s is sent as a single form field on the payment-result path.
     */
    public static Call<BaseBean<String>> sendAliPayResult(String s) {
        return getCommonService().sendAliPayResult(s);
    }

    /**
     * The map is written by Gson as the JSON body.
     */
    public static Call<BaseBean<String>> updateInfo(HashMap<String, Object> map) {
        return getCommonService().updateInfo(map);
    }

    /**
     * Adds the fixed type 4 and sends the id card number and the real name as idCard and realname.
     */
    public static Call<BaseBean<String>> getFaceUrl(String IDCardNo, String userName) {
        return getCommonService().getFaceUrl(IDCardNo, userName, 4);
    }

    /**
     * Returns a raw BaseBean, so the response data is not converted to a specific type.
     */
    public static Call<BaseBean> report(HashMap<String, Object> map) {
        return getCommonService().report(map);
    }

    /**
     * GET with no parameters, read into OssToken.
     */
    public static Call<BaseBean<OssToken>> getOssToken() {
        return getCommonService().getOssToken();
    }

    /**
     * number and type are sent as fileNumber and fileType.
     */
    public static Call<BaseBean<FilePreBean>> getOssPreFileInfo(int number, String type) {
        return getCommonService().getOssPreFileInfo(number, type);
    }

    /**
     * The map becomes the JSON body of the star setting.
     */
    public static Call<BaseBean<String>> setStar(HashMap<String, Object> map) {
        return getCommonService().setStar(map);
    }

    /**
     * The map becomes the JSON body that adds the entry to the blacklist.
     */
    public static Call<BaseBean<String>> joinBlackList(HashMap<String, Object> map) {
        return getCommonService().joinBlackList(map);
    }

    /**
     * The id is placed in the DELETE path, not sent in a body.
     */
    public static Call<BaseBean<String>> removeBlackList(int id) {
        return getCommonService().removeBlackList(id);
    }

    /**
     * @param type 对话列表为0，企业好友列表为1，星标朋友为2
     * @return
     */
    public static Call<BaseBean<CommonList<FriendBean>>> getFriendList(int type) {
        //对话列表与企业好友用的同一个url
        if (type == 0) {
            // Wrapper type 0 maps to server type 1, asking for page 1 with a page size of 1000, so
            // the list arrives in one request.
            return getCommonService().getIMList(1, 1, 1000);
        } else if (type == 1) {
            // Wrapper type 1 maps to server type 2, with the same single large page.
            return getCommonService().getIMList(2, 1, 1000);
        } else if (type == 2) {
            // Type 2 uses the star-list path with an empty orderBy string.
            return getCommonService().getFriendList("", 1, 1000);
        }
        // Any type other than 0, 1 or 2 returns null instead of a Call, so callers must check
        // before enqueueing.
        return null;
    }

    public static Call<BaseBean<CommonList<LanguageBean>>> getLanguageList() {
        // Always asks for page 1 with 20 entries and an empty orderBy; entries past the twentieth
        // are not fetched here.
        return getCommonService().getLanguageList("", 1, 20);
    }

    /**
     * The id goes into the DELETE path.
     */
    public static Call<BaseBean<String>> delLanguageById(String id) {
        return getCommonService().delLanguageById(id);
    }

    /**
     * The id goes into the PUT path; there is no body.
     */
    public static Call<BaseBean<String>> setDefaultLanguageById(String id) {
        return getCommonService().setDefaultLanguageById(id);
    }

    public static Call<BaseBean<String>> updateLanguageById(LanguageBean languageBean) {
        return getCommonService().updateLanguageById(languageBean);
    }

    public static Call<BaseBean<String>> addLanguage(LanguageBean languageBean) {
        return getCommonService().addLanguage(languageBean);
    }

    public static Call<BaseBean<String>> getDefaultLanguage() {
        return getCommonService().getDefaultLanguage();
    }

    public static Call<BaseBean<AutoGreet>> getAutoGreet() {
        return getCommonService().getAutoGreet();
    }

    /**
     * The map becomes the JSON body that sets auto-greeting.
     */
    public static Call<BaseBean<String>> setAutoGreet(HashMap<String, Object> map) {
        return getCommonService().setAutoGreet(map);
    }

    /**
     * The int id is sent as a form field.
     */
    public static Call<BaseBean<OtherInfoBean>> getOtherInfo(int id) {
        return getCommonService().getOtherInfo(id);
    }

    public static Call<BaseBean<List<IndexActBean>>> getActData() {
        // Fixes type at 2.
        return getCommonService().getActData(2);
    }

    public static Call<BaseBean<List<TransactionBean>>> getTradingDynamicsData() {
        return getCommonService().getTradingDynamicsData();
    }

    public static Call<BaseBean<CommonList<ResumeBean>>> getResumeList(HashMap<String, Object> map, int pageNum, int pageSize) {
        // map becomes the JSON body, while pageNum and pageSize are sent as URL query parameters.
        return getCommonService().getResumeList(map, pageNum, pageSize);
    }

    /**
     * val is sent in the val form field, and the answer is a string.
     */
    public static Call<BaseBean<String>> getAESId(String val) {
        return getCommonService().getAESId(val);
    }

    /**
     * userId is sent as a form field and the result is a single ResumeBean.
     */
    public static Call<BaseBean<ResumeBean>> getResumeDetails(String userId) {
        return getCommonService().getResumeDetails(userId);
    }

    public static Call<BaseBean<CommonList<ResumeBean>>> getDesignerList(HashMap<String, Object> map) {
        return getCommonService().getDesignerList(map);
    }

    /**
     * Arguments keep their order: newPassword first, then oldPassword.
     */
    public static Call<BaseBean<String>> modifyUserPwd(String newPassword, String oldPassword) {
        return getCommonService().modifyUserPwd(newPassword, oldPassword);
    }

    public static Call<BaseBean<String>> createRecruit(HashMap<String, Object> map) {
        return getCommonService().createRecruit(map);
    }

    public static Call<BaseBean<String>> createCustomizedRecruit(HashMap<String, Object> map) {
        return getCommonService().createCustomizedRecruit(map);
    }

    /**
     * jobId is sent as the jobseekerId field.
     */
    public static Call<BaseBean<CollectTag>> getCollectTag(String jobId, String sendId) {
        return getCommonService().getCollectTag(jobId);
    }

    /**
     * Collect and uncollect send the same jobseekerId field to different paths.
     */
    public static Call<BaseBean<String>> collectResume(String jobId) {
        return getCommonService().collectResume(jobId);
    }

    public static Call<BaseBean<String>> unCollectResume(String jobId) {
        return getCommonService().unCollectResume(jobId);
    }

    /**
     * sendId is the only field sent.
     */
    public static Call<BaseBean<String>> delReceiveResume(String sendId) {
        return getCommonService().delReceiveResume(sendId);
    }

    /**
     * userToken goes out as accessToken and bToken as refreshToken, both with userId.
     */
    public static Call<BaseBean<LoginBean>> refreshToken(String userToken, String bToken, String userId) {
        return getCommonService().refreshToken(userToken, bToken, userId);
    }

    /**
     * Forwards the trade number to getWxPayMessage, whose result is a WXPayOrderBean.
     */
    public static Call<BaseBean<WXPayOrderBean>> getWxPayInfo(String outTradeNo) {
        return getCommonService().getWxPayMessage(outTradeNo);
    }

    public static Call<BaseBean<List<RecruitBean>>> getRecruitList() {
        return getCommonService().getRecruitList();
    }

    public static Call<BaseBean<List<NeedToPay>>> getPayList() {
        return getCommonService().getPayList();
    }

    public static Call<BaseBean<CommonList<ReceivedCVBean>>> getReceivedCvList(int pageNum) {
        // The page size comes from Constants.PAGE_SIZE, so callers choose only the page number.
        return getCommonService().getReceivedCvList(pageNum, Constants.PAGE_SIZE);
    }

    public static Call<BaseBean<CommonList<ReceivedCVBean>>> getCollectCvList(int pageNum) {
        // Uses the same shared page size as getReceivedCvList.
        return getCommonService().getCollectCvList(pageNum, Constants.PAGE_SIZE);
    }

    public static Call<BaseBean<List<String>>> getSearchWords(int type) {
        // type is passed through unchanged as a form field.
        return getCommonService().getSearchWords(type);
    }


    public static Call<BaseBean<String>> updateRecruit(HashMap<String, Object> map) {
        return getCommonService().updateRecruit(map);
    }

    public static Call<BaseBean<String>> getSalary(String orderNo) {
        // orderNo is sent as employmentOrderNo.
        return getCommonService().getSalary(orderNo);
    }

    public static Call<BaseBean<AliAuthBean>> toFundsFrozen(String outTradeNo) {
        // The trade number is sent as outTradeNo, and the answer is read into AliAuthBean.
        return getCommonService().toFundsFrozen(outTradeNo);
    }

    public static Call<BaseBean<String>> period(String orderNo) {
        // Sends the same request as payRoll.
        return getCommonService().period(orderNo);
    }

    public static Call<BaseBean<CommonList<WorkItem>>> searchWorkList(List<Integer> categoryList, int pageNum) {
        // categoryList needs at least three elements: indices 0, 1 and 2 become classify1,
        // classify2 and category. A shorter list throws IndexOutOfBoundsException, and a null
        // element throws NullPointerException when unboxed to int. For example, [3, 7, 0] with
        // pageNum 2 sends classify1=3, classify2=7, category=0, pageNum=2 and the shared page
        // size.
        return getCommonService().searchWorkList(categoryList.get(0), categoryList.get(1), categoryList.get(2), pageNum, Constants.PAGE_SIZE);
    }

    public static Call<BaseBean<CommonList<OrderInfo>>> getOrderList(int tag, int pageNum) {
        // tag is sent as orderStatus, with the shared page size.
        return getCommonService().getOrderList(tag, pageNum, Constants.PAGE_SIZE);
    }

    public static Call<BaseBean<String>> sendComplaint(String remark, int require, int id, int type) {
        // Arguments are passed by position: remark to explains, require to orderId, id to reason
        // and type to roleId.
        return getCommonService().sendComplaint(remark, require, id, type);
    }

    public static Call<BaseBean<String>> sendDismissal(String releaseOrderRemark, String ourselvesRemark, String employmentOrderNo, int isFreeTrial) {
        // releaseOrderRemark becomes dismissalCause, ourselvesRemark becomes appealReason, and
        // isFreeTrial goes last.
        return getCommonService().sendDismissal(releaseOrderRemark, ourselvesRemark, employmentOrderNo, isFreeTrial);
    }

    public static Call<BaseBean<String>> sendDismissalAndAppeal(String releaseOrderRemark, String ourselvesRemark, String employmentOrderNo, String appealMoney, String appealRefund, String phone, String qq, int isFreeTrial) {
        // The first three values map as in sendDismissal. They are followed by appealMoney,
        // appealRefund, phone and qq, and isFreeTrial comes last.
        return getCommonService().sendDismissalAndAppeal(releaseOrderRemark, ourselvesRemark, employmentOrderNo, appealMoney, appealRefund, phone, qq, isFreeTrial);
    }

    public static Call<BaseBean<CodeBean>> toRenewal(HashMap<String, Object> map) {
        // Like sendOrder, it sends the map as JSON and returns a CodeBean.
        return getCommonService().toRenewal(map);
    }

    public static Call<BaseBean<List<Dic>>> getLastAttendance() {
        return getCommonService().getLastAttendance();
    }

    public static Call<BaseBean<List<Dic>>> getAttendance(String orderNo) {
        // orderNo is sent as employmentOrderNo.
        return getCommonService().getAttendance(orderNo);
    }

    public static Call<BaseBean<String>> cancelDismissal(String orderNo) {
        // orderNo is sent as employmentOrderNo.
        return getCommonService().cancelDismissal(orderNo);
    }

    public static Call<BaseBean<String>> payRoll(String orderNo) {
        // Identical in path and field to period.
        return getCommonService().payRoll(orderNo);
    }


    public static Call<BaseBean<DismissalTimes>> getDismissalTimes(String orderNo) {
        // orderNo is sent as employmentOrderNo, and the answer is read into DismissalTimes.
        return getCommonService().getDismissalTimes(orderNo);
    }

    public static Call<BaseBean<String>> getAppealPrice(String orderNo, String appealPay) {
        // appealPay is sent as appealPayGet, next to the order number.
        return getCommonService().getAppealPrice(orderNo, appealPay);
    }

    public static Call<BaseBean<VersionBean>> getAppVersion() {
        // Always sends the literal version string 1.2.41, not a value read from the installed
        // package.
        return getCommonService().getAppVersion("1.2.41");
    }

    public static Call<BaseBean<ManagerData>> getManagerData() {
        return getCommonService().getManagerData();
    }


    public static Call<BaseBean<CommonList<LeaveBean>>> getLeaveList(int type, int pageNum) {
        // type is sent as isHistory, with the page size fixed to Constants.PAGE_SIZE.
        return getCommonService().getLeaveList(type, pageNum, Constants.PAGE_SIZE);
    }

    public static Call<BaseBean<CommonList<LeaveBean>>> getLeaveList2(int type, int pageNum) {
        // Same arguments as getLeaveList, sent to the v2 path.
        return getCommonService().getLeaveList2(type, pageNum, Constants.PAGE_SIZE);
    }


    public static Call<BaseBean<LeaveDetail>> getLeaveDetail(int leaveId) {
        // Uses type 1 on the shared detail path.
        return getCommonService().getLeaveDetail(leaveId, 1);
    }

    public static Call<BaseBean<LeaveDetail>> getReplacePunchDetail(int leaveId) {
        // Same detail endpoint as getLeaveDetail; only the type value 2 differs.
        return getCommonService().getLeaveDetail(leaveId, 2);
    }

    public static Call<BaseBean<String>> dealReplacePunch(int id, int status) {
        // id and status are passed through unchanged as form fields.
        return getCommonService().dealReplacePunch(id, status);
    }

    public static Call<BaseBean<String>> queryLeave(HashMap<String, Object> map) {
        // The map becomes the JSON body of the leave approval.
        return getCommonService().queryLeave(map);
    }

    public static Call<BaseBean<String>> sendFeedback(String content, String img) {
        // A null img selects the overload without the url field; any non-null value, even an empty
        // one, is sent as url.
        if (img == null)
            return getCommonService().sendFeedback(content);
        else
            return getCommonService().sendFeedback(content, img);
    }

    public static Call<BaseBean<WalletInfo>> getMyWallet() {
        return getCommonService().getMyWallet();
    }

    public static Call<BaseBean<Map<String, String>>> getAvailableBalance() {
        // POST with no body that returns a flat key/value map.
        return getCommonService().getAvailableBalance();
    }

    public static Call<BaseBean<List<WalletDetailsInfo>>> getWalletDetails(String time) {
        // A null time selects the overload that posts with no form field; otherwise time is sent
        // as timeDay.
        if (time == null)
            return getCommonService().getWalletDetails();
        else
            return getCommonService().getWalletDetails(time);
    }

    public static Call<BaseBean<BillingDetailsInfo>> getBillingDetails(int id, int status) {
        // status is sent as the type field.
        return getCommonService().getBillingDetails(id, status);
    }

    public static Call<BaseBean<String>> payBalance(String outTradeNo, String userId) {
        // outTradeNo and userId are sent as two form fields.
        return getCommonService().payBalance(outTradeNo, userId);
    }

    public static Call<BaseBean<String>> withDraw(long deviceId, String account, String amount, String reallyName, String smsCode) {
        // reallyName is sent as username, and deviceId goes in the header, as in the code login.
        return getCommonService().withDraw(deviceId, account, amount, reallyName, smsCode);
    }

    public static Call<BaseBean<MonthStatisticsInfo>> monthReport(HashMap<String, Object> map) {
        // The caller's map becomes the JSON body of the month report request.
        return getCommonService().monthReport(map);
    }


    public static Call<BaseBean<List<PersonPunchBean>>> getPersons() {
        return getCommonService().getPersons();
    }

    public static Call<BaseBean<List<ProvinceData>>> getAddressList() {
        return getCommonService().getAddressList();
    }

    public static Call<BaseBean<Map<String, String>>> getSpringDelayCount() {
        return getCommonService().getSpringDelayCount();
    }


    public static Call<BaseBean<DayPunchBean>> dayStatistics(String time) {
        // Wraps the single date in a JSON body with one key, date. time is passed through as
        // given, so it must already be in the format the server expects.
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", time);
        return getCommonService().dayStatistics(map);
    }

    public static Call<BaseBean<String>> setFriendAlias(String nick, String friendId) {
        // nick is sent as alias and friendId as beAliasUserId.
        return getCommonService().setFriendAlias(nick, friendId);
    }

    public static Call<BaseBean<List<SpringLeaveBean>>> getSpringLeaveList(int type) {
        // type is sent as the status field.
        return getCommonService().getSpringLeaveList(type);
    }

    public static Call<BaseBean<SpringLeaveDetail>> getSpringLeaveDetail(int id) {
        // id is sent as delayId.
        return getCommonService().getSpringLeaveDetail(id);
    }

    public static Call<BaseBean<String>> dealSpringLeave(boolean isAgree, int id) {
        // isAgree picks the agree path, otherwise the reject path; both send id as orderDelayId.
        if (isAgree)
            return getCommonService().agreeDelay(id);
        else
            return getCommonService().rejectDelay(id);
    }

    public static Call<BaseBean<List<RelaShip>>> getRelationship(String friendId) {
        return getCommonService().getRelationship(friendId);
    }


    public static Call<BaseBean<Map<String, String>>> getResumeRead(String id) {
        // id is sent as a form field, and the answer is a flat key/value map.
        return getCommonService().getResumeRead(id);
    }

    public static Call<BaseBean<String>> getIsInAct() {
        return getCommonService().getIsInAct();
    }

    public static Call<BaseBean<Map<String, String>>> getObtainEmployment(String friendId) {
        return getCommonService().getObtainEmployment(friendId);
    }


    public static Call<BaseBean<List<WorkSet>>> getWorkEffData(boolean isOrder, String roleId, String userId) {
        // When isOrder is true, roleId is sent as the employmentOrderNo field and userId is not
        // sent. Otherwise roleId and userId are sent as they are.
        if (isOrder)
            return getCommonService().getWorkEffDataInOrder(roleId);
        else
            return getCommonService().getWorkEffData(roleId, userId);
    }

    public static Call<BaseBean<Map<String, String>>> userRecharge(String amount) {
        // Builds a one-entry map, so the JSON body has a single amount key and the amount stays a
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("amount", amount);
        return getCommonService().userRecharge(map);
    }

    public static Call<BaseBean<PostResumeInfo>> sendImResume(String userId) {
        // userId is the only form field, and the answer is read into PostResumeInfo.
        return getCommonService().sendImResume(userId);
    }
}
