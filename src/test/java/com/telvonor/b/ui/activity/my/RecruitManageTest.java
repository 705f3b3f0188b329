package com.telvonor.b.ui.activity.my;

import static com.telvonor.b.Host.confirm;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.bean.DicBean;
import com.telvonor.b.bean.ReceivedCVBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import backend.BackendServer;


@RunWith(RobolectricTestRunner.class)
public class RecruitManageTest {

    public static <T extends Activity> T open(Class<T> type, String intentType) {
        return Robolectric.buildActivity(type, new Intent(Host.context(), type).putExtra("intent_type", intentType)).setup().get();
    }

    /** The row's view of the given id in a list screen (0: the row itself). */
    public static View row(Activity a, int position, int id) {
        RecyclerView rv = a.findViewById(R.id.rv_common_list);
        Host.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > position
                && rv.findViewHolderForAdapterPosition(position) != null);
        View item = rv.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    @Test
    public void closeAndReopenAPost() {
        HashMap<String, Object> p = new HashMap<>();
        p.put("recruitPost", "电商美工");
        p.put("positionType", 1);
        send(ApiUtil.createRecruit(p));
        MyListActivity a = open(MyListActivity.class, "MyFragment1");
        row(a, 0, R.id.tv_close).performClick();
        confirm();
        Host.until(() -> "已关闭".equals(((TextView) row(a, 0, R.id.tv_status)).getText().toString()));
        row(a, 0, R.id.tv_open).performClick();
        confirm();
        Host.until(() -> "招聘中".equals(((TextView) row(a, 0, R.id.tv_status)).getText().toString()));
    }

    @Test
    public void readThenDeleteAReceivedResume() {
        MyListActivity a = open(MyListActivity.class, "MyFragment2");
        RecyclerView rv = a.findViewById(R.id.rv_common_list);
        assertEquals(View.VISIBLE, row(a, 0, R.id.iv_unread).getVisibility());
        row(a, 0, 0).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("s1", next.getStringExtra("jobseekerId"));
        Host.until(() -> row(a, 0, R.id.iv_unread).getVisibility() == View.GONE);
        assertTrue(row(a, 0, 0).performLongClick()); // consumed, so lifting the finger opens no resume
        confirm();
        Host.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals(1, send(ApiUtil.getReceivedCvList(1)).getList().size());
        row(a, 0, 0).performClick();
        assertEquals("s2", shadowOf(a).getNextStartedActivity().getStringExtra("jobseekerId"));
    }

    @Test
    public void moreThanAPageOfReceivedResumesShowsEachOnce() {
        BackendServer.addDesigners(23);
        for (int id = 3001; id <= 3023; id++) {
            send(ApiUtil.sendImResume(String.valueOf(id))); // each adds a received resume: 25 with the seed's two
        }
        MyListActivity a = open(MyListActivity.class, "MyFragment2");
        RecyclerView rv = a.findViewById(R.id.rv_common_list);
        BaseQuickAdapter<ReceivedCVBean, ?> adapter = (BaseQuickAdapter<ReceivedCVBean, ?>) rv.getAdapter();
        Host.until(() -> adapter.getData().size() >= 20);
        assertEquals(20, adapter.getData().stream().map(ReceivedCVBean::getSendId).distinct().count());
        assertEquals(20, adapter.getData().size());
        rv.scrollBy(0, 1_000_000);
        Host.until(() -> adapter.getData().size() >= 25);
        assertEquals(25, adapter.getData().stream().map(ReceivedCVBean::getSendId).distinct().count());
        assertEquals(25, adapter.getData().size());
    }

    @Test
    public void unCollectAResume() {
        MyListActivity a = open(MyListActivity.class, "MyFragment3");
        row(a, 0, 0).performLongClick();
        assertEquals("确定要取消收藏该简历吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_title)).getText().toString());
        confirm();
        Host.until(() -> send(ApiUtil.getCollectCvList(1)).getList().isEmpty());
    }

    @Test
    public void backFromACollectedResumeShowsEachOnce() {
        BackendServer.addDesigners(23);
        for (int id = 3001; id <= 3023; id++) {
            send(ApiUtil.collectResume("r" + id)); // 24 collected with the seed's one
        }
        ActivityController<MyListActivity> c = Robolectric.buildActivity(MyListActivity.class,
                new Intent(Host.context(), MyListActivity.class).putExtra("intent_type", "MyFragment3")).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_common_list);
        BaseQuickAdapter<ReceivedCVBean, ?> adapter = (BaseQuickAdapter<ReceivedCVBean, ?>) rv.getAdapter();
        Host.until(() -> adapter.getData().size() >= 20);
        rv.scrollBy(0, 1_000_000);
        Host.until(() -> adapter.getData().size() >= 24);
        rv.scrollBy(0, -1_000_000);
        row(c.get(), 0, 0).performClick();
        assertEquals(ResumeDetailsActivity.class.getName(), Host.started(c.get()).getComponent().getClassName());
        c.pause().stop().restart().resume(); // back from the resume: page 1 is asked again
        Host.until(() -> adapter.getData().size() != 24);
        assertEquals(20, adapter.getData().stream().map(ReceivedCVBean::getUserId).distinct().count());
        assertEquals(20, adapter.getData().size());
        rv.scrollBy(0, 1_000_000);
        Host.until(() -> adapter.getData().size() >= 24);
        assertEquals(24, adapter.getData().stream().map(ReceivedCVBean::getUserId).distinct().count());
        assertEquals(24, adapter.getData().size());
    }

    @Test
    public void paySalaryToStaff() {
        MyListActivity a = open(MyListActivity.class, "待发薪员工");
        row(a, 0, R.id.tv_send).performClick();
        confirm();
        Host.until(() -> "发薪成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send(ApiUtil.getPayList()).isEmpty());
    }

    @Test
    public void chooseIntentionAndSwitchRecruitingOff() {
        RecruitmentSetActivity a = open(RecruitmentSetActivity.class, "update");
        RecyclerView rv = a.findViewById(R.id.page1_tf1);
        assertEquals("UI设计", Host.chip(a, R.id.page1_tf1, 1));
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Host.until(() -> "UI设计".equals(send(ApiUtil.getMyInfo()).getPositionName()));
        a.sbOpen.performClick();
        Host.until(() -> send(ApiUtil.getMyInfo()).getRecruitStatus() == 0);
    }

    @Test
    public void leavingWithoutIntentionIsRefused() {
        login("13700008888");
        RecruitmentSetActivity a = open(RecruitmentSetActivity.class, "bind");
        a.onBackPressed();
        assertEquals("请选择招聘意向", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void chooseAnIndustry() {
        CategoryChooseActivity a = Robolectric.buildActivity(CategoryChooseActivity.class, new Intent(Host.context(), CategoryChooseActivity.class)
                .putExtra("intent_type", "PersonalDataActivity").putExtra("person_industry_category", "")).setup().get();
        a.tfType.getChildAt(1).performClick();
        a.titleBar.getRightView().performClick();
        assertEquals(5004, shadowOf(a).getResultCode());
        DicBean.DictionaryVosBean.CategoryBean c = (DicBean.DictionaryVosBean.CategoryBean) shadowOf(a).getResultIntent().getSerializableExtra("category_info");
        assertEquals(send(ApiUtil.getAllDic(0)).getDictionaryVos().getCategory().get(1).getDicValue(), c.getDicValue());
    }
}
