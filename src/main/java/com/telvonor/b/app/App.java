/*
 * Sets up the app's process-wide services when Android creates the Application. onCreate runs the
 * setup steps in a fixed order: crash reporting, logging, title-bar style, the crash handler, the
 * IM SDK, page statistics, and, only when InfoSaveUtil.isDy() holds, AppLog analytics. initIm
 * starts NIMClient in every process, with any saved credentials from getLoginInfo, and limits
 * push, UIKit, notification and AVChatKit setup to the main process. getIconFont keeps one loaded
 * Typeface in a static field for all callers.
 */
package com.telvonor.b.app;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.baidu.mobstat.StatService;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.hjq.bar.TitleBar;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.avchatkit.config.AVChatOptions;
import com.netease.nim.avchatkit.model.IUserInfoProvider;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.business.contact.core.query.PinYin;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.WelcomeActivity;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.LogHelper;
import com.telvonor.b.im.NIMInitManager;
import com.telvonor.b.im.NimSDKOptionConfig;
import com.telvonor.b.im.config.preference.Preferences;
import com.telvonor.b.im.config.preference.UserPreferences;
import com.telvonor.b.im.contact.ContactHelper;
import com.telvonor.b.im.event.DemoOnlineStateContentProvider;
import com.telvonor.b.im.mixpush.DemoMixPushMessageHandler;
import com.telvonor.b.im.mixpush.DemoPushContentProvider;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.im.utils.crash.AppCrashHandler;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.b.utils.TitleBarCommonStyle;
import com.telvonor.base.CommonApp;
import com.tencent.bugly.crashreport.CrashReport;

public class App extends CommonApp {

    /**
     * Assigned at the start of onCreate, so it is null in any code that runs before the
     * Application has been created.
     */
    public static App applicationContext;

    /**
     * Null until the first getIconFont call, then holds that Typeface for the rest of the process.
     */
    private static Typeface iconfont;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Called first so that CommonApp's own setup is in place before any of the steps below
        // run.
        super.onCreate();
        this.applicationContext = this;

        // Runs before the other setup calls, so crash reporting is already active while they
        // execute.
        initBugly();
        initLogger();
        initTitleBar();
        AppCrashHandler.getInstance(this);

        initIm();

        StatService.autoTrace(App.this, true, false);

        // AppLog is started only when this flag is true; otherwise initDy never runs and AppLog is
        // never initialized in this process.
        if(InfoSaveUtil.isDy()){
            initDy();
        }
    }
    /**
     * 初始化抖音 分析
     */
    private void initDy() {
        // Every option is set on initConfig before AppLog.init receives the finished config at the
        // end of this method.
        InitConfig initConfig = new InitConfig("178859", "douyin");
        initConfig.setUriConfig(0);
        AppLog.setEnableLog(false);
        initConfig.setEnablePlay(true);
        AppLog.init(this, initConfig);
    }
    private void initBugly() {
        // The report delay is in milliseconds, so 20000 means the SDK waits 20 seconds after start
        // before reporting.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        strategy.setAppVersion("1.2.41");//App的版本
        strategy.setAppPackageName("com.telvonor.b");
        strategy.setAppReportDelay(20000);
        // The false argument turns off the SDK's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID", false, strategy);
    }

    private void initTitleBar() {
        TitleBar.initStyle(new TitleBarCommonStyle(this));
    }

    private void initLogger() {
        // Every message sent through Logger after this call carries the tag set here.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("b-test").build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    /**
     * Lazy cache: the first call reads the font from assets and stores it, and later calls return
     * the same object and ignore their context argument.
     */
    public static Typeface getIconFont(Context context) {
        if (iconfont != null) {
            return iconfont;
        }
        iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont/iconfont.ttf");
        return iconfont;
    }

    /**
     * im
     */
    private void initIm() {
        // SDK初始化（若已经存在用户登录信息， SDK 将完成自动登录）
        ImCache.setContext(this);
        // This call runs in every process, before the main-process check below. getLoginInfo
        // returns null when no complete credentials are saved, and the SDK then starts without
        // logging in.
        NIMClient.init(this, getLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));

        // Everything in this block runs only in the main process, so other processes get the bare
        // SDK without push handling, UIKit or AVChatKit.
        if (NIMUtil.isMainProcess(this)) {
            // 注册混合推送回调
            NIMPushClient.registerMixPushMessageHandler(new DemoMixPushMessageHandler());

            // init pinyin
            PinYin.init(this);

            // 初始化UIKit模块
            initUIKit();

            // 初始化消息提醒配置
            NIMClient.toggleNotification(UserPreferences.getNotificationToggle());

            NIMInitManager.getInstance().init(true);

            // Runs after initUIKit because the user-info provider set up there calls
            // NimUIKit.getUserInfoProvider() whenever it is queried.
            initAVChatKit();
        }
    }
    /**
     * Returns credentials only when both the saved account and the saved token are non-empty, and
     * null otherwise. ImCache gets a lower-cased account, but LoginInfo keeps the original case: a
     * saved "Alice" is stored in ImCache as "alice" and sent to LoginInfo as "Alice".
     */
    private LoginInfo getLoginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            ImCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }
    /**
     * 初始化UIKit模块
     */
    private void initUIKit() {
        // 初始化
        NimUIKit.init(this, buildUIKitOptions());
        // IM 会话窗口的定制初始化。
        SessionHelper.init();
        // 通讯录列表定制初始化
        ContactHelper.init();
        // 添加自定义推送文本
        NimUIKit.setCustomPushContentProvider(new DemoPushContentProvider());
        // 在线状态
        NimUIKit.setOnlineStateContentProvider(new DemoOnlineStateContentProvider());
    }
    /**
     * Only appCacheDir is changed, and every other UIKit option keeps its default. If the SDK
     * cache dir is "/data/x/cache", the result is "/data/x/cache/app".
     */
    private UIKitOptions buildUIKitOptions() {
        UIKitOptions options = new UIKitOptions();
        // 设置app图片/音频/日志等缓存目录
        options.appCacheDir = NimSDKOptionConfig.getAppCacheDir(this) + "/app";
        return options;
    }
    /**
     * 初始化AVChatKit模块
     */
    private void initAVChatKit() {
        // An anonymous subclass, so a logout triggered by AVChatKit goes through
        // MainActivity.logout with true as its second argument.
        AVChatOptions avChatOptions = new AVChatOptions() {
            @Override
            public void logout(Context context) {
                MainActivity.logout(context, true);
            }
        };
        // WelcomeActivity is the activity AVChatKit is given as its entrance, and the launcher
        // icon is used for its notifications.
        avChatOptions.entranceActivity = WelcomeActivity.class;
        avChatOptions.notificationIconRes = R.mipmap.ic_launcher;
        AVChatKit.init(avChatOptions);

        // 初始化日志系统
        LogHelper.init();
        // 设置用户相关资料提供者
        AVChatKit.setUserInfoProvider(new IUserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String account) {
                // Delegates to the UIKit provider, so AVChatKit and UIKit get user info from the
                // same source.
                return NimUIKit.getUserInfoProvider().getUserInfo(account);
            }

            @Override
            public String getUserDisplayName(String account) {
                // Display names come from UserInfoHelper rather than from the UserInfo returned
                // above.
                return UserInfoHelper.getUserDisplayName(account);
            }
        });
    }
}
