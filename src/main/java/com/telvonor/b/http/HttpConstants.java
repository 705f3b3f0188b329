/*
 * Holds the app's server base addresses and the relative endpoint paths as public string
 * constants. Only HOST is worked out at runtime, once, when the class initializes. The paths have
 * no leading slash, so they are meant to follow a base that ends in one. A segment in braces, such
 * as {id}, must be filled in by the caller before the request. SUBMIT_PERIOD_T and TO_PAYROLL_T
 * hold the same path, so editing one leaves the other unchanged. GET_LANGUAGE_LIST_T is the only
 * path that ends in a slash.
 */
package com.telvonor.b.http;

import java.util.Arrays;
import java.util.List;

/**
 * API接口
 */
public class HttpConstants {
    /**
     * Taken from the telvonor.host system property when it is set, and otherwise from the default
     * given here. The property is read once, during class initialization, so setting it afterwards
     * does not change this value. An override should keep the trailing slash, because the endpoint
     * paths below begin without one. HOST is the only host in this class that can be changed
     * without editing the source.
     */
    public static final String HOST = System.getProperty("telvonor.host", "https://gw.app.example/");
    /**
     * Fixed in code, so overriding HOST through the system property does not move this base or
     * HOST_WEB. In an environment with a different HOST, these two still point at the addresses
     * written here.
     */
    public static final String HOST_OSS = "https://files.appserver.example/";
    /**
     * The WEB_PAGE_HOSTS list below holds bare domain names with no scheme, port or slash, so a
     * check against it should compare a URL's host part rather than the whole URL. It comes from
     * Arrays.asList, which gives a fixed-size list: add and remove throw
     * UnsupportedOperationException, while set still replaces an entry in place.
     */
    public static final String HOST_WEB = "https://www.appserver.example/";
    //自有网页的域名
    public static final List<String> WEB_PAGE_HOSTS = Arrays.asList("app.example", "jobs.example", "hire.example", "jobapp.example", "company.example", "service.example");
    //获取引导页图片
    public static final String GET_WELCOME_PIC_B = "user/home/guide";
    //判断手机号是否存在
    public static final String CHECK_PHONE_B = "auth/basic/checkPhone";
    //登录验证码登录
    public static final String LOGIN_BY_CODE_B = "auth/auth/mobile";
    //登录密码登录
    public static final String LOGIN_BY_PWD_B = "auth/auth/form";
    //退出登录
    public static final String LOGOUT_T = "auth/user/logout";
    //刷新Token
    public static final String REFRESH_TOKEN_B = "auth/basic/refreshToken";
    //发送验证码
    public static final String SEND_SMS_B = "auth/auth/code/sms";
    //发送极验-用于获取验证码
    public static final String GET_G3_API1_B = "auth/geetest/firstRegister";
    //极验二次验证-用于获取验证码
    public static final String GET_G3_API2_B = "auth/geetest/secondValidate";
    //获取ossToken
    public static final String GET_OSS_TOKEN_T = "open/oss/policy";
    //获取所有数据字典
    public static final String GET_ALL_DIC_B = "auth/basic/getAllDic";
    //获取省市区数据
    public static final String GET_ADDRESS_LIST_T = "user/province/city/district";
    //获取aes解密后的字符串
    public static final String GET_AES_STRING_B = "user/home/aes/decrypt";
    //举报
    public static final String REPORT_OTHER_T = "user/user/insertReport";
    //活动分页
    public static final String GET_INDEX_ACTIVITY_LIST_B = "auth/basic/listActivitySet";
    //获取首页简历列表
    public static final String GET_INDEX_RESUME_LIST_B = "user/home/findRecommendStylist";
    //首页交易动态
    public static final String GET_INDEX_TD_LIST_B = "user/home/trade/info";
    //简历的搜索词
    public static final String SEARCH_HOT_WORD_B = "user/home/appGetWords";
    //搜索简历列表
    public static final String SEARCH_WORK_LIST_B = "user/home/listDesignerWorks";
    //获取简历详情
    public static final String GET_RESUME_DETAILS_B = "user/home/getUserHomeInfo";
    //获取用户信息
    public static final String GET_USER_INFO_T = "user/user/selectUserBaseInfo";
    //获取工作效率列表
    public static final String GET_WORK_EFF_DATA_B = "user/home/selectJobseekerWorkEfficientTemplate";
    //获取设计师列表
    public static final String GET_SELECT_DESIGNER_LIST_B = "user/home/selectDesignerList";
    //是否进入第四期活动
    public static final String GET_IS_IN_ACT_B = "user/home/is4thActivityEnable";
    //获取App最新版本信息
    public static final String GET_APP_VERSION_B = "user/home/theLast";
    //更新用户信息
    public static final String UPDATE_USER_INFO_T = "user/user/updateUserBaseInfo";
    //发送feedback反馈
    public static final String SEND_FEEDBACK_T = "user/user/insertFeedback";
    //修改密码
    public static final String MODIFY_PWD_T = "user/user/modifyUserPwd";
    //获取我的余额
    public static final String GET_BALANCE_T = "user/user/selectUserWalletBalance";
    //用户充值
    public static final String USER_RECHARGE_T = "user/user/cash/recharge";
    //获取钱包信息
    public static final String GET_WALLET_INFO_T = "user/jobSessker/selectEmployWallet";
    //提现到绑定支付宝
    public static final String WITH_DRAW_T = "auth/user/cashWithdrawal";
    //添加备注
    public static final String SET_FRIEND_ALIAS_T = "user/user/setAlias";
    //查询IM用户信息
    public static final String SELECT_INFO_OTHER_T = "user/user/selectImUserInfo";
    //查询投简历关系
    public static final String GET_OBTAIN_EMPLOYMENT_T = "user/user/getImFriendDetail";
    //投简历APP展示
    public static final String SEND_MY_RESUME_IM_T = "user/jobSessker/selectJobseekerUserBase";
    //创建发布职缺-customized
    public static final String CREATE_RECRUIT_CUSTOMIZED_T = "user/user/createRecruitCustomized";
    //获取工作效率数据列表
    public static final String GET_WORK_EFF_DATA_ORDER_T = "user/order/employment/workEfficiency";
    //发起雇佣
    public static final String SEND_ORDER_T = "user/order/createEmploymentOrder";
    //获取职位列表
    public static final String GET_RECRUIT_LIST_T = "user/user/listRecruit";
    //获取行业类目列表
    public static final String GET_INDUSTRY_CATEGORY_LIST_T = "user/user/listCategory";
    //获取已收藏简历列表
    public static final String GET_COLLECT_CV_LIST_T = "user/collect/selectResumeCollectionList";
    //收藏简历
    public static final String COLLECT_RESUME_T = "user/collect/collect/resume";
    //是否收藏简历
    public static final String GET_COLLECT_TAG_T = "user/collect/hasCollect";
    //取消收藏
    public static final String UNCOLLECT_RESUME_T = "user/collect/cancel/resume";
    //获取已收到简历列表
    public static final String GET_RECEIVED_CV_LIST_T = "user/user/selectSendResume";
    //查看后变为已读
    public static final String GET_READ_STATUS_T = "user/user/findSendResumeById";
    //删除已收到简历
    public static final String DEL_RECEIVE_RESUME_T = "user/user/updateSendResume";
    //获取请假列表v2
    public static final String GET_LEAVE_LIST_V2_T = "user/user/leave/employer/approvalHistoryAndToAudit/v2";
    //获取请假列表
    public static final String GET_LEAVE_LIST_T = "user/user/leave/employer/approvalHistoryAndToAudit";
    //审核请假
    public static final String REVIEW_LEAVE_T = "user/user/leave/employer/approval";
    //获取请假详情
    public static final String GET_LEAVE_DETAIL_T = "user/user/leave/employer/detail";
    //获取申请延期列表
    public static final String GET_SPRING_LEAVE_LIST_T = "user/order/delay/list";
    //审核延期同意
    public static final String AGREE_SPRING_DELAY_T = "user/order/delay/agree";
    //审核延期拒绝
    public static final String REJECT_SPRING_DELAY_T = "user/order/delay/reject";
    //获取延期详情
    public static final String GET_SPRING_LEAVE_DETAIL_T = "user/order/delay/detail";
    //查询延期余额
    public static final String GET_SPRING_DELAY_COUNT_T = "user/order/delay/count";
    //修改设置密码
    public static final String SET_PWD_T = "user/user/resetLoginPwd";
    //获取weekChat支付订单
    public static final String GET_WX_ORDER_MESSAGE_T = "user/order/pay/wechat";
    //获取aiPay支付订单
    public static final String GET_ALI_PAY_URL_T = "user/order/pay/alipay";
    //发送支付宝支付结果
    public static final String SEND_ALI_PAY_RESULT_T = "open/alipay/payment/returnCall";
    //获取申诉退款金额
    public static final String GET_APPEAL_PRICE_T = "user/user/orderAppealRefund";
    //托管资金冻结
    public static final String TO_FUNDS_FROZEN_T = "user/order/pay/au/fund";
    //余额支付
    public static final String PAY_BALANCE_T = "user/order/pay/balance";
    //获取支付宝授权参数
    public static final String GET_ALI_AUTH_INFO_T = "open/alipay/au/url";
    //获取人脸识别结果
    public static final String GET_FACE_RECOGNITION_RESULT_T = "open/alipay/certificateCallback";
    //获取支付宝授权参数
    public static final String GET_ALI_B_AUTH_INFO_T = "open/auth/test/freeze";
    //OSS文件预上传
    public static final String POST_OSS_FILE_INFO_T = "open/oss/preUpfile";
    //上传文件
    public static final String GET_FILE_UPLOAD_INFO_T = "open/oss/uploadFile";
    //获取标记列表
    public static final String GET_STAR_LIST_T = "open/settings/star/page";
    //移除黑名单
    public static final String REMOVE_BLACK_LIST_T = "open/settings/blacklist/del/{id}";
    //加入黑名单
    public static final String JOIN_BLACK_LIST_T = "open/settings/blacklist/add";
    //标记合作
    public static final String SET_STAR_T = "open/settings/star";
    //获取关系列表
    public static final String GET_RELATIONSHIP_T = "user/user/getImFriendList";
    //获取通讯录列表
    public static final String GET_FRIEND_LIST_T = "user/user/selectAddressList";
    //获取雇佣管理数据
    public static final String GET_MANAGER_DATA_T = "user/employer/selectEmployManage";
    //获取账单明细列表
    public static final String GET_WALLET_LIST_T = "user/employer/walletDetails";
    //获取账单明细详情
    public static final String GET_BILLING_DETAILS_T = "user/employer/recordDetails";
    //获取待支付列表
    public static final String GET_NEED_TO_PAY_LIST_T = "user/employer/selectManageToPay";
    //获取订单列表
    public static final String GET_ORDER_LIST_T = "user/order/searchEmployerOrder";
    //获取订单详情
    public static final String GET_ORDER_DETAIL_T = "user/order/employerSearchOrder";
    //创建职位
    public static final String CREATE_RECRUIT_T = "user/user/createRecruit";
    //更新职位
    public static final String UPDATE_RECRUIT_T = "user/user/updateRecruit";
    //获取打卡员工列表
    public static final String PUNCH_PERSON_LIST_T = "user/user/attend/employer/employeeList";
    //日报
    public static final String DAY_PUNCH_INFO_T = "user/user/attend/employer/dayStatistics";
    //月报
    public static final String MONTH_REPORT_T = "user/user/attend/employer/monthReport";
    //审核补卡请求
    public static final String DEAL_REPLACE_PUNCH_T = "user/user/attend/approvePatch";
    //查询当前考勤
    public static final String GET_LAST_ATTENDANCE_T = "user/user/attend/deduct";
    //查询当前考勤
    public static final String GET_ATTENDANCE_T = "user/order/employmentOrder/deduct";
    //获取默认话术
    public static final String GET_DEFAULT_LANGUAGE_T = "open/greeting/default";
    //设置默认话术
    public static final String SET_DEFAULT_LANGUAGE_T = "open/greeting/setDefault/{id}";
    //设置自动打招呼
    public static final String SET_AUTO_GREET_T = "open/greeting/autoGreet";
    //刪除話術
    public static final String DELETE_LANGUAGE_T = "open/greeting/delete/{id}";
    //修改話術
    public static final String UPDATE_LANGUAGE_T = "open/greeting/update";
    //新增話術
    public static final String ADD_LANGUAGE_T = "open/greeting/add";
    //查询是否开启自动打招呼
    public static final String GET_AUTO_GREET_T = "open/greeting/isAutoGreet";
    //雇主 是否同意延期续雇
    public static final String RENEWAL_EMPLOY_T = "user/order/renewEmployment";
    //获取话术列表
    public static final String GET_LANGUAGE_LIST_T = "open/greeting/";
    //发送投诉
    public static final String SEND_COMPLAINT_T = "user/user/createUserComplaint";
    //撤销辞退
    public static final String CANCEL_DISMISSAL_T = "user/user/employerRepealDismissal";
    //辞退并申诉
    public static final String SEND_DISMISSAL_AND_APPEAL_T = "user/user/dismissalAndAppeal";
    //提交辞退
    public static final String SEND_DISMISSAL_T = "user/user/employerSubmitDismissal";
    //获取剩余免费次数
    public static final String GET_DISMISSAL_TIMES_T = "user/user/orderFreeResidueCount";
    //取消订单
    public static final String CANCEL_ORDER_T = "user/order/cancelEmploymentOrder";
    //保存身份证
    public static final String INSERT_IDCARD_T = "user/user/insterUserIdCard";

    //获取月薪详情
    public static final String GET_SALARY_T = "user/order/salary";
    //雇主提交新资结算
    public static final String SUBMIT_PERIOD_T = "user/salary/pay";
    //雇主确认发放工资
    public static final String TO_PAYROLL_T = "user/salary/pay";
    //获取提现记录
    public static final String GET_WITHDRAWAL_INFO_T = "user/withdrawal/info";
    //取消未支付订单
    public static final String CANCEL_ORDER_NO_PAY_T = "user/order/pay/cancel";
    //获取过滤记录
    public static final String GET_ALL_FILTER_T = "open/neteasy/getFilterRedis";
    //向后台发送消息过滤记录
    public static final String SEND_FILTER_T = "open/neteasy/recordMsg";
    //获取我的活动列表
    public static final String GET_MY_ACTIVITY_LIST_T = "user/user/myWindows";
}
