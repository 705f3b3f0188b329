package com.telvonor.b.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.b.bean.ResumeBean;

import com.telvonor.b.Host;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.approval.ApprovalTest;
import com.telvonor.b.utils.InfoSaveUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        Host.start();
    }

    @Test
    public void keywordOpensDesignerSearchAndIsRemembered() {
        SearchEditActivity edit = Robolectric.buildActivity(SearchEditActivity.class,
                new Intent().putExtra("intent_type", "index")).setup().get();
        edit.etContent.setText("海报");
        edit.findViewById(R.id.tv_search).performClick();
        SearchDesignerActivity list = Host.next(edit, SearchDesignerActivity.class);
        assertEquals("海报", list.tvContent.getText().toString());
        assertEquals("海报", InfoSaveUtil.getStr(Host.context(), "search_history"));
        Host.until(() -> list.rvResume.getAdapter().getItemCount() > 0);
    }

    @Test
    public void blankKeywordOpensNothing() {
        SearchEditActivity edit = Robolectric.buildActivity(SearchEditActivity.class).setup().get();
        edit.etContent.setText("  ");
        edit.findViewById(R.id.tv_search).performClick();
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void clearingHistoryEmptiesIt() {
        InfoSaveUtil.saveStr(Host.context(), "海报,UI,", "search_history");
        SearchEditActivity edit = Robolectric.buildActivity(SearchEditActivity.class).setup().get();
        assertEquals(2, edit.tfHistoryTags.getChildCount());
        edit.ivDelete.performClick();
        Host.confirm();
        assertEquals(0, edit.tfHistoryTags.getChildCount());
        assertEquals("", InfoSaveUtil.getStr(Host.context(), "search_history"));
    }

    @Test
    public void switchingTabsKeepsTheHistory() {
        InfoSaveUtil.saveStr(Host.context(), "海报,UI,", "search_history");
        SearchEditActivity edit = Robolectric.buildActivity(SearchEditActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) edit.magicIndicator.getNavigator()).getChildAt(0);
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        assertEquals("海报|UI|", ApprovalTest.texts(edit.tfHistoryTags));
    }

    @Test
    public void scrollingToTheEndLoadsMoreDesigners() {
        BackendServer.addDesigners(20); // 21 designers named 小林: a page of 20 and one more
        SearchDesignerActivity list = Robolectric.buildActivity(SearchDesignerActivity.class, new Intent().putExtra("intent_type",
                "SearchEditActivity").putExtra("tab", 0).putExtra("search_str", "小林").putExtra("type", "")).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.rvResume.getAdapter();
        Host.until(() -> adapter.getData().size() == 20);
        list.rvResume.scrollBy(0, 1_000_000);
        Host.until(() -> adapter.getData().size() == 21);
    }

    @Test
    public void experiencePickerReturnsTheChosenItem() {
        SearchDesignerActivity list = Robolectric.buildActivity(SearchDesignerActivity.class, new Intent()
                .putExtra("tab", 0).putExtra("search_str", "").putExtra("type", "")).setup().get();
        list.tvSelect1.performClick();
        TagFlowLayout tags = list.findViewById(R.id.tf_1);
        Host.until(() -> tags.getChildCount() > 1);
        tags.getChildAt(1).performClick();
        list.findViewById(R.id.tv_submit).performClick();
        assertEquals("1-3年", list.tvSelect1.getText().toString());
        assertNull(list.findViewById(R.id.tf_1));
        list.tvSelect1.performClick(); // reopened with the choice ticked, 重置 clears it
        list.findViewById(R.id.tv_cancel).performClick();
        list.findViewById(R.id.tv_submit).performClick();
        assertEquals("经验", list.tvSelect1.getText().toString());
    }

    @Test
    public void categoryChosenWithoutSubTagsDropsTheEarlierOnes() {
        Host.login("13800001001");
        SearchDesignerActivity list = Robolectric.buildActivity(SearchDesignerActivity.class, new Intent()
                .putExtra("tab", 0).putExtra("search_str", "").putExtra("type", "")).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.rvResume.getAdapter();
        list.tvSelect3.performClick();
        ((ViewGroup) list.findViewById(R.id.tf_type)).getChildAt(0).performClick(); // the first category's first sub-tag
        list.findViewById(R.id.tv_submit).performClick();
        Host.until(() -> adapter.getData().size() == 1 && "2001".equals(((ResumeBean) adapter.getData().get(0)).getUserId()));
        list.tvSelect3.performClick();
        RecyclerView categories = list.findViewById(R.id.rv_type);
        Host.layout(categories);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick(); // the next category, no sub-tag
        list.findViewById(R.id.tv_submit).performClick();
        Host.until(() -> adapter.getData().size() == 1 && "2002".equals(((ResumeBean) adapter.getData().get(0)).getUserId()));
    }

    @Test
    public void workTapOpensTheWork() {
        SearchWorkListActivity works = Robolectric.buildActivity(SearchWorkListActivity.class,
                new Intent().putExtra("intent_type", "")).setup().get();
        Host.until(() -> works.rvCommonList.getAdapter().getItemCount() == 4);
        Host.layout(works.rvCommonList);
        works.rvCommonList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(works).getNextStartedActivity();
        assertEquals("work_info", next.getStringExtra("intent_type"));
        assertEquals("w1", next.getStringExtra("id"));
    }

    @Test
    public void unknownKeywordSaysTryAnotherWord() {
        SearchDesignerActivity list = Robolectric.buildActivity(SearchDesignerActivity.class, new Intent()
                .putExtra("tab", 0).putExtra("search_str", "无此人").putExtra("type", "")).setup().get();
        TextView empty = ((BaseQuickAdapter<?, ?>) list.rvResume.getAdapter()).getEmptyView().findViewById(R.id.tv_empty);
        Host.until(() -> "空空如也,换个搜索词试试".equals(empty.getText().toString()));
    }

    @Test
    public void tabbedResultsListTheMatchingDesigner() {
        ActivityController<SearchDesignerListActivity> c = Robolectric.buildActivity(SearchDesignerListActivity.class, new Intent()
                .putExtra("tab", 0).putExtra("search_str", "小林").putExtra("type", "")).setup();
        RecyclerView rv = c.get().findViewById(R.id.rv_designer_list);
        Host.until(() -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1);
        assertEquals("2001", ((ResumeBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getUserId());
        c.recreate(); // as on turning the phone
        // from Home the word is only the hint: the list is not narrowed by it
        RecyclerView all = Robolectric.buildActivity(SearchDesignerListActivity.class, new Intent().putExtra("intent_type", "HomeFragment")
                .putExtra("tab", 0).putExtra("search_str", "小林").putExtra("type", "")).setup().get().findViewById(R.id.rv_designer_list);
        Host.until(() -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 2);
    }
}
