package com.telvonor.b.im;

import static com.telvonor.b.im.ChatTest.byText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.telvonor.b.Host;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.im.activity.OtherInfoActivity;
import com.telvonor.b.ui.activity.contact.ContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The message tab: the conversation list with unread counts, mark all read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    private MainActivity main;

    @Before
    public void setUp() {
        Host.start();
        ChatTest.login();
        NimServer.send("2001", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "您好"));
        NimServer.send("2001", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "在吗"));
        NimServer.send("2002", MessageBuilder.createTextMessage("1001", SessionTypeEnum.P2P, "收到"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        Host.until(() -> true);
    }

    @Test
    public void listShowsUnreadCountsAndTapOpensTheChat() {
        View row = byText(main.getWindow().getDecorView(), "2001\n在吗  (2)");
        assertNotNull(row);
        row.performClick();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, Host.started(main)).setup().get();
        assertEquals("2001", chat.getIntent().getStringExtra("account"));
        assertEquals(1, NimServer.totalUnread());
    }

    @Test
    public void markAllReadClearsEveryUnreadCount() {
        main.findViewById(R.id.iv_message_read).performClick();
        assertEquals("是否标记所有消息为已读？", ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_title)).getText().toString());
        Host.confirm();
        assertEquals(0, NimServer.totalUnread());
        assertNotNull(byText(main.getWindow().getDecorView(), "2001\n在吗"));
    }

    @Test
    public void contactsListCurrentEmployeesAndTapOpensTheProfile() {
        main.findViewById(R.id.iv_my_friend).performClick();
        ContactActivity contacts = Host.next(main, ContactActivity.class);
        Host.until(() -> byText(contacts.getWindow().getDecorView(), "小林") != null);
        RecyclerView list = ChatTest.find(contacts.getWindow().getDecorView(), RecyclerView.class);
        list.getChildAt(0).performClick();
        Intent next = shadowOf(contacts).getNextStartedActivity();
        assertEquals(OtherInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("account"));
    }

    @Test
    public void notificationReminderShowsWhileDisabledAndClosesForGood() {
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        Host.until(() -> true);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_open_push).getVisibility());
        main.findViewById(R.id.iv_this_gone).performClick();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(2);
        Host.until(() -> true);
        assertEquals(View.GONE, main.findViewById(R.id.ll_open_push).getVisibility());
    }
}
