// Stand-in for com.github.Vincent7Wong:EasyNavigation (not served): only the members the app calls.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/** A bottom bar of tabs (icon, title, message count, hint dot) above the selected tab's fragment. */
public class EasyNavigationBar extends LinearLayout {
    private final FrameLayout content;
    private final LinearLayout bar;
    private String[] titles;
    private int[] normalIcons, selectIcons;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private final List<View> tabs = new ArrayList<>();
    private int selected = -1;
    private OnTabClickListener tabClickListener;

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new FrameLayout(context);
        content.setId(generateViewId());
        addView(content, new LayoutParams(-1, 0, 1f));
        bar = new LinearLayout(context);
        bar.setBackgroundColor(0xffffffff);
        addView(bar, new LayoutParams(-1, dp(56)));
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public EasyNavigationBar titleItems(String[] titles) {
        this.titles = titles;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIcons = icons;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIcons = icons;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
        return this;
    }

    /** Returns true to keep the current tab. */
    public interface OnTabClickListener {
        boolean onTabSelectEvent(View view, int position);
    }

    public void build() {
        bar.removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            column.addView(icon, dp(24), dp(24));
            TextView title = new TextView(getContext());
            title.setText(titles[i]);
            title.setTextSize(12);
            column.addView(title);
            tab.addView(column, new FrameLayout.LayoutParams(-1, -1));
            TextView count = new TextView(getContext());
            count.setTextColor(0xffffffff);
            count.setTextSize(10);
            count.setGravity(Gravity.CENTER);
            count.setBackground(red(GradientDrawable.RECTANGLE));
            count.setMinWidth(dp(16));
            count.setVisibility(GONE);
            tab.addView(count, new FrameLayout.LayoutParams(-2, dp(16), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            count.setTranslationX(dp(14));
            View dot = new View(getContext());
            dot.setBackground(red(GradientDrawable.OVAL));
            dot.setVisibility(GONE);
            tab.addView(dot, new FrameLayout.LayoutParams(dp(8), dp(8), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            dot.setTranslationX(dp(12));
            final int position = i;
            tab.setOnClickListener(v -> {
                if (tabClickListener == null || !tabClickListener.onTabSelectEvent(v, position)) selectTab(position);
            });
            bar.addView(tab, new LayoutParams(0, -1, 1f));
            tabs.add(tab);
        }
        selected = -1;
        selectTab(0);
    }

    private static GradientDrawable red(int shape) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(shape);
        d.setCornerRadius(100);
        d.setColor(0xffff3b30);
        return d;
    }

    /** Shows the tab's fragment, hiding the one shown before. */
    public void selectTab(int position) {
        if (position == selected) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout column = (LinearLayout) ((FrameLayout) tabs.get(i)).getChildAt(0);
            ((ImageView) column.getChildAt(0)).setImageResource(i == position ? selectIcons[i] : normalIcons[i]);
            ((TextView) column.getChildAt(1)).setTextColor(i == position ? 0xff333333 : 0xff666666);
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) transaction.add(content.getId(), fragment);
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
        selected = position;
    }

    /** The unread count on a tab; none shown at 0. */
    public void setMsgPointCount(int position, int count) {
        TextView view = (TextView) ((FrameLayout) tabs.get(position)).getChildAt(1);
        view.setText(count > 99 ? "99+" : String.valueOf(count));
        view.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    public void clearMsgPoint(int position) {
        setMsgPointCount(position, 0);
    }

    /** A plain red dot on a tab. */
    public void setHintPoint(int position, boolean visible) {
        ((FrameLayout) tabs.get(position)).getChildAt(2).setVisibility(visible ? VISIBLE : GONE);
    }
}
