package com.telvonor.b.ui.activity.order;

import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.confirm;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.send;
import static com.telvonor.b.Host.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.ui.activity.web.OtherActivity;
import com.telvonor.base.widget.TwoTvBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    /** OrderDetailActivity as the employment list opens it, once the detail has arrived. */
    static OrderDetailActivity detail(String orderNo) {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(Host.context(), OrderDetailActivity.class).putExtra("intent_type", orderNo)).setup().get();
        Host.until(() -> ((TextView) a.findViewById(R.id.tv_bottom_1)).getText().length() > 0);
        return a;
    }

    /** A screen OrderDetailActivity starts with its order as Bundle "info". */
    static <T extends Activity> T withOrder(Class<T> type, String orderNo) {
        Bundle b = new Bundle();
        b.putSerializable("info", send(ApiUtil.getOrderDetail(orderNo)));
        return Robolectric.buildActivity(type, new Intent(Host.context(), type).putExtras(b)).setup().get();
    }

    static void reason(Activity dis, String desc) {
        click(dis, R.id.tb_time1);
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.rv_menu_list);
        shadowOf(Looper.getMainLooper()).idle();
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        type(dis, R.id.et_desc, desc);
    }

    /** A dismissal screen, once its fees have arrived: reason, description, paid (not the free trial), submitted. */
    static <T extends Activity> T submitPaidDismissal(T dis, String desc) {
        Host.until(() -> ReflectionHelpers.getField(dis, "data") != null);
        reason(dis, desc);
        click(dis, R.id.tv_choose_2);
        click(dis, R.id.tv_submit);
        return dis;
    }

    @Test
    public void workingOrderOffersProblemAndRenewalWhichGoesToPay() {
        OrderDetailActivity d = detail("E1001");
        assertEquals("遇到问题", ((TextView) d.findViewById(R.id.tv_bottom_1)).getText().toString());
        assertEquals("立即续约", ((TextView) d.findViewById(R.id.tv_bottom_3)).getText().toString());
        click(d, R.id.tv_bottom_3);
        RenewalOrderActivity renew = Host.next(d, RenewalOrderActivity.class);
        click(renew, R.id.tv_submit);
        PayActivity pay = Host.next(renew, PayActivity.class);
        assertEquals("续约", pay.getIntent().getStringExtra("intent_type"));
        assertEquals("¥6000", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void unpaidOrderIsCancelled() {
        login("13700009002");
        OrderDetailActivity d = detail(OrderTest.unpaidOrder().getEmploymentOrderNo());
        assertEquals("立即支付", ((TextView) d.findViewById(R.id.tv_bottom_3)).getText().toString());
        click(d, R.id.tv_bottom_1);
        confirm();
        Host.until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.until(() -> d.findViewById(R.id.tv_bottom_1).getVisibility() != View.VISIBLE);
        assertEquals("已取消", ((TextView) d.findViewById(R.id.tv_head_title)).getText().toString());
    }

    @Test
    public void complaintNeedsAReasonThenIsSubmitted() {
        ComplaintActivity c = withOrder(ComplaintActivity.class, "E1001");
        click(c, R.id.tv_submit);
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast());
        reason(c, "多次未按时回复消息");
        click(c, R.id.tv_submit);
        Host.until(c::isFinishing);
        assertEquals("投诉已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appealChosenBeforeTheFeesArriveTakesAnAmount() {
        login("13700009002");
        DismissalActivity2 dis = withOrder(DismissalActivity2.class, OrderTest.unpaidOrder().getEmploymentOrderNo());
        Host.until(() -> "当前订单不可解雇".equals(ShadowToast.getTextOfLatestToast())); // no fees for this order
        click(dis, R.id.tv_choose_3);
        type(dis, R.id.bottom_et_send_price, "1");
        assertEquals(View.VISIBLE, dis.findViewById(R.id.ll_view2_bottom).getVisibility());
    }

    @Test
    public void tapsBeforeTheOrderHasArrivedDoNothing() {
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent(Host.context(), OrderDetailActivity.class).putExtra("intent_type", "E9999")).setup().get();
        Host.until(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        click(d, R.id.tv_chat);
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void appealPayOverTheRemainderIsFlagged() {
        DismissalActivity2 dis = withOrder(DismissalActivity2.class, "E1001");
        Host.until(() -> ReflectionHelpers.getField(dis, "data") != null);
        click(dis, R.id.tv_choose_3);
        type(dis, R.id.bottom_et_send_price, "999999");
        assertTrue(((TextView) dis.findViewById(R.id.tv_tui_price)).getText().toString().startsWith("超过最多可发薪金额："));
    }

    @Test
    public void attendanceSavedWithNothingChosenIsRefused() {
        OrderEditActivity edit = OrderTest.orderEdit("2002");
        click(edit, R.id.tb_attendance);
        AttendanceActivity rule = Host.next(edit, AttendanceActivity.class);
        ((TitleBar) rule.findViewById(R.id.tb_title)).getRightView().performClick();
        assertEquals("请选择考勤规则", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void entryDateTodayAsksThenReturnsIt() {
        OrderEditActivity edit = OrderTest.orderEdit("2002");
        click(edit, R.id.tb_time1);
        EntryDateActivity date = Host.next(edit, EntryDateActivity.class);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DATE, 1);
        int pos = 1 + c.get(Calendar.DAY_OF_WEEK) - 1 + Calendar.getInstance().get(Calendar.DATE) - 1;
        ViewGroup scv = date.findViewById(R.id.scv);
        RecyclerView rv = (RecyclerView) scv.getChildAt(scv.getChildCount() - 1);
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String title = ((TextView) dialog.findViewById(R.id.tv_dialog_message_title)).getText().toString();
        assertTrue(title, title.startsWith("确定选择今天入职？") || title.contains("请确认对方可入职"));
        confirm();
        Host.back(edit, date);
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()),
                ((TwoTvBar) edit.findViewById(R.id.tb_time1)).getRightText().toString());
    }

    @Test
    public void paymentTestPageAsksForTheOrderFirst() {
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class).setup().get();
        click(other, R.id.tv_ali_pay);
        assertEquals("请点击 1 .获取支付订单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void problemMenuDismissIsBlockedByPendingApprovals() {
        OrderDetailActivity d = detail("E1001");
        click(d, R.id.tv_bottom_1);
        ShadowDialog.getLatestDialog().findViewById(R.id.ll2).performClick();
        assertEquals("该设计师有未完成的审批，请完成审批后再解雇。",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_message)).getText().toString());
    }

    @Test
    public void attendanceRulesOfTheOrder() {
        OrderDetailActivity d = detail("E1001");
        click(d, R.id.tb_work_rule);
        AttendanceDetailActivity rules = Host.next(d, AttendanceDetailActivity.class);
        TwoTvBar late = rules.findViewById(R.id.t1);
        Host.until(() -> late.getRightText().length() > 0);
        assertEquals("每次扣20元", late.getRightText().toString());
    }

    @Test
    public void unpaidOrderCancelledFromTheList() {
        login("13700009003");
        OrderTest.unpaidOrder();
        EmploymentActivity list = Robolectric.buildActivity(EmploymentActivity.class,
                new Intent(Host.context(), EmploymentActivity.class).putExtra("intent_type", "1")).setup().get();
        Host.until(() -> list.findViewById(R.id.tv_cancel_order) != null);
        click(list, R.id.tv_cancel_order);
        confirm();
        Host.until(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        Host.until(() -> list.findViewById(R.id.tv_cancel_order) == null);
    }

    @Test
    public void dismissalSubmittedThenRevoked() {
        submitPaidDismissal(withOrder(DismissalActivity2.class, "E1001"), "工作态度差");
        confirm();
        Host.until(() -> "解雇已提交".equals(ShadowToast.getTextOfLatestToast()));
        OrderDetailActivity d = detail("E1001");
        TextView right = d.findViewById(R.id.tv_bottom_3);
        assertEquals("撤销解雇", right.getText().toString());
        click(d, R.id.tv_bottom_3);
        confirm();
        Host.until(() -> "立即续约".equals(right.getText().toString()));
    }

    @Test
    public void finishedProjectIsPaidOut() {
        OrderDetailActivity d = detail("E1002");
        assertEquals(" 发放薪资 ", ((TextView) d.findViewById(R.id.tv_bottom_3)).getText().toString());
        click(d, R.id.tv_bottom_3);
        assertEquals(" 完工发薪 ", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_title)).getText().toString());
        confirm();
        TextView head = d.findViewById(R.id.tv_head_title);
        Host.until(() -> "已完成".equals(head.getText().toString()));
        assertEquals(View.GONE, d.findViewById(R.id.tv_bottom_3).getVisibility());
    }

    @Test
    public void olderScreenDismissesWithPay() {
        DismissalActivity dis = submitPaidDismissal(withOrder(DismissalActivity.class, "E1001"), "长期旷工");
        Host.until(() -> "解雇已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dis.isFinishing());
        assertEquals("不适合在线模式：长期旷工", send(ApiUtil.getOrderDetail("E1001")).getDismissalDescribe());
    }

    @Test
    public void olderScreenAppealWithoutAmountIsRefused() {
        DismissalActivity dis = withOrder(DismissalActivity.class, "E1001");
        click(dis, R.id.tv_change);
        reason(dis, "长期旷工");
        click(dis, R.id.tv_submit);
        assertEquals("请输入解雇并申诉的金额", ShadowToast.getTextOfLatestToast());
    }
}
