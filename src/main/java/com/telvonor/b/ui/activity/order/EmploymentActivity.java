/*
 * Shows the user's employment records as five swipeable list pages under a tab strip, with one
 * EmploymentListView per status index from 0 to 4. The starting page comes from the intent's
 * "intent_type" extra and is tracked in positionId. positionId also decides when a page reloads:
 * when a different page is selected, once at start, and on each later return to the activity. A
 * dismissible tip bar stays hidden after its first tap because a flag is saved in local storage.
 */
package com.telvonor.b.ui.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.ui.adapter.ViewPageAdapter;
import com.telvonor.b.utils.InfoSaveUtil;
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

public class EmploymentActivity extends BActivity {
    /**
     * Tab labels, whose order must match the status index given to each EmploymentListView in
     * initPageAdapter.
     */
    String[] titles = {"全部", "待付款", "待入职", "已入职", "解雇/申诉"};
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    List<EmploymentListView> pageList;
    @BindView(R.id.ll_tip)
    LinearLayout llTip;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Index of the page currently shown. It is -1 only until initView parses the intent extra, and
     * it must be 0 to 4 once set, or pageList.get throws.
     */
    private int positionId = -1;
    /**
     * False until the first onResume, which follows initView's own refresh, so that the first
     * resume does not load the starting page a second time.
     */
    private boolean hasResumed = false;

    @OnClick({R.id.ll_tip})
    public void onViewClicked() {
        llTip.setVisibility(View.GONE);
        // Any non-empty saved value keeps the tip hidden on later visits, since initView shows it
        // only when the stored string is empty or absent.
        InfoSaveUtil.saveStr(getActivity(), "1", "employment_tip");
    }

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
        setTitle("我的雇佣");
        tvText.setText("2019年12月19日前雇佣的员工请在快聘PC端管理");
        String s = InfoSaveUtil.getStr(getActivity(), "employment_tip");
        llTip.setVisibility(TextUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a number,
        // and the value also has to be a valid page index for initPageAdapter.
        positionId = Integer.parseInt(getIntent().getStringExtra("intent_type"));
        initIndicator();
        initPageAdapter();
    }

    @Override
    protected void initData() {

    }

    /**
     * 滑块
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the five tabs evenly across the width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
                // Tapping a tab changes the pager page, which goes through onPageSelected and so
                // reloads that page if it differs from the current one.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                indicator.setColors(Color.parseColor("#1AA15F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to the pager's scroll and selection, so swiping moves the tab
        // highlight. The tab count comes from titles, not from the adapter.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 内容列表
     */
    private void initPageAdapter() {
        pageList = new ArrayList<>();
        pageList.add(new EmploymentListView(getActivity(), 0));
        pageList.add(new EmploymentListView(getActivity(), 1));
        pageList.add(new EmploymentListView(getActivity(), 2));
        pageList.add(new EmploymentListView(getActivity(), 3));
        pageList.add(new EmploymentListView(getActivity(), 4));
        ViewPageAdapter pageAdapter = new ViewPageAdapter(pageList);
        viewPager.setAdapter(pageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reloads only when the page actually changes, for example from 1 to 3;
                // reselecting the page already in positionId loads nothing.
                if (positionId != position)
                    pageList.get(position).refresh();
                positionId = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // If positionId is 2, onPageSelected(2) sees positionId already equal to 2 and skips the
        // refresh, so the next line loads that page. The explicit call also covers page 0, where
        // the pager reports no change because it already starts there.
        viewPager.setCurrentItem(positionId);
        pageList.get(positionId).refresh();
    }

    @Override
    protected void onResume() {
        // Skips the first resume, because initPageAdapter has just loaded the page. Every later
        // return to the activity reloads the page currently shown.
        if (hasResumed)
            pageList.get(positionId).refresh();
        hasResumed = true;
        super.onResume();
    }
}
