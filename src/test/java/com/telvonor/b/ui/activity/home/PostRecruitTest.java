package com.telvonor.b.ui.activity.home;

import static com.telvonor.b.Host.chip;
import static com.telvonor.b.Host.click;
import static com.telvonor.b.Host.login;
import static com.telvonor.b.Host.send;
import static com.telvonor.b.Host.type;

import static com.telvonor.b.ui.activity.my.RecruitManageTest.open;
import static com.telvonor.b.ui.activity.my.RecruitManageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.ui.activity.my.MyListActivity;
import com.telvonor.b.ui.activity.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PostRecruitTest {

    @Before
    public void setUp() {
        Host.start();
        login("13800001001");
    }

    /** Taps the first tag of a tag layout. */
    private static void tag(Activity a, int id) {
        ((ViewGroup) a.findViewById(id)).getChildAt(0).performClick();
    }

    /** Taps the item at the position of a tag list. */
    private static void item(Activity a, int id, int position) {
        RecyclerView rv = a.findViewById(id);
        Host.until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void customTag(Activity a, String text) {
        RecyclerView rv = a.findViewById(R.id.rcv_tags);
        Host.until(() -> rv.getChildCount() > 0);
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.ll_tag_edit).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.et_tag_edit)).setText(text);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
    }

    private static PostRecruitmentActivity standardPage2() {
        PostRecruitmentActivity a = open(PostRecruitmentActivity.class, "HomeFragment");
        assertEquals("电商美工", chip(a, R.id.page1_tf1, 0));
        type(a, R.id.page1_et_title, "电商美工");
        tag(a, R.id.tf_page1_2);
        click(a, R.id.next);
        return a;
    }

    @Test
    public void chooseTheRecruitmentKind() {
        MyListActivity list = open(MyListActivity.class, "MyFragment1");
        list.onRightClick(null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_2).performClick();
        assertEquals(CreateRecruitCustomizedActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void postAStandardJobThenItIsInRecruitManagement() {
        PostRecruitmentActivity a = standardPage2();
        item(a, R.id.rcv_tag_default, 0);
        type(a, R.id.page2_et_desc, "负责店铺详情页");
        click(a, R.id.next);
        tag(a, R.id.page3_tf1);
        tag(a, R.id.page3_tf2);
        tag(a, R.id.page3_tf3);
        click(a, R.id.next);
        tag(a, R.id.page4_tf1);
        click(a, R.id.page4_work_time);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("09:00-18:00", ((TextView) a.findViewById(R.id.page4_work_time)).getText().toString());
        click(a, R.id.next);
        assertEquals("示例服饰有限公司", ((TextView) a.findViewById(R.id.page5_et1)).getText().toString());
        click(a, R.id.next);
        Host.until(a::isFinishing);
        Host.next(a, CreateSuccessActivity.class);
        MyListActivity list = open(MyListActivity.class, "MyFragment1");
        assertEquals("电商美工", ((TextView) row(list, 0, R.id.tv_name)).getText().toString());
        // the first chip of each: the dictionary's texts, not their ids
        assertEquals("3000-5000元/月", ((TextView) row(list, 0, R.id.tv_price)).getText().toString());
        assertEquals("不限 ｜ ", ((TextView) row(list, 0, R.id.tv_1)).getText().toString());
        assertEquals("不限", ((TextView) row(list, 0, R.id.tv_2)).getText().toString());
    }

    @Test
    public void sixthStyleTagIsRefused() {
        PostRecruitmentActivity a = standardPage2();
        customTag(a, "踏实");
        customTag(a, "有创意");
        for (int i = 0; i < 4; i++) {
            item(a, R.id.rcv_tag_default, i);
        }
        assertEquals("最多选择5项", ShadowToast.getTextOfLatestToast());
        assertEquals("（5/5）", ((TextView) a.findViewById(R.id.tv_checked_count)).getText().toString());
    }

    @Test
    public void removingTheLastStyleTagStopsTheNextStep() {
        PostRecruitmentActivity a = standardPage2();
        item(a, R.id.rcv_tag_default, 0);
        type(a, R.id.page2_et_desc, "负责店铺详情页");
        assertTrue(a.findViewById(R.id.next).isEnabled());
        item(a, R.id.rcv_tags, 0); // a chosen tag is removed by tapping it
        assertFalse(a.findViewById(R.id.next).isEnabled());
    }

    @Test
    public void postACustomizedProject() {
        CreateRecruitCustomizedActivity a = open(CreateRecruitCustomizedActivity.class, "HomeFragment");
        type(a, R.id.page1_et_title, "店铺首页改版");
        click(a, R.id.next);
        assertEquals("电商美工", chip(a, R.id.page1_tf1, 0));
        tag(a, R.id.page3_tf1);
        tag(a, R.id.page3_tf3);
        tag(a, R.id.tf_page1_2);
        item(a, R.id.rcv_tag_default, 0);
        click(a, R.id.next);
        type(a, R.id.page3_et_price1, "8");
        type(a, R.id.page3_et_price2, "5");
        type(a, R.id.page3_et_desc, "首页与详情页");
        click(a, R.id.next);
        Host.until(a::isFinishing);
        assertEquals("custom", shadowOf(a).getNextStartedActivity().getStringExtra("type"));
        assertEquals("5000-8000元", send(ApiUtil.getRecruitList()).get(0).getSalaryRange());
    }

    @Test
    public void afterPostingLookOrPostAgain() {
        Intent in = new Intent(Host.context(), CreateSuccessActivity.class).putExtra("intent_type", "r9").putExtra("type", "custom");
        CreateSuccessActivity a = Robolectric.buildActivity(CreateSuccessActivity.class, in).setup().get();
        click(a, R.id.tv_send);
        assertEquals(CreateRecruitCustomizedActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a = Robolectric.buildActivity(CreateSuccessActivity.class, in).setup().get();
        click(a, R.id.tv_look);
        Intent look = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), look.getComponent().getClassName());
        assertEquals("r9", look.getStringExtra("id"));
        assertTrue(a.isFinishing());
    }
}
