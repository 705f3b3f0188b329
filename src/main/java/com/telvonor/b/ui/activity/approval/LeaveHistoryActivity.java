/*
 * Shows leave approvals on two pages, pending and history, switched by a tab strip above a
 * ViewPager. initView sets the title, builds one tab per entry in titles, then creates one
 * LeaveListView per page with 0 or 1 and hands them to the pager. positionId tracks the current
 * page; that page's list is refreshed when first shown, whenever the user moves to a different
 * page, and on every resume after the first.
 */
package com.telvonor.b.ui.activity.approval;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.ui.adapter.ViewPageAdapter;
import com.telvonor.base.utils.UIUtils;
import com.telvonor.base.widget.SimplePagerTitleView1;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * @description: 请假历史记录
 */
public class LeaveHistoryActivity extends BActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    /**
     * Pages in tab order; each index matches both titles and the pager position.
     */
    List<LeaveListView> pageList;

    /**
     * getCount follows this array's length, so each label needs a matching page in pageList.
     */
    String[] titles = {"待审批", "历史审批"};

    /**
     * Page last selected; starting at 0 makes the pending page show first.
     */
    private int positionId = 0;
    /**
     * Skips a refresh on the first onResume; each later resume reloads the current page.
     */
    private boolean hasResumed = false;

    @Override
    protected void initView() {
        setTitle("审批");
        initIndicator();
        initPageAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initIndicator() {
        CommonNavigator indicator = new CommonNavigator(getActivity());
        // Adjust mode spreads the two tabs across the full width instead of letting them scroll.
        indicator.setAdjustMode(true);
        indicator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView1 simplePagerTitleView = new SimplePagerTitleView1(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(UIUtils.dimenToSp(context, R.dimen.sp_14));
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff4b4b4b"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1AA15F"));
                // Tapping a tab moves the pager, and ViewPagerHelper.bind keeps the tabs in step
                // when the user swipes.
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float lineHeight = context.getResources().getDimension(R.dimen.dp_2);
                indicator.setLineHeight(lineHeight);
                indicator.setColors(Color.parseColor("#1AA15F"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(indicator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initPageAdapter() {
        pageList = new ArrayList<>();
        pageList.add(new LeaveListView(getActivity(), 0));
        pageList.add(new LeaveListView(getActivity(), 1));

        ViewPageAdapter adapter = new ViewPageAdapter(pageList);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting the position already held does nothing, so only a real page change
                // reloads.
                if (positionId != position) {
                    pageList.get(position).refresh();
                }
                positionId = position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Even if this fires onPageSelected, positionId already equals the position, so the
        // explicit refresh below is what loads the first page.
        viewPager.setCurrentItem(positionId);
        pageList.get(positionId).refresh();
    }

    @Override
    protected void onResume() {
        if (hasResumed)
            pageList.get(positionId).refresh();
        hasResumed = true;
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain magic_indicator, view_pager and tb_title for the bindings to
        // succeed.
        return R.layout.activity_contact;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }
}
