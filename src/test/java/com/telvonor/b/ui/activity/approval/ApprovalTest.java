package com.telvonor.b.ui.activity.approval;

import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.b.Host;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.ui.activity.order.OrderDetailActivity;
import com.telvonor.b.ui.activity.web.PicturePreActivity;
import com.telvonor.base.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApprovalTest {

    public static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    /** Lays the list out as a screen would; whether its rows show this text. */
    public static boolean shown(RecyclerView list, String text) {
        Host.layout(list);
        return texts(list).contains(text);
    }

    /** Taps the row holding a label with exactly this text. */
    public static void tap(RecyclerView list, String text) {
        shown(list, text);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (("|" + texts(list.getChildAt(i))).contains("|" + text + "|")) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    @Test
    public void manageShowsTilesStaffAndDelayTile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.selectTab(1);
        Host.until(() -> main.findViewById(R.id.rcv_manage) != null);
        RecyclerView tiles = main.findViewById(R.id.rcv_manage), staff = main.findViewById(R.id.rcv_person);
        Host.until(() -> shown(tiles, "调休审批") && shown(staff, "林晓"));
        tap(staff, "林晓");
        assertEquals(OrderDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        tap(tiles, "调休审批");
        Host.next(main, SpringLeaveHistoryActivity.class);
    }

    @Test
    public void inboxListsThePendingLeaveAndOpensIt() {
        LeaveHistoryActivity inbox = Robolectric.buildActivity(LeaveHistoryActivity.class, new Intent().putExtra("intent_type", "")).setup().get();
        RecyclerView list = (RecyclerView) inbox.pageList.get(0).getChildAt(0);
        Host.until(() -> shown(list, "林晓的补卡申请"));
        tap(list, "林晓的请假申请");
        LeaveDetailActivity detail = Host.next(inbox, LeaveDetailActivity.class);
        Host.until(() -> "待审批".equals(detail.status.getText().toString()));
    }

    @Test
    public void inboxLoadsTheSecondPageNext() {
        Constants.PAGE_SIZE = 1;
        try {
            LeaveHistoryActivity inbox = Robolectric.buildActivity(LeaveHistoryActivity.class, new Intent().putExtra("intent_type", "")).setup().get();
            RecyclerView list = (RecyclerView) inbox.pageList.get(0).getChildAt(0);
            Host.until(() -> {
                list.scrollBy(0, 1_000_000);
                return shown(list, "林晓的补卡申请") && shown(list, "林晓的请假申请");
            });
        } finally {
            Constants.PAGE_SIZE = 20;
        }
    }

    @Test
    public void leaveApprovedWithDeductionLeavesThePendingListAndOpensTheNext() {
        LeaveDetailActivity detail = Robolectric.buildActivity(LeaveDetailActivity.class, new Intent().putExtra("intent_type", "1")).setup().get();
        Host.until(() -> "待审批".equals(detail.status.getText().toString()));
        click(detail.rbApply);
        click(detail.rbRefuse1);
        click(detail.tvSubmit);
        Host.after(detail::isFinishing);
        ReplaceDetailsActivity next = Host.next(detail, ReplaceDetailsActivity.class);
        assertEquals("2", next.getIntent().getStringExtra("intent_type"));
        assertTrue(send(ApiUtil.getLeaveList2(0, 1)).getList().stream().noneMatch(l -> "1".equals(l.getId())));
        assertEquals(1, send(ApiUtil.getLeaveDetail(1)).getIsDeductSalary());
    }

    @Test
    public void missedPunchShowsItsPhotosAndIsApproved() {
        ReplaceDetailsActivity detail = Robolectric.buildActivity(ReplaceDetailsActivity.class, new Intent().putExtra("intent_type", "2")).setup().get();
        Host.until(() -> detail.llBottomBtn.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.iv2.getVisibility());
        click(detail.iv2);
        Intent picture = shadowOf(detail).getNextStartedActivity();
        assertEquals(PicturePreActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("intent_type").endsWith("files/p2.png"));
        click(detail.findViewById(R.id.agree));
        Host.confirm();
        Host.after(detail::isFinishing);
        assertEquals(4, send(ApiUtil.getReplacePunchDetail(2)).getStatus());
    }

    @Test
    public void springDelayIsAgreed() {
        SpringLeaveHistoryActivity inbox = Robolectric.buildActivity(SpringLeaveHistoryActivity.class, new Intent().putExtra("intent_type", "")).setup().get();
        RecyclerView list = (RecyclerView) inbox.pageList.get(0).getChildAt(0);
        Host.until(() -> shown(list, "林晓的春节调休申请"));
        tap(list, "林晓的春节调休申请");
        SpringLeaveDetailActivity detail = Host.next(inbox, SpringLeaveDetailActivity.class);
        Host.until(() -> detail.llBottomBtn.getVisibility() == View.VISIBLE);
        click(detail.tvSubmit);
        Host.confirm();
        Host.until(() -> "审批通过".equals(detail.status.getText().toString()));
        assertEquals(View.VISIBLE, detail.updateTime.getVisibility()); // hidden while pending, shown once approved
    }

    @Test
    public void confirmWithoutChoiceAsksForTheDeduction() {
        LeaveDetailActivity detail = Robolectric.buildActivity(LeaveDetailActivity.class, new Intent().putExtra("intent_type", "1")).setup().get();
        click(detail.tvSubmit);
        assertEquals("请选择扣薪方式", ShadowToast.getTextOfLatestToast());
    }
}
