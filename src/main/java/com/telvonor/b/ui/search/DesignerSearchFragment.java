/*
 * Shows a paged list of designer résumés for one search string, narrowed by three drop-down filter
 * tabs for experience, monthly salary and category. Each tab opens its own dialog over the filter
 * bar and closes the other two. A selection writes or removes keys in the shared request map
 * loadMap, relabels the tab and reloads from page one. getResumeList sends that map with the
 * search text, page number and page size, and setData replaces or appends rows and moves the page
 * forward. A load counter drops responses from superseded refreshes, and tapping a row, a work
 * thumbnail or the works count opens a résumé or work detail screen.
 */
package com.telvonor.b.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.bean.ResumeBean;
import com.telvonor.b.common.BLazyFragment;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.web.ResumeDetailsActivity;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.ui.dialog.ClassificationDialog;
import com.telvonor.b.ui.dialog.ExperienceTimeDialog;
import com.telvonor.b.ui.dialog.SalaryListDialog;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.utils.Constants;
import com.telvonor.base.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class DesignerSearchFragment extends BLazyFragment<SearchDesignerActivity> {
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    /**
     * Anchor view passed to all three filter dialogs when they are created, so they appear
     * relative to the filter bar.
     */
    @BindView(R.id.ll_view)
    FrameLayout llview;
    // 设计师简历数据
    @BindView(R.id.rv_designer_list)
    RecyclerView rvResume;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    private BaseQuickAdapter<ResumeBean, BaseViewHolder> mResumeAdapter;
    private List<ResumeBean> mResumeList;
    /**
     * Next page number to request; reset to 1 by every refresh or filter change and incremented in
     * setData after each successful response.
     */
    private int mPage = 1;
    /**
     * Generation counter for list loads; only type 1 (refresh) loads increment it, so any callback
     * carrying an older value is ignored.
     */
    private int mLoadId;
    /**
     * Request parameters shared by every call to getResumeList; filter keys persist here between
     * calls until a selection or reset removes them.
     */
    private HashMap<String, Object> loadMap;
    /**
     * Dialogs are created lazily on first open and reused afterwards; resetSelection sets them
     * back to null so they are rebuilt.
     */
    private ExperienceTimeDialog timeDialog;
    private SalaryListDialog salaryDialog;
    private ClassificationDialog classDialog;
    private String searchStr;
    /**
     * Category name passed in from the caller; when it is non-empty, initData preselects it on the
     * third tab.
     */
    private String select3Type;

    public DesignerSearchFragment() {
        // Created here rather than at the declaration so the two-argument constructor, which
        // chains to this one, gets the map too.
        loadMap = new HashMap<>();
    }

    /**
     * Carries its inputs in the arguments Bundle, not in fields, and initData reads them back from
     * there.
     */
    public DesignerSearchFragment(String searchStr, String select3Type) {
        this();
        Bundle args = new Bundle();
        args.putString("search_str", searchStr);
        args.putString("type", select3Type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_designer_search;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initData() {
        // Requires arguments holding non-null "search_str" and "type" values, as the two-argument
        // constructor sets them; select3Type is dereferenced right away.
        searchStr = getArguments().getString("search_str");
        select3Type = getArguments().getString("type");
        if (!select3Type.isEmpty()) {
            setTabText(tvSelect3, "分类", select3Type);
            // Sends the preselected category as its number through changeInt, so the first request
            // is already filtered.
            loadMap.put("purposeCategory", changeInt(select3Type));
        }
        initResumeAdapter();
        // Pushes the refresh spinner's resting position down by dp_100, presumably so it shows
        // below the filter bar.
        swipeRefreshLayout.setProgressViewEndTarget(false, (int) getResources().getDimension(R.dimen.dp_100));
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        // Shows the spinner before the first loadData, which mPage and load-more setup depend on,
        // so the initial load looks like a pull-to-refresh.
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    private int changeInt(String name) {
        // Maps the three known category names to 1, 2 and 3; any other name, including one the
        // dialog might return, yields -1.
        return "电商美工".equals(name) ? 1 : ("UI设计".equals(name) ? 2 : ("平面广告".equals(name) ? 3 : -1));
    }

    /**
     * Colours the tab neutral (cl_333) when it still shows its default label type, and accent
     * colour when a filter value is shown instead.
     */
    private void setTc(TextView tvSelect1, String type) {
        tvSelect1.setTextColor(getResources().getColor(tvSelect1.getText().toString().equals(type) ? R.color.cl_333 : R.color.colorAccent));
    }

    @OnClick({R.id.tv_select1, R.id.tv_select2, R.id.tv_select3})
    public void onViewClicked(View view) {
        // Each tab toggles its dialog: a tap while it is showing dismisses it and restores the
        // closed arrow and colour, otherwise the matching show method opens it.
        switch (view.getId()) {
            case R.id.tv_select1:
                if (timeDialog != null && timeDialog.isShowing()) {
                    timeDialog.dismiss();
                    setIcon(tvSelect1, false);
                    setTc(tvSelect1, "经验");
                } else {
                    showSelectionDialog();
                }
                break;
            case R.id.tv_select2:
                if (salaryDialog != null && salaryDialog.isShowing()) {
                    salaryDialog.dismiss();
                    setIcon(tvSelect2, false);
                    setTc(tvSelect2, "月薪");
                } else {
                    showSalaryDialog();
                }
                break;
            case R.id.tv_select3:
                if (classDialog != null && classDialog.isShowing()) {
                    classDialog.dismiss();
                    setIcon(tvSelect3, false);
                    setTc(tvSelect3, "分类");
                } else {
                    showClassDialog();
                }
                break;
        }
    }

    /**
     * type names the dialog to keep open: 1 keeps the salary dialog, 2 the experience dialog, 3
     * the category dialog; every other showing dialog is dismissed.
     */
    private void dismissOther(int type) {
        if (type != 1) if (salaryDialog != null && salaryDialog.isShowing()) salaryDialog.dismiss();
        if (type != 2) if (timeDialog != null && timeDialog.isShowing()) timeDialog.dismiss();
        if (type != 3) if (classDialog != null && classDialog.isShowing()) classDialog.dismiss();
    }

    private void showSelectionDialog() {
        dismissOther(2);
        if (timeDialog == null) {
            timeDialog = new ExperienceTimeDialog(mActivity, llview);
            timeDialog.setOnSelectionListener(new ExperienceTimeDialog.OnSelectionListener() {
                @Override
                public void onSelection(int[] arrs, String text) {
                    // A filter change always restarts at page one; getResumeList(1) then bumps
                    // mLoadId so a pending older load is ignored.
                    mPage = 1;
                    if (arrs != null) {
                        // A null array means the user picked the unrestricted option, so the key
                        // is removed and the server applies no experience filter.
                        loadMap.put("workYears", arrs);
                    } else {
                        loadMap.remove("workYears");
                    }
                    setTabText(tvSelect1, "经验", text);
                    setIcon(tvSelect1, false);
                    getResumeList(1);
                }

                @Override
                public void close() {
                    setIcon(tvSelect1, false);
                }
            });
        }
        // updateSelect receives the tab's current label so the dialog can mark the matching option
        // after it is shown.
        timeDialog.show(false);
        timeDialog.updateSelect(tvSelect1.getText().toString());
        setIcon(tvSelect1, true);
    }

    private void showSalaryDialog() {
        dismissOther(1);
        if (salaryDialog == null) {
            salaryDialog = new SalaryListDialog(mActivity, llview);
            salaryDialog.setOnSelectionListener(new SalaryListDialog.OnSelectionListener() {
                @Override
                public void onSelection(String value, String salaryText) {
                    mPage = 1;
                    // An empty value means no salary limit, so both bounds are removed. Otherwise
                    // the bounds come from the display text, not from value.
                    if (!TextUtils.isEmpty(value)) {
                        // Parses the text before "元": for a text such as "5000-8000元", s is
                        // "5000-8000", giving min 5000 and max 8000; a single number such as
                        // "3000元" gives min 3000 and leaves max at -1. The text must start with
                        // digits, or parseInt throws.
                        String s = salaryText.split("元")[0];
                        int max = -1;
                        int min;
                        if (s.contains("-")) {
                            String[] split = s.split("-");
                            max = Integer.parseInt(split[1]);
                            min = Integer.parseInt(split[0]);
                        } else {
                            min = Integer.parseInt(s);
                        }
                        loadMap.put("maxSalary", max);
                        loadMap.put("minSalary", min);
                    } else {
                        loadMap.remove("maxSalary");
                        loadMap.remove("minSalary");
                    }
                    setTabText(tvSelect2, "月薪", salaryText);
                    setIcon(tvSelect2, false);
                    getResumeList(1);
                }

                @Override
                public void close() {
                    setIcon(tvSelect2, false);
                }
            });
        }
        salaryDialog.show(false);
        salaryDialog.updateSelect(tvSelect2.getText().toString());
        setIcon(tvSelect2, true);
    }

    private void showClassDialog() {
        dismissOther(3);
        if (classDialog == null) {
            classDialog = new ClassificationDialog(mActivity, llview);
            // pc is the purpose category number and sc the optional skill category; each key is
            // set or removed on its own, so a pc of 0 or less clears the purpose filter even when
            // a skill is chosen.
            classDialog.setOnSelectionListener((pc, sc, selectName) -> {
                mPage = 1;
                if (sc != null) {
                    loadMap.put("skillCategory", sc);}
                else {
                    loadMap.remove("skillCategory");}
                if (pc > 0) {
                    loadMap.put("purposeCategory", pc);}
                else {
                    loadMap.remove("purposeCategory");}
                setTabText(tvSelect3, "分类", selectName);
                setIcon(tvSelect3, false);
                getResumeList(1);
            });
        }
        // Unlike the other two dialogs, the current tab text is not passed back to this dialog
        // before showing.
        classDialog.show(false);
        setIcon(tvSelect3, true);
    }

    private void setTabText(TextView tvSelect, String text, String change) {
        if (tvSelect == null) return;
        // change must be non-null. An empty change restores the default label in neutral colour,
        // while any other value replaces the label in accent colour.
        int color = !change.isEmpty() ? R.color.colorAccent : R.color.cl_333;
        tvSelect.setTextColor(getResources().getColor(color));
        tvSelect.setText(!change.isEmpty() ? change : text);
    }

    /**
     * 箭头icon
     */
    private void setIcon(TextView tvSelect, boolean isShow) {
        // The green retract arrow marks the tab whose dialog is open and the grey expand arrow a
        // closed tab.
        int res = isShow ? R.drawable.icon_retract_screen_green_16 : R.drawable.icon_more_screen_gray_16;
        tvSelect.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(res), null);
    }


    /*********************(●—●)分割线———设计师简历数据（●—●)*************************/
    private void loadData() {
        mPage = 1;
        // Load-more stays disabled while a refresh is running, so a bottom-of-list request cannot
        // interleave with it; onSuccessful re-enables it for type 1 loads.
        mResumeAdapter.setEnableLoadMore(false);
        getResumeList(1);
    }

    /**
     * 简历数据
     */
    private void getResumeList(int type) {
        // type 1 means refresh from mPage (set to 1 by callers) and type 0 means load more. Only a
        // refresh starts a new generation, so a load-more started earlier is discarded once a
        // refresh begins.
        if (type == 1) mLoadId++;
        final int loadId = mLoadId;
        // Search text and paging are rewritten into loadMap on every call, while filter keys
        // remain as the dialogs left them.
        loadMap.put("searchInfo", searchStr);
        loadMap.put("pageNum", mPage);
        loadMap.put("pageSize", Constants.PAGE_SIZE);
        ApiUtil.getDesignerList(loadMap).enqueue(new BSaveCallBack<BaseBean<CommonList<ResumeBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<ResumeBean>> response) {
                // Drops the result when a newer refresh has started since this request was sent,
                // so stale pages never overwrite the list.
                if (loadId != mLoadId) return;
                boolean isRefresh = true;
                if (type == 1) {
                    mResumeAdapter.setEnableLoadMore(true);
                } else {
                    isRefresh = false;
                }
                // isRefresh is true for type 1, so the list is replaced, and false for type 0, so
                // the page is appended.
                setData(isRefresh, response.getresult());
            }

            @Override
            public void onComplete() {
                // Stale callbacks leave the spinner alone, since the newer load will stop it.
                if (loadId != mLoadId) return;
                swipeRefreshLayout.setRefreshing(false);
                // After a successful load-more, setData has already ended the loading state, so
                // isLoading() is still true only when no success arrived; that case is marked
                // failed so the user can retry.
                if (type == 0 && mResumeAdapter.isLoading()) {
                    mResumeAdapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(boolean isRefresh, CommonList<ResumeBean> data) {
        // Advanced on every applied response, so after page 1 loads the next load-more asks for
        // page 2.
        mPage++;
        final List<ResumeBean> list = data.getList();
        final int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A refresh replaces the data even with an empty or null list, which lets the empty
            // view appear; a load-more with zero items adds nothing.
            mResumeAdapter.setNewData(list);
        } else {
            if (size > 0) {
                mResumeAdapter.addData(list);
            }
        }
        // More pages are expected only if this page came back full and the server did not flag it
        // as last; e.g. with a page size of 10, seven items or an isLastPage flag end load-more.
        if (size >= data.getPageSize() && !data.isIsLastPage()) {
            mResumeAdapter.loadMoreComplete();
        } else {
            mResumeAdapter.loadMoreEnd();
        }
    }

    private void initResumeAdapter() {
        mResumeList = new ArrayList<>();
        rvResume.setLayoutManager(new LinearLayoutManager(getActivity()));
        // mResumeList is handed to the adapter as its initial backing list, before any data has
        // loaded.
        mResumeAdapter = new BaseQuickAdapter<ResumeBean, BaseViewHolder>(R.layout.item_rv_index_resume, mResumeList) {
            @Override
            protected void convert(BaseViewHolder helper, ResumeBean item) {
                setAdapterItemData(helper, item);
            }
        };
        // Reaching the list bottom loads the next page as type 0, which appends rather than
        // replaces.
        mResumeAdapter.setOnLoadMoreListener(() -> getResumeList(0));
        mResumeAdapter.bindToRecyclerView(rvResume);
        // The empty view is set after bindToRecyclerView because the adapter inflates a
        // layout-resource empty view against its attached RecyclerView.
        mResumeAdapter.setEmptyView(R.layout.view_empty);
        View emptyView = mResumeAdapter.getEmptyView();
        // The empty view's button clears every active filter and searches again.
        emptyView.findViewById(R.id.btn_empty).setOnClickListener(view -> {
            resetSelection();

        });
        mResumeAdapter.setOnItemClickListener((adapter, view, position) ->
                startWeb(0, mResumeAdapter.getItem(position), null));
        // Child clicks come only from the views registered with addOnClickListener in
        // setAdapterItemData.
        mResumeAdapter.setOnItemChildClickListener((adapter, view, position) -> setItemClick(position, view));
    }


    private void resetSelection() {
        // Each tab is reset only when it no longer shows its default label, clearing the related
        // request keys along with the text.
        if (!"经验".equals(tvSelect1.getText().toString())) {
            loadMap.remove("workYears");
            setTabText(tvSelect1, "经验", "");
        }
        if (!"月薪".equals(tvSelect2.getText().toString())) {
            loadMap.remove("maxSalary");
            loadMap.remove("minSalary");
            setTabText(tvSelect2, "月薪", "");
        }
        if (!"类别".equals(tvSelect3.getText().toString())) {
            loadMap.remove("purposeCategory");
            if (loadMap.containsKey("skillCategory")) {
                loadMap.remove("skillCategory");
            }
            setTabText(tvSelect3, "类别", "");
        }
        // Dropping the dialogs discards their kept selection state; the next tap builds a fresh
        // dialog with nothing selected.
        salaryDialog = null;
        timeDialog = null;
        classDialog = null;
        mPage = 1;
        getResumeList(1);
    }

    private void setItemClick(int position, View view) {
        ResumeBean resumeBean = mResumeAdapter.getItem(position);
        switch (view.getId()) {
            // The three work layouts (one, two, three or more works) use separate view ids, so ids
            // in the same position all map to the same work index: first, second or third.
            case R.id.list_1:
            case R.id.fr_2_1:
            case R.id.fr_3_1:
                startWeb(0, resumeBean, resumeBean.getDesignerWorksVos().get(0));
                break;
            case R.id.fr_2_2:
            case R.id.fr_3_2:
                startWeb(0, resumeBean, resumeBean.getDesignerWorksVos().get(1));
                break;
            case R.id.fr_3_3:
                startWeb(0, resumeBean, resumeBean.getDesignerWorksVos().get(2));
                break;
            // The "view all works" text opens the résumé screen with type 1, which differs from
            // the row tap's type 0.
            case R.id.tv_count:
                startWeb(1, resumeBean, null);
                break;
        }
    }

    private void setAdapterItemData(BaseViewHolder helper, ResumeBean item) {
        final Context context = helper.itemView.getContext();
        ImageUtils.loadCircleImage(context, helper.getView(R.id.iv_head), item.getAvatar());
        // A missing position list is treated as empty, which hides both title and skill rows
        // below.
        final List<ResumeBean.JobseekerPurposePositionVoBean> positionBeanList = item.getJobseekerPurposePositionVo() == null ? new ArrayList<>() : item.getJobseekerPurposePositionVo();
        if (positionBeanList.size() == 1) {
            helper.setText(R.id.tv_title_1, positionBeanList.get(0).getPurposePositionString())
                    .setText(R.id.tv_tag1, positionBeanList.get(0).getMySkilled());
        } else if (positionBeanList.size() > 1) {
            helper.setText(R.id.tv_title_1, positionBeanList.get(0).getPurposePositionString())
                    .setText(R.id.tv_title_2, positionBeanList.get(1).getPurposePositionString())
                    .setText(R.id.tv_tag1, positionBeanList.get(0).getMySkilled())
                    .setText(R.id.tv_tag2, positionBeanList.get(1).getMySkilled());
        }
        // setGone(id, visible) shows a view when the flag is true; at most two purpose positions
        // are displayed, with their divider views view1 and view2.
        helper.setGone(R.id.tv_title_1, positionBeanList.size() > 0);
        helper.setGone(R.id.tv_tag1, positionBeanList.size() > 0);
        helper.setGone(R.id.tv_title_2, positionBeanList.size() > 1);
        helper.setGone(R.id.tv_tag2, positionBeanList.size() > 1);
        helper.setGone(R.id.view1, positionBeanList.size() > 0);
        helper.setGone(R.id.view2, positionBeanList.size() > 1);
        // The works list is used without a null check, so each résumé must carry a list, even if
        // empty.
        final List<ResumeBean.DesignerWorksVosBean> workList = item.getDesignerWorksVos();
        helper.setText(R.id.tv_count, "查看全部" + item.getDesignerWorksCount() + "个作品");
        // One of three layouts is shown by work count: list_1 for one work, list_2 for two, and
        // list_3 for three or more, where only the first three are drawn; list_0 wraps them and
        // hides when there are none.
        helper.setGone(R.id.list_0, workList.size() > 0);
        helper.setGone(R.id.list_1, workList.size() == 1);
        helper.setGone(R.id.list_2, workList.size() == 2);
        helper.setGone(R.id.list_3, workList.size() > 2);
        if (workList.size() == 1) { // 一个作品,全部展示
            helper.setText(R.id.iv_title_1, workList.get(0).getTitle());
            ImageUtils.loadRadiusImage(context, helper.getView(R.id.iv_list_1), workList.get(0).getCoverUrl(),
                    10, R.drawable.img_loadingplaceholder_banner);
        } else if (workList.size() == 2) {
            helper.setText(R.id.iv_title_2_1, workList.get(0).getTitle())
                    .setText(R.id.iv_title_2_2, workList.get(1).getTitle());
            ImageUtils.loadRadiusImage(getActivity(), helper.getView(R.id.iv_list_2_1), workList.get(0).getCoverUrl(),
                    10, R.drawable.img_loadingplaceholder_banner);
            ImageUtils.loadRadiusImage(context, helper.getView(R.id.iv_list_2_2), workList.get(1).getCoverUrl(),
                    10, R.drawable.img_loadingplaceholder_banner);
        } else if (workList.size() > 2) {
            helper.setText(R.id.iv_title_3_1, workList.get(0).getTitle())
                    .setText(R.id.iv_title_3_2, workList.get(1).getTitle())
                    .setText(R.id.iv_title_3_3, workList.get(2).getTitle());
            ImageUtils.loadRadiusImage(context, helper.getView(R.id.iv_list_3_1), workList.get(0).getCoverUrl(),
                    10, R.drawable.img_loadingplaceholder_banner);
            ImageUtils.loadRadiusImage(context, helper.getView(R.id.iv_list_3_2), workList.get(1).getCoverUrl(),
                    10, R.drawable.img_loadingplaceholder_banner);
            ImageUtils.loadRadiusImage(context, helper.getView(R.id.iv_list_3_3), workList.get(2).getCoverUrl(),
                    10, R.drawable.img_loadingplaceholder_banner);
        }
        final String tags = item.getTags();
        // tags holds comma-separated labels, of which only the first two are shown; e.g. "a,b,c"
        // shows "a" and "b", and "a" alone shows only tv_tag3.
        if (tags == null) {
            helper.setGone(R.id.tv_tag3, false);
            helper.setGone(R.id.tv_tag4, false);
        } else if (tags.contains(",")) {
            final String[] split = tags.split(",");
            if (split.length > 1) {
                helper.setText(R.id.tv_tag3, split[0])
                        .setText(R.id.tv_tag4, split[1]);
            } else if (split.length > 0) {
                helper.setText(R.id.tv_tag3, split[0]);
            }
            helper.setGone(R.id.tv_tag3, split.length > 0);
            helper.setGone(R.id.tv_tag4, split.length > 1);
        } else {
            helper.setText(R.id.tv_tag3, tags);
            helper.setGone(R.id.tv_tag3, true);
            helper.setGone(R.id.tv_tag4, false);
        }
        int imageId;
        // Maps level keys 1 to 5 to the d, c, b, a and s level badges; any other key falls back to
        // the a badge.
        switch (item.getLevelKey()) {
            case 1: {
                imageId = R.drawable.img_level_d;
                break;
            }
            case 2: {
                imageId = R.drawable.img_level_c;
                break;
            }
            case 3: {
                imageId = R.drawable.img_level_b;
                break;
            }
            case 4: {
                imageId = R.drawable.img_level_a;
                break;
            }
            case 5: {
                imageId = R.drawable.img_level_s;
                break;
            }
            default:
                imageId = R.drawable.img_level_a;
                break;
        }
        // activityType is a boxed value that may be null, so it is compared only after the null
        // check; type 1 marks a discounted résumé.
        final boolean isDiscount = item.getActivityType() != null && item.getActivityType() == 1;

        // Work years under one show the under-one-year label, otherwise the year count; e.g. 3
        // becomes "3年经验".
        String workYearStr = item.getWorkYears() < 1 ? "1年以下经验" : item.getWorkYears() + "年经验";
        helper.setText(R.id.tv_name, item.getAlias())
                .setText(R.id.tv_price, item.getExpectedSalary())
                .setImageResource(R.id.iv_dj, imageId)
                .setText(R.id.tv_title_3, workYearStr)
                .addOnClickListener(R.id.list_1)
                .addOnClickListener(R.id.fr_2_1)
                .addOnClickListener(R.id.fr_2_2)
                .addOnClickListener(R.id.fr_3_1)
                .addOnClickListener(R.id.fr_3_2)
                .addOnClickListener(R.id.fr_3_3)
                .addOnClickListener(R.id.tv_count)
                .setVisible(R.id.iv_four_tag, isDiscount)
                .setVisible(R.id.tv_discount_price, isDiscount);
        // The discount badge is shown whenever isDiscount holds, but the discount text is filled
        // in only when an amount is present.
        if (isDiscount && item.getDiscountSalary() != null) {
            helper.setText(R.id.tv_discount_price, "直降 " + item.getDiscountSalary() + "元");
        }
    }

    private void startWeb(int type, ResumeBean item, ResumeBean.DesignerWorksVosBean work) {
        Intent intent = new Intent();
        // With a work, the work detail page opens by work id and carries the designer alias;
        // without one, the résumé screen opens by user id, passing type along (0 for a row tap, 1
        // for the works count).
        if (work != null) {
            intent.putExtra("intent_type", "work_info");
            intent.putExtra("id", work.getId());
            intent.putExtra("name", item.getAlias());
            // Objects.requireNonNull throws when the fragment is no longer attached to an
            // activity, instead of building an Intent with a null context.
            intent.setClass(Objects.requireNonNull(getActivity()), WebActivity.class);
        } else {
            intent.putExtra("intent_type", "resume_info");
            intent.putExtra("id", item.getUserId());
            intent.putExtra("type", type);
            intent.setClass(Objects.requireNonNull(getActivity()), ResumeDetailsActivity.class);
        }
        startActivity(intent);
    }
}
