package com.telvonor.b.ui.activity.attendance;

import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.login;

import static com.telvonor.b.ui.activity.approval.ApprovalTest.shown;
import static com.telvonor.b.ui.activity.approval.ApprovalTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.approval.ApprovalTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AttendanceTotalActivityTest {

    private AttendanceTotalActivity open(String phone) {
        login(phone);
        return Robolectric.buildActivity(AttendanceTotalActivity.class, new Intent().putExtra("intent_type", "考勤统计")).setup().get();
    }

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void monthViewShowsTheChosenPersonsReportForThePickedMonth() {
        AttendanceTotalActivity a = open("13800001001");
        // the staff list and the first one's month report load apart from the day statistics
        Host.until(() -> "/1".equals(a.tvDayAmont.getText().toString()) && shown(a.rvDay, "林晓")
                && a.monthAdapter.getItemCount() > 0);
        a.dayAdapter.getItemManager().replaceAllItem(new ArrayList<>());
        click(a.tvRight); // the day picked (today) is loaded again, its rows with it
        click(a.tpViewDay.getDialog().findViewById(R.id.tv_finish));
        Host.until(() -> shown(a.rvDay, "林晓"));
        click(a.tvLeftMonth);
        assertEquals(View.VISIBLE, a.llMonth.getVisibility());
        a.monthAdapter.getItemManager().replaceAllItem(new ArrayList<>());
        click(a.tvRight);
        tap((RecyclerView) a.dialog.findViewById(R.id.rcy_person), "林晓(小林)");
        assertEquals("林晓", a.tvRight.getText().toString());
        Host.until(() -> shown(a.rvMonth, "出勤天数"));

        click(a.tvMonthTime);
        java.util.List<WheelView> w = new ArrayList<>();
        View picker = a.tpView.getDialog().getWindow().getDecorView();
        Host.wheels(picker, w);
        Host.drag(w.get(0), 100_000); // to the first year and month
        Host.drag(w.get(1), 100_000);
        a.monthAdapter.getItemManager().replaceAllItem(new ArrayList<>());
        click(picker.findViewById(R.id.tv_finish));
        assertEquals("2019.10月", a.tvMonthTime.getText().toString());
        Host.until(() -> shown(a.rvMonth, "出勤天数|0天|休息天数|0天|"));
        click(a.tvLeftDay);
        click(a.tvLeftMonth); // the picked month stays
        assertTrue(a.tvMonthTime.getText().toString().startsWith("2019.10"));
    }

    @Test
    public void monthViewWithNoStaffExplainsWhy() {
        AttendanceTotalActivity a = open("13700000010");
        Host.until(() -> "/0".equals(a.tvDayAmont.getText().toString()));
        click(a.tvLeftMonth);
        assertTrue(ApprovalTest.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("当前无在职员工，无法查看月统计"));
        assertEquals(View.GONE, a.llMonth.getVisibility());
    }
}
