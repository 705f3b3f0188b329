package com.telvonor.b.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.netease.nim.avchatkit.AVChatKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.telvonor.b.Host;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.R;
import com.telvonor.b.im.session.SessionHelper;
import com.telvonor.b.im.session.extension.CustomAttachment;
import com.telvonor.b.im.session.extension.HeadResumeAttachment;
import com.telvonor.b.im.session.extension.PostResumeAttachment;
import com.telvonor.b.im.session.extension.QQAttachment;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.utils.InfoSaveUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/** The chat: opening it, sending text through the anti-spam check, phrases, the voice call. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** Logs in the seed employer as LoginActivity does, IM included. */
    static void login() {
        Host.login("13800001001");
        ImLoginHelper.get(Host.context()).doImLogin(Host.send(ApiUtil.getMyInfo()));
        Host.until(() -> "1001".equals(NimServer.account));
    }

    /** Opens the chat with the account as the conversation list does. */
    static P2PMessageActivity open(String account) {
        SessionHelper.startP2PSession(Host.context(), account);
        return Robolectric.buildActivity(P2PMessageActivity.class, Host.started(Host.context())).setup().get();
    }

    static List<String> contents(String owner, String contact) {
        List<String> list = new ArrayList<>();
        for (IMMessage m : NimServer.messages(owner, contact)) list.add(m.getContent());
        return list;
    }

    @Before
    public void setUp() {
        Host.start();
        login();
    }

    @Test
    public void firstChatSendsTheGuideAndTheAutoGreetingOnce() {
        open("2001");
        Host.until(() -> contents("2001", "1001").size() == 3);
        assertEquals("[防骗指南]", contents("2001", "1001").get(0));
        assertEquals("您好，看了您的作品很满意，方便聊聊吗？", contents("2001", "1001").get(1));
        open("2001");
        assertEquals(3, contents("2001", "1001").size());
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    static void type(Activity chat, String text) {
        View root = chat.getWindow().getDecorView();
        find(root, EditText.class).setText(text);
        find(root, Button.class).performClick();
        Host.until(() -> true);
    }

    @Test
    public void level4WordsAreNotSentButLeaveARuleCardAndLevel3WordsAreMasked() {
        P2PMessageActivity chat = open("2002");
        Host.until(() -> contents("2002", "1001").size() == 3 && InfoSaveUtil.getStr(Host.context(), "filter_words_4") != null);
        type(chat, "可以私下交易吗");
        type(chat, "加我微信聊");
        List<String> got = contents("2002", "1001");
        assertEquals("加我 ****** 聊", got.get(got.size() - 1));
        assertFalse(got.contains("可以私下交易吗"));
        assertTrue(contents("1001", "2002").contains("[聊天沟通准则]"));
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = byText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void voiceCallActionCallsThePartner() {
        P2PMessageActivity chat = open("2003");
        byText(chat.getWindow().getDecorView(), chat.getString(com.telvonor.b.R.string.input_panel_audio_call)).performClick();
        assertEquals("2003", AVChatKit.lastCallAccount);
    }

    @Test
    public void pickedPhraseIsSent() {
        P2PMessageActivity chat = open("2003");
        Host.until(() -> contents("2003", "1001").size() == 3);
        byText(chat.getWindow().getDecorView(), chat.getString(com.telvonor.b.R.string.common_language)).performClick();
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(com.telvonor.b.R.id.rv_language_list);
        Host.until(() -> list.getChildCount() == 3);
        list.getChildAt(2).performClick();
        List<String> got = contents("2003", "1001");
        assertEquals("您的简历我已看过，什么时候方便沟通？", got.get(got.size() - 1));
    }

    @Test
    public void contactFromResumeOpensTheChatAndSendsTheResumeCardOnce() throws InterruptedException {
        // an earlier conversation, so that no first-chat guide races with the resume card
        NimServer.send("2001", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "您好"));
        ResumeDetailsActivity resume = Robolectric.buildActivity(ResumeDetailsActivity.class, new Intent()
                .putExtra("intent_type", "resume_info").putExtra("id", "2001")).setup().get();
        TextView title = resume.findViewById(com.telvonor.b.R.id.tv_web_title);
        Host.until(() -> "小林的简历".contentEquals(title.getText()));
        resume.findViewById(com.telvonor.b.R.id.up).performClick();
        Host.until(() -> contents("2001", "1001").contains("你好，看了这个简历，觉得很符合我的招聘需求，可以详细了解下吗？"));
        assertTrue(contents("2001", "1001").contains("发来了一份简历"));
        Intent chat = Host.started(resume);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        int sent = contents("2001", "1001").size();
        resume.findViewById(com.telvonor.b.R.id.up).performClick();
        Host.started(resume);
        Thread.sleep(300);
        Host.until(() -> true);
        assertEquals(sent, contents("2001", "1001").size());
        // the card shows the age as the seed has it (26), not "null岁" or "26.0岁"
        P2PMessageActivity open = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        Host.until(() -> open.findViewById(R.id.tv_info) != null);
        assertEquals("26岁  |  3年工作经验  |  2个作品", ((TextView) open.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void guideCardOpensTheGuidePage() {
        P2PMessageActivity chat = open("2002");
        Host.until(() -> chat.findViewById(com.telvonor.b.R.id.tv_guide_t1) != null);
        tap(chat.findViewById(com.telvonor.b.R.id.tv_guide_t1));
        Intent web = shadowOf(chat).getNextStartedActivity();
        assertEquals(com.telvonor.b.ui.activity.web.WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://app.example/static/webApp/handbook_b.html", web.getStringExtra("intent_type"));
    }

    @Test
    public void chosenFileIsSent() throws Exception {
        shadowOf(Host.context()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        P2PMessageActivity chat = open("2003");
        byText(chat.getWindow().getDecorView(), chat.getString(com.telvonor.b.R.string.input_panel_file)).performClick();
        Host.until(() -> shadowOf(chat).peekNextStartedActivityForResult() != null);
        Intent browser = shadowOf(chat).getNextStartedActivityForResult().intent;
        java.io.File file = java.io.File.createTempFile("offer", ".pdf");
        shadowOf(chat).receiveResult(browser, Activity.RESULT_OK, new Intent().putExtra("EXTRA_DATA_PATH", file.getPath()));
        Host.until(() -> contents("2003", "1001").contains(file.getName()));
    }

    /** Taps the card that the view belongs to. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        Host.click(v);
    }

    /** The partner sends the card; the chat with the partner opens and shows it: its view of the given id. */
    static View card(String from, CustomAttachment card, int id) {
        NimServer.send(from, MessageBuilder.createCustomMessage("1001", SessionTypeEnum.P2P, "card", card));
        P2PMessageActivity chat = open(from);
        Host.until(() -> chat.findViewById(id) != null);
        return chat.findViewById(id);
    }

    @Test
    public void headResumeCardOpensTheResume() {
        tap(card("2001", new HeadResumeAttachment("{\"resumeId\":\"2001\",\"jobseekerPurposePositionVos\":[]}"), R.id.tv_look));
        Intent resume = Host.started(Host.context());
        assertEquals(ResumeDetailsActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("2001", resume.getStringExtra("id"));
    }

    @Test
    public void postedResumeCardMarksTheResumeReadAndOpensIt() {
        // the card as the server makes it for the candidate's posted resume (seed: s1, unread)
        String posted = new Gson().toJson(Host.send(ApiUtil.sendImResume("2002")));
        tap(card("2002", new PostResumeAttachment(posted), R.id.rl_resume));
        Intent resume = Host.started(Host.context());
        assertEquals("2002", resume.getStringExtra("id"));
        assertEquals("s1", resume.getStringExtra("jobseekerId"));
        Host.until(() -> contents("2002", "1001").contains("[简历已读状态]"));
        assertEquals("1", Host.send(ApiUtil.getResumeRead("s1")).get("isRead"));
    }

    @Test
    public void qqCardOpensThePartnersWorkQqOrAsksForQq() {
        View qq = card("2003", new QQAttachment("{\"qqCode\":\"1\"}"), R.id.tv_qq_code);
        tap(qq);
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=80002003", Host.started(Host.context()).getDataString());
        shadowOf(Host.context()).checkActivities(true); // no QQ installed
        tap(qq);
        Host.until(() -> "请先安装QQ".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void qqCardOfAPartnerWithoutWorkQqSaysSo() {
        tap(card("2002", new QQAttachment("{\"qqCode\":\"1\"}"), R.id.tv_qq_code));
        Host.until(() -> "对方还没有填写工作QQ".equals(ShadowToast.getTextOfLatestToast()));
    }
}
