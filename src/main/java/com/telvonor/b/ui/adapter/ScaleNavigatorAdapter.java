/*
 * Feeds a MagicIndicator common navigator with one scaling title view per entry in titles, plus a
 * coloured line indicator. A click on a title moves the ViewPager to the page with the same index,
 * so titles and pages must line up one to one.
 */
package com.telvonor.b.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.telvonor.b.R;
import com.telvonor.b.ui.widget.ScaleTransitionPagerTitleView;
import com.telvonor.base.utils.UIUtils;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ScaleNavigatorAdapter extends CommonNavigatorAdapter {
    private final String[] titles;
    private final ViewPager viewPager;

    public ScaleNavigatorAdapter(String[] titles, @NonNull ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Null titles give zero tabs rather than an exception.
        return titles == null ? 0 : titles.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // A new title view is built for each index when the navigator asks; none are cached here.
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(titles[index]);
        // The dimension resource is turned into a size in sp, because setTextSize takes a value in
        // sp.
        simplePagerTitleView.setTextSize(UIUtils.dimenToSp(context, R.dimen.sp_14));
        simplePagerTitleView.setNormalColor(Color.parseColor("#ff4b4b4b"));
        // The selected colour matches the indicator colour set in getIndicator.
        simplePagerTitleView.setSelectedColor(Color.parseColor("#1AA15F"));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index captured when the view was built picks the page, so the title order
                // must match the page order.
                viewPager.setCurrentItem(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        // Different interpolators for the start and end edges make the line stretch and then
        // shrink while the pager scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(1.6f));
        // getDimension returns pixels, already scaled for the screen density.
        indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
        indicator.setColors(Color.parseColor("#1AA15F"));
        return indicator;
    }
}
