package com.telvonor.b.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Activity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        Host.start();
        MainActivity.start(Host.context(), new Intent());
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        list = main.findViewById(R.id.rcv_resume);
        // header + the 2 active designers of the seed + the search footer
        Host.until(() -> list.getAdapter().getItemCount() == 4);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
    }

    private View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void designerCardOpensTheResume() {
        row(1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("resume_info", next.getStringExtra("intent_type"));
        assertEquals("2001", next.getStringExtra("id"));
    }

    @Test
    public void categoryShortcutSearchesThatCategory() {
        row(0).findViewById(R.id.iv_home_tab2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("UI设计", next.getStringExtra("type"));
        assertEquals("HomeFragment", next.getStringExtra("intent_type"));
    }

    @Test
    public void bannerOpensItsPage() {
        ViewGroup pager = (ViewGroup) ((ViewGroup) row(0).findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("intent_type").endsWith("files/banner.html"));
    }

    @Test
    public void footerOpensSearchEntry() {
        ((ViewGroup) row(3)).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchEditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("index", next.getStringExtra("intent_type"));
    }

    @Test
    public void discoveryTabLoadsItsPageWithTheBridge() {
        ((MainActivity) main).selectTab(4);
        Host.until(() -> main.findViewById(R.id.wv_web_view) != null);
        ShadowWebView web = shadowOf((WebView) main.findViewById(R.id.wv_web_view));
        assertEquals("https://app.example/static/webApp/Discovery_b.html", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("android") instanceof JsInterNext);
    }
}
