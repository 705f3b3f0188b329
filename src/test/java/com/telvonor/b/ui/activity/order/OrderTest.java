package com.telvonor.b.ui.activity.order;

import static com.telvonor.b.Host.back;
import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.ui.activity.my.EditTextActivity;
import com.telvonor.b.ui.activity.order.bean.CodeBean;
import com.telvonor.b.ui.activity.order.bean.OrderInfo;
import com.telvonor.base.widget.TwoTvBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;


@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** OrderEditActivity as ResumeDetailsActivity's "立即雇佣" starts it. */
    static OrderEditActivity orderEdit(String userId) {
        Bundle b = new Bundle();
        b.putSerializable("info", send(ApiUtil.getResumeDetails(userId)));
        return Robolectric.buildActivity(OrderEditActivity.class, new Intent(Host.context(), OrderEditActivity.class).putExtras(b)).setup().get();
    }

    /** A new unpaid order for designer 2002, made as OrderEditActivity makes it. */
    static CodeBean unpaidOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("entryDate", LocalDate.now().plusDays(3).toString());
        map.put("workStartTime", "09:00");
        map.put("workEndTime", "18:00");
        map.put("employPeriod", 1);
        map.put("employType", 0);
        map.put("employeeId", "2002");
        map.put("roleId", "11");
        return send(ApiUtil.sendOrder(map));
    }

    static ActivityController<PayActivity> pay(CodeBean code, String price) {
        Intent i = new Intent(Host.context(), PayActivity.class).putExtra("code", code.getOutTradeNo())
                .putExtra("employmentorderno", code.getEmploymentOrderNo()).putExtra("price", price).putExtra("time", 3600 * 1000L);
        return Robolectric.buildActivity(PayActivity.class, i);
    }

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    @Test
    public void orderFromResumePaidFromBalanceWaitsForEntry() {
        OrderEditActivity edit = orderEdit("2002");
        click(edit, R.id.tb_time1);
        EntryDateActivity date = Host.next(edit, EntryDateActivity.class);
        date.setResult(Activity.RESULT_OK, new Intent().putExtra("time", LocalDate.now().plusDays(2).toString().replace("-", ".")));
        back(edit, date);
        click(edit, R.id.tb_time2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        click(edit, R.id.tb_attendance);
        AttendanceActivity rule = Host.next(edit, AttendanceActivity.class);
        click(rule, R.id.tb1);
        rule.onRightClick(null);
        back(edit, rule);
        click(edit, R.id.tb_work_content);
        EditTextActivity desc = Host.next(edit, EditTextActivity.class);
        Host.type(desc, R.id.et_text, "电商详情页设计");
        desc.onRightClick(null);
        back(edit, desc);
        click(edit, R.id.tv_submit);
        PayActivity pay = Host.next(edit, PayActivity.class);
        assertEquals("电商详情页设计", send(ApiUtil.getOrderDetail(pay.getIntent().getStringExtra("employmentorderno"))).getWorkDesc());
        TextView payButton = pay.findViewById(R.id.tv_pay);
        Host.until(() -> payButton.getText().toString().startsWith("账户余额"));
        click(pay, R.id.tv_pay);
        Host.until(() -> "余额支付成功".equals(ShadowToast.getTextOfLatestToast()));
        EmploymentActivity list = Robolectric.buildActivity(EmploymentActivity.class,
                new Intent(Host.context(), EmploymentActivity.class).putExtra("intent_type", "2")).setup().get();
        Host.until(() -> list.findViewById(R.id.tv_status) != null);
        assertEquals("待入职", ((TextView) list.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("阿杰", ((TextView) list.findViewById(R.id.tv_company)).getText().toString().replaceAll(".*\\((.*)\\)", "$1"));
    }

    @Test
    public void everyPageOfOrdersIsListedOnce() {
        login("13700009004");
        Set<String> made = new HashSet<>();
        for (int i = 0; i < 41; i++) {
            made.add(unpaidOrder().getEmploymentOrderNo()); // two full pages and one more
        }
        EmploymentActivity list = Robolectric.buildActivity(EmploymentActivity.class,
                new Intent(Host.context(), EmploymentActivity.class).putExtra("intent_type", "1")).setup().get();
        RecyclerView rv = (RecyclerView) list.pageList.get(1).getChildAt(0);
        BaseQuickAdapter<OrderInfo, ?> adapter = (BaseQuickAdapter<OrderInfo, ?>) rv.getAdapter();
        Host.until(() -> {
            Host.layout(rv);
            rv.scrollBy(0, 1_000_000);
            return adapter.getData().size() >= 41;
        });
        assertEquals(made, adapter.getData().stream().map(OrderInfo::getEmploymentOrderNo).collect(Collectors.toSet()));
        assertEquals(41, adapter.getData().size());
    }

    @Test
    public void tipBarTapHidesItForGood() {
        Intent open = new Intent(Host.context(), EmploymentActivity.class).putExtra("intent_type", "1");
        EmploymentActivity list = Robolectric.buildActivity(EmploymentActivity.class, open).setup().get();
        assertEquals(View.VISIBLE, list.llTip.getVisibility());
        click(list.llTip);
        assertEquals(View.GONE, list.llTip.getVisibility());
        assertEquals(View.GONE, Robolectric.buildActivity(EmploymentActivity.class, open).setup().get().llTip.getVisibility());
    }

    @Test
    public void alipayEndsUnpaid() {
        login("13700009001"); // a new employer without balance: Alipay is chosen for him
        PayActivity pay = pay(unpaidOrder(), "9000").setup().get();
        Host.until(() -> ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString().startsWith("支付宝支付"));
        click(pay, R.id.tv_pay);
        Host.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void noDepositThenWechatEndUnpaid() {
        CodeBean code = unpaidOrder();
        ActivityController<PayActivity> c = pay(code, "9000").create();
        click(c.get(), R.id.tv_pay); // before the balance has arrived 免托管 is the choice
        assertEquals("预授权暂不可用，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        PayActivity pay = c.start().resume().visible().get();
        Host.until(() -> ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString().startsWith("账户余额"));
        RecyclerView rv = pay.findViewById(R.id.rv_pay);
        rv.scrollToPosition(3); // the screen shows three of the four choices
        shadowOf(Looper.getMainLooper()).idle();
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        click(pay, R.id.tv_pay);
        assertEquals(pay.getString(R.string.string_install_no_wx), ShadowToast.getTextOfLatestToast());
        PackageInfo wx = new PackageInfo(); // a com.tencent.mm not signed by WeChat: the WeChat SDK refuses it
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature("00")};
        shadowOf(pay.getPackageManager()).installPackage(wx);
        ShadowToast.reset();
        click(pay, R.id.tv_pay);
        Host.until(() -> pay.getString(R.string.string_install_no_wx).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待支付", send(ApiUtil.getOrderDetail(code.getEmploymentOrderNo())).getOrderStatusString());
    }

    @Test
    public void submitWithoutEntryDateIsRefused() {
        OrderEditActivity edit = orderEdit("2002");
        click(edit, R.id.tv_submit);
        assertEquals("请选择入职日期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workEfficiencyMustBeConfirmedThenIsConfirmed() {
        OrderEditActivity edit = orderEdit("2001");
        click(edit, R.id.tv_submit);
        assertEquals("请先确认工作效率", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.tb_work_eff);
        WorkEffLookActivity eff = Host.next(edit, WorkEffLookActivity.class);
        click(eff, R.id.tv_submit);
        back(edit, eff);
        assertEquals("已确认", ((TwoTvBar) edit.findViewById(R.id.tb_work_eff)).getRightText().toString());
    }
}
