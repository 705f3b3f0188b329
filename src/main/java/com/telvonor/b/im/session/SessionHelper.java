/*
 * Configures and drives the app's one-to-one chat screens on top of the NIM UIKit. init registers
 * attachment parsers, message view holders, click, forward and revoke filters, and the shared p2p
 * and recent-contact customizations; call it before startP2PSession so the customization and view
 * holders are in place. startP2PSession refreshes the user's profile, sends a one-time guide and
 * optional greeting into an empty conversation, then opens the chat. Outgoing text passes through
 * checkLocalAntiSpam2, which checks locally stored filter word lists: level-4 hits block the
 * message, level-3 hits mask it, and every hit is reported to the server.
 */
package com.telvonor.b.im.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.recent.RecentCustomization;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper;
import com.netease.nim.uikit.business.session.module.ModuleProxy;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nim.uikit.impl.customization.DefaultRecentCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.FriendFieldEnum;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.LocalAntiSpamResult;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.telvonor.b.R;
import com.telvonor.b.app.App;
import com.telvonor.b.bean.AutoGreet;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.MyInfo;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.ImCache;
import com.telvonor.b.im.activity.AckMsgInfoActivity;
import com.telvonor.b.im.activity.MessageHistoryActivity;
import com.telvonor.b.im.activity.OtherInfoActivity;
import com.telvonor.b.im.config.preference.Preferences;
import com.telvonor.b.im.session.action.AVChatAction;
import com.telvonor.b.im.session.action.CommonLanguageAction;
import com.telvonor.b.im.session.action.FileAction;
import com.telvonor.b.im.session.extension.CustomAttachParser;
import com.telvonor.b.im.session.extension.GreetingsAttachment;
import com.telvonor.b.im.session.extension.GuideAttachment;
import com.telvonor.b.im.session.extension.HeadResumeAttachment;
import com.telvonor.b.im.session.extension.PostResumeAttachment;
import com.telvonor.b.im.session.extension.QQAttachment;
import com.telvonor.b.im.session.extension.ResumeAttachment;
import com.telvonor.b.im.session.extension.ResumeStateAttachment;
import com.telvonor.b.im.session.extension.StickerAttachment;
import com.telvonor.b.im.session.extension.SystemAttachment;
import com.telvonor.b.im.session.search.SearchMessageActivity;
import com.telvonor.b.im.session.viewholder.MsgGuideViewHolder;
import com.telvonor.b.im.session.viewholder.MsgHeadResumeViewHolder;
import com.telvonor.b.im.session.viewholder.MsgHelloViewHolder;
import com.telvonor.b.im.session.viewholder.MsgPostResumeViewHolder;
import com.telvonor.b.im.session.viewholder.MsgQqViewHolder;
import com.telvonor.b.im.session.viewholder.MsgResumeViewHolder;
import com.telvonor.b.im.session.viewholder.MsgStateViewHolder;
import com.telvonor.b.im.session.viewholder.MsgViewHolderAVChat;
import com.telvonor.b.im.session.viewholder.MsgViewHolderFile;
import com.telvonor.b.im.session.viewholder.SystemViewHolder;
import com.telvonor.b.im.viewholder.MsgViewHolderTip;
import com.telvonor.b.utils.IMFilterUtils;
import com.telvonor.b.utils.InfoSaveUtil;
import com.telvonor.base.data.FilterList;
import com.telvonor.base.data.FilterWord;
import com.telvonor.base.data.PromptInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 会话窗口消息收发管理类
 * <p/>
 * 负责会话窗口相关的初始化与定制。
 */
public class SessionHelper {

    /**
     * Tags for the popup menu items; the menu listener switches on these values to pick the
     * activity to open.
     */
    private static final int ACTION_HISTORY_QUERY = 0;
    private static final int ACTION_SEARCH_MESSAGE = 1;

    /**
     * Being a compile-time true, isAllowSendMessage always takes checkLocalAntiSpam2, so the
     * SDK-based checkLocalAntiSpam is never reached.
     */
    public static final boolean USE_LOCAL_ANTISPAM = true;

    /**
     * ************************************* 会话窗口（one by one） **************************************
     */

    private static SessionCustomization p2pCustomization;

    /**
     * Each step registers a global UIKit or SDK hook, so running init more than once registers the
     * same observers and filters again.
     */
    public static void init() {
        // 注册自定义消息附件解析器
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());

        // 注册各种扩展消息类型的显示ViewHolder
        registerViewHolders();

        // 设置会话中点击事件响应处理
        setSessionListener();

        // 注册消息转发过滤器
        registerMsgForwardFilter();

        // 注册消息撤回过滤器
        registerMsgRevokeFilter();

        // 注册消息撤回的观察者
        registerMsgRevokeObserver();

        // Uses the same lazily built instance that startP2PSession passes to startChatting, so
        // both paths share one customization object.
        NimUIKit.setCommonP2PSessionCustomization(getP2pCustomization());

        NimUIKit.setRecentCustomization(getRecentCustomization());

    }

    // 聊天对象
    public static void startP2PSession(Context context, String account) {
        // Opens the chat without an anchor message, so the list starts at the newest message.
        startP2PSession(context, account, null);
    }

    /**
     * 启动聊天对象。
     */
    public static void startP2PSession(final Context context, final String account, IMMessage anchor) {
        // Does nothing until both the stored login account and the IM cache account are set and a
        // context is given; no session opens in that case.
        if (TextUtils.isEmpty(Preferences.getUserAccount()) || context == null || TextUtils.isEmpty(ImCache.getAccount())) {
            return;
        }
        // The peer's profile is refreshed in parallel with the getMyInfo request below; the two
        // callbacks are independent and may finish in either order.
        if (account != null && !"1".equals(account)) {
            updateChatInfo(context, account);
        }
        // The chat itself opens only inside onSuccessful, so if this request fails no session is
        // started.
        ApiUtil.getMyInfo().enqueue(new BSaveCallBack<BaseBean<MyInfo>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<MyInfo> bean) {
                // The fresh profile is saved before anything else so later reads (for example
                // userId and userNumber in sendFilter) see current values.
                MyInfo myInfo = bean.getresult();
                InfoSaveUtil.saveMyInfo(context, myInfo);
                // The welcome flow runs only when the string flag is exactly "false" and the peer
                // is not account "1"; a recent-contact entry means the conversation already exists
                // and is skipped.
                if ("false".equals(myInfo.getBlockIM()) && !"1".equals(account)) {
                    RecentContact recentContact = NIMClient.getService(MsgService.class).queryRecentContact(account, SessionTypeEnum.P2P);
                    if (recentContact == null) {
                        // An empty message stamped with the current time serves as the query
                        // anchor, so querying toward older messages covers the whole local
                        // history.
                        IMMessage emptyAnchor = MessageBuilder.createEmptyMessage(account, SessionTypeEnum.P2P, System.currentTimeMillis()); // 查询锚点为当前时间
                        // Asks for at most one message; one result is enough to prove the
                        // conversation is not empty.
                        NIMClient.getService(MsgService.class).queryMessageListEx(emptyAnchor, QueryDirectionEnum.QUERY_OLD, 1, true).setCallback(new RequestCallback<List<IMMessage>>() {
                            // 返回结果
                            @Override
                            public void onSuccess(List<IMMessage> messages) {
                                Log.v("API_LOG", "im count 本地 --- " + messages.size());
                                // Only when nothing is stored locally is the server history
                                // checked, so sendFirst fires only if both local and remote
                                // history are empty.
                                if (messages.size() < 1) {
                                    NIMClient.getService(MsgService.class).pullMessageHistory(emptyAnchor, 1, true).setCallback(new RequestCallback<List<IMMessage>>() {
                                        @Override
                                        public void onSuccess(List<IMMessage> param) {
                                            Log.v("API_LOG", "im count 服务器 --- " + param.size());
                                            if (param.size() < 1) {
                                                sendFirst(context, account);
                                            }
                                        }

                                        @Override
                                        public void onFailed(int code) {

                                        }

                                        @Override
                                        public void onException(Throwable exception) {

                                        }
                                    });
                                }
                            }

                            // 以下为非正常结果
                            @Override
                            public void onFailed(int code) {
                            }

                            @Override
                            public void onException(Throwable exception) {
                            }
                        });
                    }
                }
                // Refreshes the stored filter word lists that checkLocalAntiSpam2 and the
                // matchWords methods read.
                IMFilterUtils.getInstance(context).getFilter();
                // Opening a chat with one's own account goes through startChatting with the
                // explicit p2p customization; any other peer uses the UIKit default p2p entry
                // point unless it is a robot account.
                if (!ImCache.getAccount().equals(account)) {
                    if (NimUIKit.getRobotInfoProvider().getRobotByAccount(account) != null) {
                        // 机器人帐号不打开会话
                    } else {
                        NimUIKit.startP2PSession(context, account, anchor);
                    }
                } else {
                    NimUIKit.startChatting(context, account, SessionTypeEnum.P2P, getP2pCustomization(), anchor);
                }
            }
        });
    }

    // 获取聊天对方的信息
    private static void updateChatInfo(Context context, String account) {
        // Account "1" is excluded here as well as by the caller, so no lookup request is ever made
        // for it.
        if (account == null || account.equals("1")) {
            return;
        }
        // Filled in the callback, then stored both on the NIM friend record and in local
        // preferences.
        Map<String, String> chatInfo = new ArrayMap<>();
        ApiUtil.getObtainEmployment(account).enqueue(new BSaveCallBack<BaseBean<Map<String, String>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<Map<String, String>> bean) {
                // Every value comes from the result map and may be null; userNumber is turned into
                // the string "null" by the concatenation below.
                String listStr = bean.getresult().get("relation");
                String userNumber = bean.getresult().get("userNumber");
                String alias = bean.getresult().get("alias");
                String guestUser = bean.getresult().get("isGuestUser");
                chatInfo.put("guestFee", guestUser);
                chatInfo.put("friend_alias", alias);
                chatInfo.put("userNumber", "" + userNumber);
                // Relation "1" yields the label "员工"; any other value, including null, stores an
                // empty string.
                chatInfo.put("雇佣关系", "1".equals(listStr) ? "员工" : "");
                Friend oldFriend = NIMClient.getService(FriendService.class).getFriendByAccount(account);
                // The friend extension is updated only for accounts already in the friend list;
                // non-friends get only the local copy below.
                if (oldFriend != null) {
                    // 设置扩展字段
                    Log.d("API_LOG", "im friend不为空");
                    Map<FriendFieldEnum, Object> map = new ArrayMap<>();   // 用户资料更改
                    map.put(FriendFieldEnum.EXTENSION, chatInfo);
                    NIMClient.getService(FriendService.class).updateFriendFields(account, map);
                }
                // Cached as JSON under a key made of "im_chat_info_" plus the account, so each
                // peer has its own entry.
                InfoSaveUtil.saveStr(context, JSON.toJSONString(chatInfo), "im_chat_info_" + account);
            }
        });

    }

    /**
     * Builds the guide notice from a string resource and a fixed title and page, and sends it as a
     * custom message.
     */
    private static void sendFirst(Context context, String account) {
        PromptInfo promptInfo = new PromptInfo(context.getResources().getString(R.string.string_fpzh), "防骗指南", "https://app.example/static/webApp/handbook_b.html");
        GuideAttachment guideAttachment = new GuideAttachment(new Gson().toJson(promptInfo));
        IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P,
                "[防骗指南]", guideAttachment);
        // With false, the guide neither counts as unread nor triggers a push on the receiving
        // side.
        setImConfig(message, false);
        // Marking it successful and calling notifyAddMessage shows the message in an open chat
        // list right away, before the send completes.
        message.setStatus(MsgStatusEnum.success);
        MessageListPanelHelper.getInstance().notifyAddMessage(message);
        NIMClient.getService(MsgService.class).sendMessage(message, true);
        // The optional greeting is requested only after the guide has been queued, so the guide is
        // the first message in the new conversation.
        getHiT(account);
    }

    /**
     * A single flag drives both settings; for example false gives enableUnreadCount = false and
     * enablePush = false.
     */
    private static void setImConfig(IMMessage message, boolean hashNotice) {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = hashNotice;  // 是否计入未读数
        config.enablePush = hashNotice; // 用于控制推送（开启或关闭推送）
        message.setConfig(config);
    }

    /**
     * Sends a greeting to userId only when the server's autoGreet setting is 1; any other value
     * sends nothing.
     */
    private static void getHiT(String userId) {
        ApiUtil.getAutoGreet().enqueue(new BSaveCallBack<BaseBean<AutoGreet>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<AutoGreet> bean) {
                if (bean.getresult().getAutoGreet() == 1) {
                    // The plain text greeting keeps the default message config, so unlike the
                    // marker below it can count as unread and be pushed.
                    IMMessage message = MessageBuilder.createTextMessage(userId, SessionTypeEnum.P2P, bean.getresult().getGreeting());
                    MessageListPanelHelper.getInstance().notifyAddMessage(message);
                    NIMClient.getService(MsgService.class).sendMessage(message, true);
                    // A second custom message marks the greeting; it is sent without unread count
                    // or push.
                    GreetingsAttachment guideAttachment = new GreetingsAttachment();
                    IMMessage hello = MessageBuilder.createCustomMessage(userId, SessionTypeEnum.P2P,
                            "[招呼语]", guideAttachment);
                    hello.setStatus(MsgStatusEnum.success);
                    setImConfig(hello, false);
                    MessageListPanelHelper.getInstance().notifyAddMessage(hello);
                    NIMClient.getService(MsgService.class).sendMessage(hello, true);
                }
            }
        });
    }

    // 单聊窗口定制
    private static SessionCustomization getP2pCustomization() {
        // Built once on first use and then reused; changes to the fields below take effect only
        // the first time.
        if (p2pCustomization == null) {
            p2pCustomization = new SessionCustomization() {

                @Override
                public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                    super.onActivityResult(activity, requestCode, resultCode, data);
                }

                @Override
                public boolean isAllowSendMessage(final IMMessage message) {
                    // Returning false stops the UIKit from sending the message; the check may also
                    // rewrite the message content before it goes out.
                    return USE_LOCAL_ANTISPAM ? checkLocalAntiSpam2(message) : checkLocalAntiSpam(message);
                }


                @Override
                public MsgAttachment createStickerAttachment(String category, String item) {
                    // Lets the sticker panel build the custom attachment used for sticker
                    // messages.
                    return new StickerAttachment(category, item);   // 贴图表情消息
                }
            };

            // 背景
            p2pCustomization.backgroundColor = -592138;

            // 定制加号点开后可以包含的操作
            ArrayList<BaseAction> actions = new ArrayList<>();
            // Order here is the order of the actions in the plus panel: file, common phrases, then
            // voice call.
            actions.add(new FileAction());
            actions.add(new CommonLanguageAction());

            // The voice call action is added only on API level 14 or higher.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                actions.add(new AVChatAction(AVChatType.AUDIO));
            }
            p2pCustomization.actions = actions;

            // 启用贴图表情
            p2pCustomization.withSticker = true;

            // 右上角按钮：打开对方资料页
            ArrayList<SessionCustomization.OptionsButton> buttons = new ArrayList<>();
            // The single top-right button opens the peer's profile page using the session id as
            // the account.
            SessionCustomization.OptionsButton button5 = new SessionCustomization.OptionsButton() {
                @Override
                public void onClick(Context context, View view, String sessionId) {
                    OtherInfoActivity.start(context, sessionId);
                }
            };
            button5.iconId = R.drawable.icon_more;
            buttons.add(button5);
            p2pCustomization.buttons = buttons;

        }
        return p2pCustomization;
    }

    /**
     * Returns true (allow sending) for every message except a text message that hits a level-4
     * filter word.
     */
    private static boolean checkLocalAntiSpam2(IMMessage message) {
        // If the word list is not cached yet, a filter refresh is started; this pass still uses
        // whatever lists are stored now.
        if (TextUtils.isEmpty(InfoSaveUtil.getStr(App.applicationContext, "filter_words_b"))) {
            IMFilterUtils.getInstance(App.applicationContext).getFilter();
        }
        // 如果发送的是文本消息，文本消息是最常见的聊天消息类型
        if (message.getMsgType() == MsgTypeEnum.text) {
            // Level-4 matches report to the server inside matchWords4; any hit blocks the message
            // and saves a rules notice locally.
            List<FilterWord> word4 = matchWords4(message, message.getContent());
            if (word4.size() > 0) {
                initFilterMsg(message, 4);
                return false;
            }
            String content = message.getContent();
            // Level-3 matching returns the masked text; if it differs from the original, at least
            // one word matched.
            String word3 = matchWords3(message, message.getContent());
            if (!content.equals(word3)) {
                // The message is still allowed; initFilterMsg puts the masked text into it and
                // adds the rules notice. The masked text is computed again there, which runs
                // matchWords3 and its server report a second time.
                initFilterMsg(message, 3);
            }
        }
        return true;
    }

    /**
     * Builds a local rules notice for the peer's session; way 3 and 4 store it, ways 1 and 2 build
     * it but do nothing with it.
     */
    private static void initFilterMsg(IMMessage message, int way) {
        PromptInfo alertMsg = new PromptInfo("消息含有违规内容，多次违规将受到处罚", "聊天沟通准则", "https://app.example/static/webApp/chatCriterion.html");
        String stringJson = new Gson().toJson(alertMsg);
        GuideAttachment guideAttachment = new GuideAttachment(stringJson);
        IMMessage ruleMessage = MessageBuilder.createCustomMessage(message.getSessionId(), SessionTypeEnum.P2P,
                "[聊天沟通准则]", guideAttachment);
        CustomMessageConfig config = new CustomMessageConfig();
        // Marked successful with no push or unread count because it is only saved locally and
        // never sent.
        ruleMessage.setStatus(MsgStatusEnum.success);
        config.enablePush = false;  //推送
        config.enableUnreadCount = false;   // 未读数
        switch (way) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                // Overwrites the outgoing content with the masked version before the UIKit sends
                // it.
                message.setContent(matchWords3(message, message.getContent()));
                ruleMessage.setConfig(config);
                // The notice is stored only on this device; the true flag asks the SDK to notify
                // listeners so the open chat can show it.
                NIMClient.getService(MsgService.class).saveMessageToLocal(ruleMessage, true);
                break;
            case 4:
                ruleMessage.setConfig(config);
                NIMClient.getService(MsgService.class).saveMessageToLocal(ruleMessage, true);
                break;
        }

    }

    /**
     * Returns every level-4 filter word found in words; an empty or missing stored list gives an
     * empty list and no report.
     */
    private static List<FilterWord> matchWords4(IMMessage message, String words) {
        List<FilterWord> filterWords = new ArrayList<>();
        Gson gson = new Gson();
        String keyWords = InfoSaveUtil.getStr(App.applicationContext, "filter_words_4");
        if (!TextUtils.isEmpty(keyWords)) {
            FilterList filterList = gson.fromJson(keyWords, FilterList.class);
            // toAliasC is a working copy; each matched text is removed from it so later entries
            // cannot match the same text again.
            String toAliasC = words, toAliasKey;
            for (int i = 0; i < filterList.getMap().size(); i++) {
                // Items are cast to FilterWord; type "1" is a plain keyword, type "2" a regular
                // expression, and any other type is skipped.
                FilterWord word = (FilterWord) filterList.getMap().get(i);
                String type = word.getType();
                switch (type) {
                    case "1":   // 关键字
                        toAliasKey = word.getKey().toLowerCase();
                        // Keyword matching is case-insensitive, since both the text and the key
                        // are lowercased before contains.
                        if (toAliasC.toLowerCase().contains(toAliasKey)) {
                            filterWords.add(word);
                            toAliasC = toAliasC.replace(word.getKey(), "");
                        }
                        break;
                    case "2":   // 正则
                        String regex = word.getKey();
                        // The pattern matches case-insensitively, and only the first match of each
                        // pattern is recorded and removed.
                        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                        Matcher m = pattern.matcher(toAliasC);
                        if (m.find()) {
                            filterWords.add(word);
                            String filterStr = m.group();
                            toAliasC = toAliasC.replace(filterStr, "");
                        }
                        break;
                }
            }
        }
        // Reports the original text with all hits; sendFilter does nothing when the list is empty.
        sendFilter(words, filterWords, message);
        return filterWords;
    }

    /**
     * Returns words with each matched level-3 filter word replaced by " ****** ", or words
     * unchanged when no list is stored.
     */
    private static String matchWords3(IMMessage message, String words) {
        List<FilterWord> filterWords = new ArrayList<>();
        Gson gson = new Gson();
        String keyWords = InfoSaveUtil.getStr(App.applicationContext, "filter_words_3");
        if (!TextUtils.isEmpty(keyWords)) {
            FilterList filterList = gson.fromJson(keyWords, FilterList.class);
            String toAliasC = words, toAliasKey;
            for (int i = 0; i < filterList.getMap().size(); i++) {
                FilterWord word = (FilterWord) filterList.getMap().get(i);
                String type = word.getType();
                switch (type) {
                    case "1":   // 关键字
                        toAliasKey = word.getKey().toLowerCase();
                        if (toAliasC.toLowerCase().contains(toAliasKey)) {
                            filterWords.add(word);
                            // For example key "abc" in "call abc now" gives "call  ******  now",
                            // which no longer equals the original and so signals a hit.
                            toAliasC = Pattern.compile(Pattern.quote(word.getKey()), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE).matcher(toAliasC).replaceAll(" ****** ");
                        }
                        break;
                    case "2":   // 正则
                        String regex = word.getKey();
                        Pattern pattern = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                        Matcher m = pattern.matcher(toAliasC);
                        if (m.find()) {
                            filterWords.add(word);
                            String filterStr = m.group();
                            toAliasC = toAliasC.replace(filterStr, " ****** ");
                        }
                        break;
                }
            }
            // Reports the unmasked input text with all matched words before returning the masked
            // copy.
            sendFilter(words, filterWords, message);
            return toAliasC;
        }
        return words;
    }

    /**
     * Reports filter hits to the server and ignores the reply; an empty list sends nothing.
     */
    private static void sendFilter(String msg, List<FilterWord> filterWords, IMMessage message) {
        if (filterWords.size() > 0) {
            String fId = "";
            FilterWord filterWord;
            for (int i = 0; i < filterWords.size(); i++) {
                filterWord = filterWords.get(i);
                // Builds a comma-led id list; for values "7" and "9" fId becomes ",7,9", and
                // substring(1) below turns it into "7,9".
                fId += "," + filterWord.getVal();
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("filterId", fId.substring(1));
            params.put("msg", msg);
            params.put("msgType", "text");
            params.put("toUserId", message.getSessionId());
            NimUserInfo userInfo = (NimUserInfo) NimUIKit.getUserInfoProvider().getUserInfo(message.getSessionId());
            if (userInfo != null) {
                // If the peer's user extension contains "guestFee" it is read as JSON and its
                // userNumber is sent; otherwise any non-null extension string is sent as the number.
                String othanInfo = userInfo.getExtension();
                if (othanInfo != null && othanInfo.contains("guestFee")) {
                    Map<String, Object> maps = (Map<String, Object>) JSON.parse(othanInfo);
                    params.put("toUserNumber", maps.get("userNumber").toString());
                } else if (othanInfo != null) {
                    params.put("toUserNumber", othanInfo);
                }
            }
            // Uses the profile saved by startP2PSession from getMyInfo.
            params.put("userId", InfoSaveUtil.getMyInfo(App.applicationContext).getUserId());
            params.put("userNumber", InfoSaveUtil.getMyInfo(App.applicationContext).getUserNumber());
            ApiUtil.sendFilter(params).enqueue(new BSaveCallBack<BaseBean<String>>() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onSuccessful(BaseBean<String> resp) {
                }
            });
        }
    }

    /**
     * 判断是否是合法的消息
     */
    private static boolean checkLocalAntiSpam(IMMessage message) {
        // Asks the SDK's local anti-spam check about the content, using "**" as the replacement
        // text.
        LocalAntiSpamResult result = NIMClient.getService(MsgService.class).checkLocalAntiSpam(message.getContent(), "**");
        // A null result is treated as operator 0, so the message is sent unchanged.
        int operator = result == null ? 0 : result.getOperator();
        switch (operator) {
            case 0:
                return true;
            case 1:
                // 替换
                message.setContent(result.getContent());
                return true;
            case 2:
                // 不允许发送
                return false;
            case 3:
                // Operator 3 still sends, but flags the message as a client-side anti-spam hit.
                message.setClientAntiSpam(true);
                return true;
            default:
                return true;
        }
    }

    // 最近联系人
    private static RecentCustomization recentCustomization;

    /**
     * Built once and reused; it supplies the digest text shown for each recent contact.
     */
    private static RecentCustomization getRecentCustomization() {
        return recentCustomization == null ? recentCustomization = new DefaultRecentCustomization() {
            @Override
            public String getDefaultDigest(RecentContact recent) {
                // Only custom and AV chat messages get their own text; other types, and custom
                // attachments not listed, fall through to the default digest.
                switch (recent.getMsgType()) {
                    case custom:
                        MsgAttachment attachment = recent.getAttachment();
                        if (attachment instanceof HeadResumeAttachment) {
                            return "[收到一份求职简历]";
                        } else if (attachment instanceof ResumeAttachment) {
                            return "[收到一份求职简历]";
                        } else if (attachment instanceof PostResumeAttachment) {
                            return "[收到一份求职简历]";
                        } else if (attachment instanceof ResumeStateAttachment) {
                            return "[已查看对方简历]";
                        } else if (attachment instanceof StickerAttachment) {
                            return "[贴图]";
                        } else if (attachment instanceof GuideAttachment) {
                            return "[防骗指南]";
                        } else if (attachment instanceof GreetingsAttachment) {
                            return "[招呼语]";
                        } else if (attachment instanceof SystemAttachment) {
                            // System notices show their own title rather than a fixed label.
                            return ((SystemAttachment) attachment).getTitle();
                        } else if (attachment instanceof QQAttachment) {
                            return "已收到对方的工作QQ名片";
                        }
                        break;
                    case avchat:
                        String content;
                        AVChatAttachment attachment2 = (AVChatAttachment) recent.getAttachment();
                        // Missed calls show the missed label only when the call came from the
                        // peer; a missed outgoing call falls through to the plain label at the
                        // end.
                        if (attachment2.getState() == AVChatRecordState.Missed && !recent.getFromAccount().equals(NimUIKit.getAccount())) {
                            StringBuilder sb = new StringBuilder("[未接");
                            if (attachment2.getType() == AVChatType.VIDEO) {
                                sb.append("视频电话]");
                            } else {
                                sb.append("音频电话]");
                            }
                            return sb.toString();
                        } else if (attachment2.getState() == AVChatRecordState.Success) {
                            StringBuilder sb = new StringBuilder();
                            if (attachment2.getType() == AVChatType.VIDEO) {
                                sb.append("[视频电话]: ");
                            } else {
                                sb.append("[音频电话]: ");
                            }
                            // A successful call appends its duration as formatted by
                            // TimeUtil.secToTime.
                            sb.append(TimeUtil.secToTime(attachment2.getDuration()));
                            content = sb.toString();
                            return content;
                        } else {
                            if (attachment2.getType() == AVChatType.VIDEO) {
                                content = "[视频电话]";
                            } else {
                                content = "[音频电话]";
                            }
                            return content;

                        }
                }

                return super.getDefaultDigest(recent);
            }
        } : recentCustomization;
    }

    /**
     * 注册消息项布局
     */
    private static void registerViewHolders() {
        // Each call binds one attachment class to the view holder that draws it in the message
        // list; the custom classes must match what CustomAttachParser produces.
        NimUIKit.registerMsgItemViewHolder(FileAttachment.class, MsgViewHolderFile.class);
        NimUIKit.registerMsgItemViewHolder(AVChatAttachment.class, MsgViewHolderAVChat.class);
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip.class);

        NimUIKit.registerMsgItemViewHolder(SystemAttachment.class, SystemViewHolder.class);

        // 导入防诈指南、招呼语
        NimUIKit.registerMsgItemViewHolder(GuideAttachment.class, MsgGuideViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(GreetingsAttachment.class, MsgHelloViewHolder.class);

        // 注册简历对应的自定义消息种类
        NimUIKit.registerMsgItemViewHolder(ResumeAttachment.class, MsgResumeViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(HeadResumeAttachment.class, MsgHeadResumeViewHolder.class);
        NimUIKit.registerMsgItemViewHolder(PostResumeAttachment.class, MsgPostResumeViewHolder.class);

        // 注册简历状态的自定义消息种类
        NimUIKit.registerMsgItemViewHolder(ResumeStateAttachment.class, MsgStateViewHolder.class);

        // 注册工作QQ自定义消息
        NimUIKit.registerMsgItemViewHolder(QQAttachment.class, MsgQqViewHolder.class);
    }

    /**
     * 设置会话中点击事件响应处理: 点击消息等
     */
    private static void setSessionListener() {
        // Avatar taps open the profile page; long taps do nothing; tapping a receipt opens the ack
        // detail screen.
        SessionEventListener listener = new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {
                // 机器人发送的消息不打开资料页
                if (message.getMsgType() == MsgTypeEnum.robot && message.getDirect() == MsgDirectionEnum.In && ((RobotAttachment) message.getAttachment()).isRobotSend()) {
                    return;
                }
                String otherId = message.getFromAccount();
                // Account "1" and the user's own id never open a profile page.
                if (!"1".equals(otherId) && !InfoSaveUtil.getUserId(context).equals(otherId)) {
                    OtherInfoActivity.start(context, message.getFromAccount());
                }

            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
                AckMsgInfoActivity.start(context, message);
            }

        };
        NimUIKit.setSessionListener(listener);
    }

    /**
     * 设置消息转发的过滤器
     */
    private static void registerMsgForwardFilter() {
        // Returning true blocks forwarding; the listed custom attachments and robot-sent robot
        // messages are blocked, every other message can be forwarded.
        NimUIKit.setMsgForwardFilter(message -> {

            // 以下自定义消息不允许转发
            if (message.getMsgType() == MsgTypeEnum.custom) {
                // Custom messages with a null or unlisted attachment return false here and can be
                // forwarded.
                if (null != message.getAttachment() && (message.getAttachment() instanceof GuideAttachment ||
                        message.getAttachment() instanceof HeadResumeAttachment ||
                        message.getAttachment() instanceof PostResumeAttachment ||
                        message.getAttachment() instanceof GreetingsAttachment ||
                        message.getAttachment() instanceof ResumeStateAttachment ||
                        message.getAttachment() instanceof SystemAttachment ||
                        message.getAttachment() instanceof QQAttachment)) {
                    return true;
                } else {
                    return false;
                }
            }

            if (message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null) {
                RobotAttachment robotAttachment = (RobotAttachment) message.getAttachment();
                if (robotAttachment.isRobotSend()) {
                    return true;
                }
            }
            return false;
        });
    }

    private static void registerMsgRevokeFilter() {
        // Returning true blocks revoking: the listed attachment types can never be revoked, and
        // neither can any message in the chat with one's own account.
        NimUIKit.setMsgRevokeFilter(message -> {

            if (message.getAttachment() != null && (message.getAttachment() instanceof AVChatAttachment ||
                    message.getAttachment() instanceof HeadResumeAttachment ||
                    message.getAttachment() instanceof PostResumeAttachment ||
                    message.getAttachment() instanceof SystemAttachment ||
                    message.getAttachment() instanceof GreetingsAttachment ||
                    message.getAttachment() instanceof ResumeStateAttachment ||
                    message.getAttachment() instanceof GuideAttachment ||
                    message.getAttachment() instanceof QQAttachment)) {

                return true;
            }

            if (ImCache.getAccount().equals(message.getSessionId())) {
                return true;
            }

            return false;
        });
    }

    // 注册消息撤回的观察者
    private static void registerMsgRevokeObserver() {
        // The true flag registers the observer; NimMessageRevokeObserver handles incoming revoke
        // events.
        NIMClient.getService(MsgServiceObserve.class).observeRevokeMessage(new NimMessageRevokeObserver(), true);
    }


    /**
     * Created once together with popupMenu; the list object is refilled in place on every show, so
     * the menu always reads the same list.
     */
    private static List<PopupMenuItem> menuItemList;
    private static NIMPopupMenu popupMenu;

    /**
     * Opens history or search for the session carried by the clicked item; unknown tags are
     * ignored.
     */
    private static NIMPopupMenu.MenuItemClickListener listener = item -> {
        switch (item.getTag()) {
            case ACTION_HISTORY_QUERY:
                MessageHistoryActivity.start(item.getContext(), item.getSessionId(), item.getSessionTypeEnum());
                break;
            case ACTION_SEARCH_MESSAGE:
                SearchMessageActivity.start(item.getContext(), item.getSessionId(), item.getSessionTypeEnum());
                break;
            default:
                break;
        }
    };

    // 初始化菜单
    private static void initPopuptWindow(Context context, View anchorView, String sessionId, SessionTypeEnum sessionType) {
        // The first context and listener are kept for the menu's lifetime; later calls reuse them
        // and only change the item list.
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            popupMenu = new NIMPopupMenu(context, menuItemList, listener);
        }
        // Clearing and refilling before notifyData makes the menu reflect the current session each
        // time it is shown.
        menuItemList.clear();
        menuItemList.addAll(getMoreMenuItems(context, sessionId, sessionType));
        popupMenu.notifyData();
        popupMenu.show(anchorView);
    }

    /**
     * Both items carry the session id and type so the listener can open the right screen; labels
     * come from string resources.
     */
    private static List<PopupMenuItem> getMoreMenuItems(Context context, String sessionId, SessionTypeEnum sessionType) {
        List<PopupMenuItem> items = new ArrayList<>();
        items.add(new PopupMenuItem(context, ACTION_HISTORY_QUERY, sessionId, sessionType, ImCache.getContext().getString(R.string.message_history_query)));
        items.add(new PopupMenuItem(context, ACTION_SEARCH_MESSAGE, sessionId, sessionType, ImCache.getContext().getString(R.string.message_search_title)));
        return items;
    }

    /**
     * *************************************扩展消息处理***********************************
     */

    //阅读简历
    public static void sendResumeState(ModuleProxy proxy, String userId) {
        // Sends a custom message telling the peer that their resume was read.
        ResumeStateAttachment attachment = new ResumeStateAttachment();
        IMMessage message = MessageBuilder.createCustomMessage(userId, SessionTypeEnum.P2P,
                "[简历已读状态]", attachment);
        message.setStatus(MsgStatusEnum.success);
        // Unlike the guide and greeting messages, this notice counts as unread and triggers a
        // push.
        SessionHelper.setImConfig(message, true);
        // Sending through the proxy lets an open chat screen show the message itself; without a
        // proxy it is sent directly through the SDK.
        if (proxy != null) {
            proxy.sendMessage(message);
        } else {
            NIMClient.getService(MsgService.class).sendMessage(message, true);
        }
    }

}
