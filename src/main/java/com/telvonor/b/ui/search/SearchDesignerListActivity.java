/*
 * Shows search results in two tabs after a search term has been chosen. initData reads the
 * starting tab, the caller tag, the search text and a type from the intent extras and shows the
 * text in the search box. It then builds the tabs, so those fields must be filled before initTab
 * runs. Tapping the search box either moves on to SearchEditActivity or finishes, depending on the
 * caller tag.
 */
package com.telvonor.b.ui.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;

import java.util.ArrayList;

public class SearchDesignerListActivity extends BActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ct_search)
    CommonTabLayout ctSearch;
    @BindView(R.id.fl_search)
    FrameLayout flSearch;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Filled from intent extras in initData; checkId defaults to 0, the first tab, when "tab" is
     * absent.
     */
    int checkId;
    String intentType;
    String searchStr;
    String select3Type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        if (getIntent() != null) {
            checkId = getIntent().getIntExtra("tab", 0);
            intentType = getIntent().getStringExtra("intent_type");
            searchStr = getIntent().getStringExtra("search_str");
            select3Type = getIntent().getStringExtra("type");
        }
        // When the caller is HomeFragment, the text is shown only as a hint and searchStr is
        // emptied, so DesignerSearchFragment receives an empty search string. Otherwise the text
        // is shown as real input and passed on unchanged.
        if ("HomeFragment".equals(intentType)) {
            tvContent.setHint(searchStr);
            searchStr = "";
        } else {
            tvContent.setText(searchStr);
        }
        initTab();


    }

    private void initTab() {
        // Titles and fragments are paired by position: the first title goes with
        // DesignerSearchFragment and the second with CustomerServiceFragment.
        mTabEntities.add(new TabEntity("设计师"));
        mTabEntities.add(new TabEntity("设计作品"));


        mFragments.add(new DesignerSearchFragment(searchStr,select3Type));
        mFragments.add(new CustomerServiceFragment());

        // The tab layout swaps these fragments inside the fl_search container as the tabs change.
        ctSearch.setTabData(mTabEntities, this, R.id.fl_search, mFragments);
        ctSearch.setCurrentTab(checkId);
    }


    @OnClick({R.id.tv_back, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_content:
                if ("HomeFragment".equals(intentType)) {
                    forwardFinish(SearchEditActivity.class, "list");
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Tab entry carrying only a title; both icon getters return 0.
     */
    class TabEntity implements CustomTabEntity {
        private String name;

        public TabEntity(String name) {
            this.name = name;
        }

        @Override
        public String getTabTitle() {
            return name;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
