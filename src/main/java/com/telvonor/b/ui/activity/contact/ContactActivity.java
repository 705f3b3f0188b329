/*
 * Contacts screen with three tabbed friend lists: a MagicIndicator tab strip is bound to a
 * ViewPager that holds three FriendListView pages. Pages load lazily through
 * ApiUtil.getFriendList, using the page index as the argument: the first page loads during setup,
 * and the others load the first time they are selected. A per-page flag records successful loads,
 * so revisiting a page does not fetch it again, while a page whose request has not yet succeeded
 * is requested again on its next selection.
 */
package com.telvonor.b.ui.activity.contact;

import android.content.Context;
import android.graphics.Color;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.bean.FriendBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.adapter.ViewPageAdapter;
import com.telvonor.base.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ContactActivity extends BActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    List<FriendListView> pageList;
    /**
     * The tab labels' order and count must match the three pages and the three flags, because the
     * same index addresses all of them.
     */
    String[] titles = new String[]{"在职员工", "历史员工","我的星标"};
    /**
     * A flag is set only in onSuccessful, so a page stays eligible for reload until a request for
     * it succeeds.
     */
    private boolean[] pageHasData = {false, false, false};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        initIndicator();
        initPageAdapter();
    }

    @Override
    protected void initData() {

    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(UIUtils.dimenToSp(context, R.dimen.sp_14));
                simplePagerTitleView.setNormalColor(Color.parseColor("#ff4b4b4b"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1AA15F"));
                // Tapping a tab switches the pager directly.
                simplePagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                linePagerIndicator.setColors(Color.parseColor("#1AA15F"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes pager scroll and selection events to the indicator so the underline follows the
        // page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initPageAdapter() {
        pageList = new ArrayList<>();
        pageList.add(new FriendListView(getActivity()));
        pageList.add(new FriendListView(getActivity()));
        pageList.add(new FriendListView(getActivity()));

        ViewPageAdapter viewPageAdapter = new ViewPageAdapter(pageList);
        viewPager.setAdapter(viewPageAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A request is sent only when this page has no successful load yet.
                if (!pageHasData[position]) {
                    onLoadList();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Loads the page shown at start, which has not been selected through the listener.
        onLoadList();
    }

    private void onLoadList() {
        // The index is captured now, so the response fills the page that was current when the
        // request was sent. For example, a request sent from tab 1 still fills page 1 after a
        // swipe to tab 2.
        int currentItem = viewPager.getCurrentItem();
        // A new list is made for each request and handed to the page itself, which keeps this
        // instance afterwards.
        List<FriendBean> data = new ArrayList<>();
        ApiUtil.getFriendList(currentItem).enqueue(new BSaveCallBack<BaseBean<CommonList<FriendBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<FriendBean>> baseBean) {
                data.clear();
                data.addAll(baseBean.getresult().getList());
                pageList.get(currentItem).setData(data);
                pageHasData[currentItem] = true;
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
