package com.telvonor.b.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.model.Friend;
import com.netease.nimlib.sdk.msg.model.NimServer;
import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.im.activity.MoreSettingActivity;
import com.telvonor.b.im.activity.OtherInfoActivity;
import com.telvonor.b.im.activity.ReportActivity;
import com.telvonor.b.im.activity.UserProfileEditItemActivity;
import com.telvonor.b.utils.OssManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The chat partner's profile, and reporting the partner from its "more" settings. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() {
        Host.start();
        ChatTest.login();
    }

    /** The partner's settings as its profile reaches them through "more". */
    private static MoreSettingActivity more() {
        OtherInfoActivity other = Robolectric.buildActivity(OtherInfoActivity.class,
                new Intent().putExtra("account", "2001")).setup().get();
        other.onRightClick(null);
        return Host.next(other, MoreSettingActivity.class);
    }

    /** ReportActivity reached from the partner's settings, the reason typed. */
    private static ReportActivity report() {
        MoreSettingActivity more = more();
        more.findViewById(R.id.tv_report).performClick();
        ReportActivity report = Host.next(more, ReportActivity.class);
        Host.type(report, R.id.et_text, "骗取定金后失联");
        return report;
    }

    @Test
    public void reportWithTwoImagesIsSubmitted() throws Exception {
        ReportActivity report = report();
        RecyclerView grid = report.findViewById(R.id.recycler);
        Host.until(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_picture).performClick();
        Host.pickImage(report, 2); // their uploads end on the OSS client's threads, at once
        Host.until(() -> OssManager.getInstance().getOSS(report, null) != null); // the OSS token has arrived
        report.findViewById(R.id.tv_send).performClick();
        Host.until(() -> report.findViewById(R.id.ll_report_success).getVisibility() == View.VISIBLE);
    }

    @Test
    public void partnerIsStarredAndBlacklistedFromItsSettings() {
        MoreSettingActivity more = more();
        more.findViewById(R.id.sw_star).performClick();
        Host.until(() -> Host.send(ApiUtil.getFriendList(2)).getList().stream().anyMatch(f -> "2001".equals(f.getId())));
        more.findViewById(R.id.sw_black).performClick();
        Host.until(() -> NIMClient.getService(FriendService.class).isInBlackList("2001"));
        assertTrue(((CompoundButton) more.findViewById(R.id.sw_black)).isChecked());
    }

    @Test
    public void reportWithoutImageIsRefused() {
        ReportActivity report = report();
        report.findViewById(R.id.tv_send).performClick();
        assertEquals("请将表单填写完整，才可以提交哦", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, report.findViewById(R.id.ll_report_success).getVisibility());
    }

    @Test
    public void chatMoreButtonShowsTheProfileWhichLeadsBackToTheChat() {
        P2PMessageActivity chat = ChatTest.open("2002");
        ChatTest.find(chat.getWindow().getDecorView(), ImageView.class).performClick();
        OtherInfoActivity other = Host.next(chat, OtherInfoActivity.class);
        TextView info = other.findViewById(R.id.tv_other);
        Host.until(() -> info.getText().toString().equals("姓名：王杰\n昵称: 阿杰\n点雇号：C2002"));
        other.findViewById(R.id.tv_send).performClick();
        assertEquals("2002", Host.started(other).getStringExtra("account"));
    }

    @Test
    public void friendsAliasIsSavedAndShownBack() {
        NimServer.friends("1001").put("2001", new Friend()); // friends in the IM cloud: the alias can be edited
        ActivityController<OtherInfoActivity> other = Robolectric.buildActivity(OtherInfoActivity.class,
                new Intent().putExtra("account", "2001")).setup();
        other.get().findViewById(R.id.tv_update_name).performClick();
        UserProfileEditItemActivity edit = Host.next(other.get(), UserProfileEditItemActivity.class);
        Host.type(edit, R.id.et_alias, "林设计");
        edit.findViewById(R.id.tv_save).performClick();
        Host.until(edit::isFinishing);
        other.pause().resume();
        TextView info = other.get().findViewById(R.id.tv_other);
        Host.until(() -> info.getText().toString().contains("昵称: 林设计"));
        assertEquals("林设计", ((TextView) other.get().findViewById(R.id.tv_name)).getText().toString());
    }
}
