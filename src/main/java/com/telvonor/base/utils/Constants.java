/*
 * Holds the app's shared constants: integer request, result and type codes, string keys and upload
 * tags, relative web-page paths, absolute image and page URLs, two activity keys stamped with the
 * current day, and expiry windows in milliseconds. It has no methods, every member is static, and
 * all but PAGE_SIZE are final. Its static initializer calls DateTimeHelper.getCurrentDay, so
 * loading this class also loads DateTimeHelper and fixes the two day-stamped keys to the day the
 * class is first used.
 */
package com.telvonor.base.utils;

import okhttp3.Credentials;

/**
 * Fields initialized from literals alone are compile-time constants, so javac copies their values
 * into each class that reads them; after changing one, recompile every user or it keeps the old
 * value. BASIC_TOKEN, ACT_4_YEARS_PRE, ACT_4_YEARS and the non-final PAGE_SIZE are read at run
 * time instead.
 */
public class Constants {

    // User Base APP
    public static final String BASIC_TOKEN = Credentials.basic("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
    public static final String CONSUMER_HOTLINE = "000-00000000";
    public static final String CONSUMER_COMPANY_QQ = "00000000";

    /**
     * From here through UPDATE_NICKNAME no two int codes share a value, checked across all of
     * them, so any of them can be matched in one switch without two cases colliding.
     */
    public static final int TYPE_APP_C = 3;
    public static final int TYPE_APP_B = 4;
    /**
     * Request and result codes are paired by adjacent values in blocks of thousands, for example
     * SAVE_INFO_REQUEST 1001 with SAVE_INFO_RESULT 1002; keep a new code clear of every value
     * already taken here.
     */
    public static final int SAVE_INFO_REQUEST = 1001;
    public static final int SAVE_INFO_RESULT = 1002;
    public static final int UPDATE_WORKS_REQUEST = 2001;
    public static final int UPDATE_WORKS_RESULT = 2002;
    /**
     * DESIGN_TYPE_REQUEST (2003), DESIGN_CATEGORY_REQUEST (2004) and DESIGN_TAGS_REQUEST (2006)
     * have no result field of their own, and DESIGN_TAG_RESULT (2005) sits between them.
     */
    public static final int DESIGN_TYPE_REQUEST = 2003;
    public static final int DESIGN_CATEGORY_REQUEST = 2004;
    public static final int DESIGN_TAG_RESULT = 2005;
    public static final int DESIGN_TAGS_REQUEST = 2006;
    /**
     * The three requests 4001 to 4003 have one result field in this block, MY_FRAGMENT_RESULT
     * (4004).
     */
    public static final int MY_OTHER_REQUEST = 4001;
    public static final int MY_PERSON_DATA_REQUEST = 4002;
    public static final int MY_CERTIFICATION_REQUEST = 4003;
    public static final int MY_FRAGMENT_RESULT = 4004;
    public static final int COMPANY_PROFILE_REQUEST = 5001;
    public static final int COMPANY_PROFILE_RESULT = 5002;
    public static final int INDUSTRY_REQUEST = 5003;
    public static final int INDUSTRY_RESULT = 5004;
    public static final int RTI_REQUEST = 5005;
    public static final int RTI_RESULT = 5006;
    public static final int WORK_EFF_REQUEST = 5007;
    public static final int WORK_EFF_RESULT = 5008;
    /**
     * FIND_WORK (6002) is declared before NO_WORK (6001), so declaration order does not follow
     * numeric order here.
     */
    public static final int FIND_WORK = 6002;
    public static final int NO_WORK = 6001;
    public static final int REQUEST_CODE_SELECT_MAP = 11001;
    public static final int RESULT_CODE_SELECT_MAP = 11002;
    /**
     * UPDATE_NICKNAME (40001) stands alone, outside the 1001 to 11002 blocks.
     */
    public static final int UPDATE_NICKNAME = 40001;
    /**
     * Each value from here to DOUYIN equals its own field name, so a tag seen at run time maps
     * straight back to the field of the same name.
     */
    public static final String USER_PATCH = "USER_PATCH";  //补丁
    public static final String EMP_AVATAR = "EMP_AVATAR";  //C端头像
    public static final String DESIGNER_WORK = "DESIGNER_WORK";  //设计师作品
    public static final String DESIGNER_WORK_JUDGE = "DESIGNER_WORK_JUDGE";
    public static final String DESIGNER_WORK_COVER = "DESIGNER_WORK_COVER";
    public static final String RESUME_COVER = "RESUME_COVER";
    public static final String USER_AVATAR = "USER_AVATAR";  //C端其他图片
    public static final String HELP_REPORT = "HELP_REPORT";  //帮助中心、认证中心：举报
    public static final String USER_REPORT = "USER_REPORT";  //反馈信息：举报
    public static final String DOUYIN = "DOUYIN";
    /**
     * From here on, many keys differ from their field names (APP_CODE holds app_code_version), so
     * search by value when tracing where a key is written or read.
     */
    public static final String APP_CODE = "app_code_version";
    public static final String TO_MARGIN = "TO_MARGIN";
    public static final String PERSON_INDUSTRY_CATEGORY = "person_industry_category";
    public static final String COMPANY_PROFILE = "company_profile";
    public static final String CATEGORY_INFO = "category_info";
    public static final String TO_ORDER_DETAIL = "to_order_detail";
    /**
     * The six asterisks carry one space on each side, so text replaced with this value gains that
     * padding on both sides.
     */
    public static final String REPLACE_FILTER = " ****** ";
    /**
     * The trailing underscore makes this a prefix: appending an identifier such as 42 gives
     * im_chat_info_42, so each identifier gets its own key.
     */
    public static final String IM_CHAT_INFO = "im_chat_info_";


    /**
     * Values are Android application package names, which are case-sensitive and must match
     * character for character.
     */
    public static final String PACKAGE_NAME_WX = "com.tencent.mm";
    public static final String PACKAGE_NAME_QQ = "com.tencent.mobileqq";
    public static final String PACKAGE_NAME_ALI = "com.eg.android.AlipayGphone";


    // User app1
    public static final String LOGIN_SUCCESS_USE_PWD = "login_success_use_pwd";
    public static final String LOGIN_SUCCESS_USE_CODE = "login_success_use_code";
    public static final String LOGIN_SUCCESS_WITH_ROLE = "login_success_with_role";
    /**
     * LOGIN_OUT holds APP_QUIT, which matches neither the field name nor the lower-case style of
     * its neighbours, so any comparison must use this exact upper-case string.
     */
    public static final String LOGIN_OUT = "APP_QUIT";
    public static final String My_DIALOG_FLAG = "my_dialog_flag";
    /**
     * The value set_pwd_login_code differs from the field name SET_PWD_UNREGISTER.
     */
    public static final String SET_PWD_UNREGISTER = "set_pwd_login_code";
    public static final String SET_PWD_AND_ROLE = "set_pwd_and_choose_role";
    public static final String SET_PWD_UPDATE = "set_pwd_update";
    public static final String UPDATE_PERSONAL_DATA = "update_personal_data";

    // User app2
    public static final String INDEX_DIALOG_FLAG = "index_dialog_flag";
    public static final String FILTER_WORDS_3 = "filter_words_3";  //后3字
    public static final String FILTER_WORDS_4 = "filter_words_4";  //前4字
    public static final String FILTER_WORDS_FLAG_C = "filter_words_c";
    public static final String FILTER_WORDS_FLAG_B = "filter_words_b";

    /**
     * Paths from here carry no scheme, host or leading slash, so they resolve only after being
     * joined to a base URL.
     */
    public static final String HTML_ABOUT_US = "static/webApp/aboutUsDetails.html";
    public static final String HTML_REPORT_TIP = "static/webApp/tipsRepor.html";  //举报规则
    public static final String HTML_STATION_FEE_DESC_C = "static/webApp/locationFee_c.html";
    /**
     * Same page as HTML_SERVE_RULES_C but with type=deposit already in the query, so any further
     * parameter must be joined with & rather than ?.
     */
    public static final String HTML_MARGIN_RULES_C = "static/webApp/serveRule.html?type=deposit";
    public static final String HTML_SERVE_RULES_C = "static/webApp/serveRule.html";
    public static final String HTML_WORK_EFF_C = "static/webApp/workEfficiency.html";
    public static final String HTML_RANKING_C = "static/webApp/Ranking.html";
    public static final String HTML_SALES_DESC_C = "static/webApp/allianceRule.html";
    public static final String HTML_DISCOVERY_C = "static/webApp/Discovery_c.html";
    public static final String HTML_FEEDBACK_C = "static/webApp/feedBack_c.html";
    public static final String HTML_SCAM_PREVENTION_GUIDE_C = "static/webApp/handbook_c.html";
    public static final String HTML_CHAT_RULE = "static/webApp/chatCriterion.html";
    public static final String HTML_DESIGNER_RULE = "static/webApp/designerCode.html"; //上传作品时：作品规则
    /**
     * Paths ending in = (?id= or ?orderNo=) take their value by plain concatenation, for example
     * HTML_RESUME_B + 42 gives static/webApp/desDetails_b.html?id=42; nothing here URL-encodes the
     * value.
     */
    public static final String HTML_RESUME_B = "static/webApp/desDetails_b.html?id=";
    public static final String HTML_DISCOVERY_B = "static/webApp/Discovery_b.html";
    public static final String HTML_FEEDBACK_B = "static/webApp/feedBack_b.html";
    public static final String HTML_SCAM_PREVENTION_GUIDE_B = "static/webApp/handbook_b.html"; //防骗指南
    public static final String HTML_ORDER_DETAIL = "static/webApp/orderDetails.html?orderNo=";//C端:订单详情
    public static final String HTML_RENEW_B = "static/webApp/renewDetails.html?orderNo=";     //B端续签详情
    public static final String HTML_APP_AGREEMENT = "static/webApp/agreement.html";
    public static final String HTML_APP_YS = "static/webApp/privacy.html";
    public static final String HTML_RESUME_SHARE_B = "static/webApp/desDetails_web.html?id=";
    public static final String HTML_FREE_RULE = "static/webApp/freeRules.html";
    public static final String HTML_RESUME_SHARE_12_B = "static/webApp/desDetails_c.html?id=";
    /**
     * The three HTML_IV_SOCIAL_SECURITY fields are absolute URLs among relative paths, so they
     * must not be joined to a base URL; the B variant ends in source_page= and takes its value by
     * concatenation.
     */
    public static final String HTML_IV_SOCIAL_SECURITY_C1 = "https://insurance.example/toufang/zhanshi1?from=app"; //投放非标社保
    public static final String HTML_IV_SOCIAL_SECURITY_C2 = "https://insurance.example/toufang/zhanshi2?from=app";//投放非标社保
    public static final String HTML_IV_SOCIAL_SECURITY_B = "https://partner.example/intention?id=142&source_page=";//投放非标社保
    public static final String HTML_WELCOME = "static/webApp/choiceJob.html";
    public static final String HTML_WORK_DETAIL = "static/webApp/workDetails.html?resumeId=";
    public static final String HTML_RECRUIT_DETAIL = "static/webApp/recruitDetails.html?id=";
    public static final String HTML_RECRUIT_DETAIL_C = "static/webApp/recruitDetails_c.html?id=";
    public static final String HTML_EMPLOYMENT_READ = "static/webApp/employmentRead.html";
    public static final String HTML_JOB_READ = "static/webApp/JobRead.html";
    public static final String HTML_RECRUIT_DETAIL_B = "static/webApp/recruitDetails_b.html?id=";//B端订单详情
    public static final String HTML_PAY_LIST_B = "static/webApp/salaryRecord_b.html?orderNo=";  //B端薪资记录
    public static final String HTML_PAY_SALARY_DETAILS = "static/webApp/waitPayDetails_b.html";  //B端待支付工资单详情
    public static final String HTML_SALARY_DETAILS_C = "static/webApp/dismissalPay_c.html?orderNo=";//C端离职薪资单
    public static final String HTML_SALARY_DETAILS_B = "static/webApp/dismissalPay_b.html?orderNo=";//B端离职薪资单
    public static final String HTML_SALARY_DETAILS_RULE = "static/webApp/dismissalPay_b_rule.html?orderNo=";  //B端薪资结算规则
    public static final String HTML_DISMISSAL_DETAILS_B = "static/webApp/dismissalDetails_b.html?orderNo=";   //B端离职申请
    public static final String HTML_DISMISSAL_APPEAL_DETAILS_B = "static/webApp/dismissalDetails_b_appeal.html?orderNo=";   //B端离职申述

    public static final String HTML_WORK_RULE = "static/webApp/workRule.html";  //扫码打卡规则
    /**
     * Absolute image URLs; unlike the HTML_ paths they need no base URL.
     */
    public static final String URL_B_INDEX_BG_TOP = "https://assets.example/app/b/bg_head.png";
    public static final String URL_B_INDEX_BG_TITLE = "https://assets.example/app/b/bg_title.png";
    public static final String URL_B_INDEX_ICON1 = "https://assets.example/app/b/icon/index_1.png";
    public static final String URL_B_INDEX_ICON2 = "https://assets.example/app/b/icon/index_2.png";
    public static final String URL_B_INDEX_ICON3 = "https://assets.example/app/b/icon/index_3.png";
    public static final String URL_B_INDEX_ICON4 = "https://assets.example/app/b/icon/index_4.png";
    public static final String URL_B_MINE_TOP = "https://assets.example/app/b/mine/top.png";
    public static final String URL_C_MINE_TOP = "https://assets.example/app/c/mine/top.png";
    public static final String PUSH_OPEN_FLAG = "push_open_flag";
    public static final String PUSH_TEXT_GONE = "push_text_gone";

    /**
     * Both bounds use the zero-padded yyyy-MM-dd layout of DateTimeHelper.DATE_FORMAT_YYYY_MM_DD,
     * so they parse with that pattern and also sort as plain strings in date order.
     */
    public static final String DATE_START_SPRING = "2020-01-09";
    public static final String DATE_END_SPRING = "2020-02-29";
    /**
     * Both ACT_4_YEARS keys are computed once, when the class initializes, from getCurrentDay(1),
     * giving the prefix plus a zero-padded yyyy-MM-dd day; a process still running past midnight
     * keeps the earlier day's keys.
     */
    public static final String ACT_4_YEARS_PRE = "4_YEARS_PRE_" + DateTimeHelper.getCurrentDay(1);
    public static final String ACT_4_YEARS = "4_YEARS_" + DateTimeHelper.getCurrentDay(1);

    /**
     * Unlike its neighbours PAGE_SIZE is not final, so assigning it changes the page size seen by
     * every reader in the process.
     */
    public static int PAGE_SIZE = 20;
    public static final long PUNCH_M = 100000;


    public static final String SHARE_URL = "share_url";
    public static final String TAG_VALUE = "tag_value";
    public static final String CHANGE_MAIN_TAB = "change_main_tab";


    /**
     * INTENT_TYPE (intent_type) and INTENT_TYPE2 (type) are distinct keys, so a value stored under
     * one is not found under the other.
     */
    public static final String INTENT_TYPE = "intent_type";
    public static final String INTENT_TYPE2 = "type";
    /**
     * The value work_info differs from the field name JUMP_TO_WORK_DETAIL.
     */
    public static final String JUMP_TO_WORK_DETAIL = "work_info";

    /**
     * 退款申请（retreat）撤销有效期限（毫秒）
     * 3小时 10800000
     */
    public static final long EXPIRE_ACCEPT_ORDER_MILLISECOND = 10800000;

    /**
     * 离职申请（dismissal）离职申述有效期限（毫秒）
     * 1天 86400000
     */
    public static final long EXPIRE_DISMISSAL_ORDER_MILLISECOND = 86400000;

    /**
     * 个人年假申请（dismissal）离职申述有效期限（毫秒）
     * 2小时 7200000
     */
    public static final long EXPIRE_LEAVE_APPROVAL_MILLISECOND = 7200000;

    /**
     * 订单支付（pay）支付有效期限（毫秒）
     * 1小时 3600000
     */
    public static final long EXPIRE_ORDER_PAY_MILLISECOND = 3600000;

    /**
     * 春节假期人事审批申请有效期限
     * 一天 86400000
     */
    public static final long EXPIRE_SPRING_LEAVE_MILLISECOND = 86400000;

    /**
     * 个人地址缓存时间(毫秒)
     * 10秒 10000
     */
    public static final long ADDRESS_REFRESH_TIME = 10000;
}
