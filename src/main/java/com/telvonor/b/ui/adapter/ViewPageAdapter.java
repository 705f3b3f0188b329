/*
 * Pages through a fixed list of ready-made views. Each view is added to the pager container when
 * the pager instantiates its page and removed when the page is destroyed. Tab titles are optional.
 */
package com.telvonor.b.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPageAdapter extends PagerAdapter {

    private List<? extends View> viewGroupList;
    private String[] titles;

    public ViewPageAdapter(List<? extends View> views) {
        this.viewGroupList = views;
    }

    public void setPageTitleWithTab(String[] titles) {
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when their count equals the page count; with 3 views and 2 titles
        // the base class result, null, is returned.
        if (titles != null && titles.length == getCount()) {
            return titles[position];
        }
        return super.getPageTitle(position);
    }

    @Override
    public int getCount() {
        return viewGroupList == null ? 0 : viewGroupList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the view itself, so checking for the same
        // object is enough.
        return view == o;
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = viewGroupList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
