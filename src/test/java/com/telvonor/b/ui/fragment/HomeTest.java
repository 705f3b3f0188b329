package com.telvonor.b.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvonor.b.Host;
import com.telvonor.b.MainActivity;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.web.js.JsInterNext;
import com.telvonor.b.ui.search.SearchEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        Host.start();
    }

    private void open() {
        MainActivity.start(Host.context(), new Intent());
        main = Robolectric.buildActivity(MainActivity.class, Host.started(Host.context())).setup().get();
        list = main.findViewById(R.id.rcv_resume);
        // more than the header and the search footer: the designers have come
        Host.until(() -> list.getAdapter().getItemCount() > 2);
        Host.layout(list);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void designerCardOpensTheResume() {
        open();
        row(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("resume_info", next.getStringExtra("intent_type"));
        assertEquals("2001", next.getStringExtra("id"));
    }

    @Test
    public void categoryShortcutSearchesThatCategory() {
        open();
        row(0).findViewById(R.id.iv_home_tab2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("UI设计", next.getStringExtra("type"));
        assertEquals("HomeFragment", next.getStringExtra("intent_type"));
    }

    @Test
    public void bannerOpensItsPage() {
        open();
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0);
        Host.until(() -> pager.getChildCount() > 0); // the activities come in their own answer
        pager.getChildAt(0).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("intent_type").endsWith("files/banner.html"));
    }

    @Test
    public void footerOpensSearchEntry() {
        open();
        // header + the 2 active designers of the seed + the search footer
        ((ViewGroup) row(3)).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("index", next.getStringExtra("intent_type"));
    }

    @Test
    public void discoveryTabLoadsItsPageWithTheBridge() {
        open();
        main.selectTab(4);
        Host.until(() -> main.findViewById(R.id.wv_web_view) != null);
        ShadowWebView web = shadowOf((WebView) main.findViewById(R.id.wv_web_view));
        assertEquals("https://app.example/static/webApp/Discovery_b.html", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("android") instanceof JsInterNext);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        BackendServer.addDesigners(199); // 201 active designers: a page of 200 and one more
        open();
        list.scrollBy(0, 1_000_000);
        Host.until(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 201);
    }

    @Test
    public void dailyPopupOpensItsPageOnceADay() {
        open();
        Host.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog pop = ShadowDialog.getLatestDialog();
        pop.findViewById(R.id.iv).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next.getStringExtra("intent_type").endsWith("files/pop.html"));
        assertTrue(next.getStringExtra("share_url").endsWith("files/pop_share.html"));
        open(); // again the same day: the activities come (the banner shows) but no second pop-up
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0);
        Host.until(() -> pager.getChildCount() > 0);
        assertSame(pop, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tickerShowsTheTrades() {
        open();
        ViewGroup ticker = row(0).findViewById(R.id.xv_t_b);
        Host.until(() -> ticker.getChildCount() == 1);
        assertEquals("\u96c7\u4f63\u4e86\u6c42\u804c\u8005", ((TextView) ticker.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("11天前", ((TextView) ticker.findViewById(R.id.tv_time)).getText().toString());
    }
}
