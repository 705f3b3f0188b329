/*
 * Shows a paged, filterable list of designer resumes for a search query. initData reads the query
 * and an optional category from the launching Intent, seeds loadMap, builds the adapter and starts
 * the first load. Three filter tabs open drop-down dialogs anchored on llview; each selection
 * writes keys into loadMap and reloads page one. getResumeList sends loadMap with the current
 * search text and page, and setData either replaces or appends rows and advances mPage, while
 * mLoadId lets callbacks from superseded first-page requests be ignored. Row and child taps open
 * either the resume detail screen or a single work's web page.
 */
package com.telvonor.b.ui.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.telvonor.b.common.BActivity;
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

public class SearchDesignerActivity extends BActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_select1)
    TextView tvSelect1;
    @BindView(R.id.tv_select2)
    TextView tvSelect2;
    @BindView(R.id.tv_select3)
    TextView tvSelect3;
    @BindView(R.id.ll_view)
    FrameLayout llview;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_designer_list)
    RecyclerView rvResume;

    /**
     * Backing list handed to the adapter at construction; afterwards rows change only through
     * setNewData and addData in setData.
     */
    private List<ResumeBean> mResumeList;
    private BaseQuickAdapter<ResumeBean, BaseViewHolder> mResumeAdapter;
    /**
     * Each dialog is created on the first tap of its tab and reused after that; the empty-view
     * button sets all three back to null, so the next tap constructs a new one.
     */
    private ExperienceTimeDialog timeDialog;
    private SalaryListDialog salaryDialog;
    private ClassificationDialog classDialog;
    /**
     * Request parameters shared by every load: filter keys stay between requests until a dialog or
     * the empty-view button removes them, while searchInfo, pageNum and pageSize are rewritten on
     * each call.
     */
    private HashMap<String, Object> loadMap;
    /**
     * Next page to request; set to 1 before each first-page load and incremented in setData after
     * each accepted response.
     */
    private int mPage = 1;
    /**
     * Generation counter, bumped only for first-page loads; a callback whose captured value
     * differs from it returns without touching the UI.
     */
    private int mLoadId;
    String intentType;
    String searchStr;
    String select3Type;
    int checkId;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loadMap = new HashMap<>();
        if (getIntent() != null) {
            checkId = getIntent().getIntExtra("tab", 0);
            intentType = getIntent().getStringExtra("intent_type");
            searchStr = getIntent().getStringExtra("search_str");
            select3Type = getIntent().getStringExtra("type");
        }
        // From the home screen the query is only shown as a hint and then cleared, so the list
        // loads without search text; otherwise it is shown and sent as searchInfo.
        if ("HomeFragment".equals(intentType)) {
            tvContent.setHint("大家都在搜：" + searchStr);
            searchStr = "";
        } else {
            tvContent.setText(searchStr);
        }
        // A category passed in the Intent labels the third tab and is converted to its numeric
        // code before the first load, so the first page is already filtered.
        if (!select3Type.isEmpty()) {
            setTabText(tvSelect3, "分类", select3Type);
            loadMap.put("purposeCategory", changeInt(select3Type));
        }
        initResumeAdapter();
        swipeRefreshLayout.setProgressViewEndTarget(false, (int) getResources().getDimension(R.dimen.dp_100));
        swipeRefreshLayout.setOnRefreshListener(() -> loadData());
        // Shows the spinner for the initial load; onComplete of the matching request hides it.
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Maps three fixed category names to 1, 2 and 3; any other string, including an empty one,
     * gives -1.
     */
    private int changeInt(String name) {
        return "电商美工".equals(name) ? 1 : "UI设计".equals(name) ? 2 : "平面广告".equals(name) ? 3 : -1;
    }

    /**
     * Grey (cl_333) when the tab still shows its default label name, accent colour otherwise,
     * matching the colours setTabText uses.
     */
    private void setTc(TextView tv, String name) {
        tv.setTextColor(getResources().getColor(tv.getText().toString().equals(name) ? R.color.cl_333 : R.color.colorAccent));
    }

    /**
     * Tapping a tab whose dialog is open closes it and resets arrow and colour; otherwise its
     * dialog opens. Tapping the search text always finishes this screen, first opening the edit
     * screen in list mode when launched from the home screen.
     */
    @OnClick({R.id.tv_back, R.id.tv_select1, R.id.tv_select2, R.id.tv_select3, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_content:

                if ("HomeFragment".equals(intentType)) {
                    Intent intent = new Intent();
                    intent.putExtra("intent_type", "list");
                    intent.setClass(this, SearchEditActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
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
     * Closes every open dialog except the one named by type (1 salary, 2 experience, 3 category)
     * and resets each closed tab's arrow. For example showSalaryDialog passes 1, so only the
     * experience and category dialogs can be closed here.
     */
    private void dismissOther(int type) {
        if (type != 1 && salaryDialog != null && salaryDialog.isShowing()) {
            salaryDialog.dismiss();
            setIcon(tvSelect2, false);
        }
        if (type != 2 && timeDialog != null && timeDialog.isShowing()) {
            timeDialog.dismiss();
            setIcon(tvSelect1, false);
        }
        if (type != 3 && classDialog != null && classDialog.isShowing()) {
            classDialog.dismiss();
            setIcon(tvSelect3, false);
        }
    }

    /**
     * Builds the experience dialog once with a listener; a null year array removes the workYears
     * filter, any array replaces it, and the list reloads from page one.
     */
    private void showSelectionDialog() {
        dismissOther(2);
        if (timeDialog == null) {
            timeDialog = new ExperienceTimeDialog(getActivity(), llview);
            timeDialog.setOnSelectionListener(new ExperienceTimeDialog.OnSelectionListener() {
                @Override
                public void onSelection(int[] i, String text) {
                    mPage = 1;
                    if (i != null) {
                        loadMap.put("workYears", i);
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
        timeDialog.show(false);
        // Called after show with the tab's current text so the dialog can reflect the choice the
        // tab displays.
        timeDialog.updateSelect(tvSelect1.getText().toString());
        setIcon(tvSelect1, true);

    }

    /**
     * Builds the salary dialog once; its listener turns the chosen label into minSalary and
     * maxSalary and reloads from page one.
     */
    private void showSalaryDialog() {
        dismissOther(1);
        if (salaryDialog == null) {
            salaryDialog = new SalaryListDialog(getActivity(), llview);
            salaryDialog.setOnSelectionListener(new SalaryListDialog.OnSelectionListener() {
                @Override
                public void onSelection(String i, String text) {
                    mPage = 1;
                    // An empty key clears both bounds. Otherwise the label is cut at the first 元
                    // and a range is split on "-": "5000-8000元" gives min 5000 and max 8000, while
                    // "20000元" gives min 20000 and max stays -1.
                    if (!TextUtils.isEmpty(i)) {
                        int maxSalary = -1;
                        int minSalary;
                        String[] b = text.split("元");
                        String aa = b[0];
                        if (aa.contains("-")) {
                            String[] p = aa.split("-");
                            maxSalary = Integer.parseInt(p[1]);
                            minSalary = Integer.parseInt(p[0]);
                        } else {
                            minSalary = Integer.parseInt(aa);
                        }
                        loadMap.put("maxSalary", maxSalary);
                        loadMap.put("minSalary", minSalary);
                    } else {
                        loadMap.remove("maxSalary");
                        loadMap.remove("minSalary");
                    }
                    setTabText(tvSelect2, "月薪", text);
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

    /**
     * The category listener receives a code, a skills value and a label; a code of 0 or less
     * removes purposeCategory, so a choice here replaces any category taken from the Intent.
     */
    private void showClassDialog() {
        dismissOther(3);
        if (classDialog == null) {
            classDialog = new ClassificationDialog(getActivity(), llview);
            classDialog.setOnSelectionListener((i, skills, text) -> {
                mPage = 1;
                if (skills != null) {
                    loadMap.put("skillCategory", skills);
                } else {
                    loadMap.remove("skillCategory");
                }
                if (i > 0) {
                    loadMap.put("purposeCategory", i);
                } else {
                    loadMap.remove("purposeCategory");
                }
                setTabText(tvSelect3, "分类", text);
                setIcon(tvSelect3, false);

                getResumeList(1);
            });
        }
        classDialog.show(false);
        setIcon(tvSelect3, true);
    }

    /**
     * Empty text restores the default label id in grey; any other text is shown in the accent
     * colour to mark an active filter.
     */
    private void setTabText(TextView textView, String id, String text) {
        if (textView == null) return;
        textView.setTextColor(getResources().getColor(!text.isEmpty() ? R.color.colorAccent : R.color.cl_333));
        textView.setText(!text.isEmpty() ? text : id);
    }

    /**
     * Opening shows the retract icon in the accent colour; closing shows the more icon and turns
     * the text grey only when the tab still shows one of the three default labels, so a tab with
     * an active filter keeps its accent colour.
     */
    private void setIcon(TextView textView, boolean isShow) {
        int icon = R.drawable.icon_more_screen_gray_16;
        if (isShow) {
            icon = R.drawable.icon_retract_screen_green_16;
            textView.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            String str = textView.getText().toString();
            if ("经验".equals(str)
                    || "月薪".equals(str)
                    || "分类".equals(str)) {
                textView.setTextColor(getResources().getColor(R.color.cl_333));
            }
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().
                getDrawable(icon), null);
    }


    /**
     * Entry point for the initial load and pull-to-refresh; load-more stays disabled during the
     * first-page fetch until setData re-enables it.
     */
    private void loadData() {
        mPage = 1;
        mResumeAdapter.setEnableLoadMore(false);
        getResumeList(1);
    }

    /**
     * 加载简历列表
     */

    private void getResumeList(int type) {
        // type 1 is a first page that replaces the rows; type 0 is a next page from the load-more
        // listener that appends. Example: a filter chosen during the initial load moves mLoadId
        // from 1 to 2, so the response tagged 1 is dropped.
        if (type == 1) mLoadId++;
        final int loadId = mLoadId;
        // Rewritten on every call so the request carries the latest text and page alongside
        // whatever filter keys are currently set.
        loadMap.put("searchInfo", searchStr);
        loadMap.put("pageNum", mPage);
        loadMap.put("pageSize", Constants.PAGE_SIZE);
        ApiUtil.getDesignerList(loadMap).enqueue(new BSaveCallBack<BaseBean<CommonList<ResumeBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<ResumeBean>> bean) {
                if (loadId != mLoadId) return;
                setData(type, bean.getresult());
            }

            @Override
            public void onComplete() {
                if (loadId != mLoadId) return;
                swipeRefreshLayout.setRefreshing(false);
                // If the adapter still reports loading for a next-page request, setData's
                // loadMoreComplete never ran, so the load is marked failed and the footer can
                // offer a retry.
                if (type == 0 && mResumeAdapter.isLoading()) {
                    mResumeAdapter.loadMoreFail();
                }
            }

        });
    }

    /**
     * 设置加载数据
     */
    private void setData(int type, CommonList<ResumeBean> recordBean) {
        // Advances the page on every accepted response: the first page leaves mPage at 2, so the
        // next load-more sends pageNum 2.
        mPage++;
        List<ResumeBean> dataList = recordBean.getList();
        // A null list is treated as zero rows.
        int size = dataList == null ? 0 : dataList.size();
        if (type == 1) {
            mResumeAdapter.setEnableLoadMore(true);
            mResumeAdapter.setNewData(dataList);
            // Only a first page can show the empty view; an empty next page just ends loading.
            if (size == 0) setNoDataUI();
        } else {
            if (size > 0) mResumeAdapter.addData(dataList);
        }
        mResumeAdapter.loadMoreComplete();
        // Stops further load-more when the server reports the last page or the page came back with
        // fewer rows than PAGE_SIZE.
        if (recordBean.isIsLastPage() || size < Constants.PAGE_SIZE) mResumeAdapter.loadMoreEnd();
    }

    // 无数据情况提示
    private void setNoDataUI() {
        // With any filter key present the message suggests changing filters and the clear button
        // is shown (bl 0); otherwise it suggests another search word and the button is hidden.
        String empty;
        int bl = 1;
        if (loadMap.containsKey("purposeCategory")
                || loadMap.containsKey("workYears")
                || loadMap.containsKey("skillCategory")
                || loadMap.containsKey("maxSalary")
                || loadMap.containsKey("minSalary")) {
            empty = "空空如也,换个筛选条件试试";
            bl = 0;
        } else {
            empty = "空空如也,换个搜索词试试";
        }
        mResumeAdapter.getEmptyView().findViewById(R.id.btn_empty).setVisibility(bl != 0 ? View.GONE : View.VISIBLE);
        ((TextView) (mResumeAdapter.getEmptyView().findViewById(R.id.tv_empty)))
                .setText(empty);

    }

    /**
     * 找简历
     */
    private void initResumeAdapter() {

        // Rows are bound through setAdapterItemData; the empty view must be set after
        // bindToRecyclerView, and its button and item click handlers are attached here.
        mResumeList = new ArrayList<>();
        rvResume.setLayoutManager(new LinearLayoutManager(getActivity()));
        mResumeAdapter = new BaseQuickAdapter<ResumeBean, BaseViewHolder>(R.layout.item_rv_index_resume, mResumeList) {
            @Override
            protected void convert(BaseViewHolder helper, ResumeBean bean) {
                setAdapterItemData(helper, bean);
            }
        };
        // 加载更多列表
        mResumeAdapter.setOnLoadMoreListener(() -> getResumeList(0));
        mResumeAdapter.bindToRecyclerView(rvResume);
        mResumeAdapter.setEmptyView(R.layout.view_empty);
        // Clears every tab not showing its default label, removes the matching filter keys, drops
        // the three dialogs so the next tap builds new ones, and reloads page one.
        mResumeAdapter.getEmptyView().findViewById(R.id.btn_empty).setOnClickListener(v -> {
            if (!"经验".equals(tvSelect1.getText().toString())) {
                loadMap.remove("workYears");
                setTabText(tvSelect1, "经验", "");
            }
            if (!"月薪".equals(tvSelect2.getText().toString())) {
                loadMap.remove("maxSalary");
                loadMap.remove("minSalary");
                setTabText(tvSelect2, "月薪", "");
            }
            if (!"分类".equals(tvSelect3.getText().toString())) {
                loadMap.remove("purposeCategory");
                if (loadMap.containsKey("skillCategory")) {
                    loadMap.remove("skillCategory");
                }
                setTabText(tvSelect3, "分类", "");
            }

            salaryDialog = null;
            timeDialog = null;
            classDialog = null;
            mPage = 1;
            getResumeList(1);
        });
        // A tap on the row body opens the resume detail screen with type 0.
        mResumeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ResumeBean bean = mResumeAdapter.getItem(position);
            startWeb(0, bean, null);
        });
        mResumeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            setItemClick(position, view);
        });
    }

    /**
     * Maps a tapped thumbnail to the work at its position: list_1, fr_2_1 and fr_3_1 to the first,
     * fr_2_2 and fr_3_2 to the second, fr_3_3 to the third; tv_count opens the resume detail with
     * type 1. The layout shows only the block matching the work count, so the tapped frame has a
     * work behind it.
     */
    private void setItemClick(int position, View view) {
        ResumeBean bean = mResumeAdapter.getItem(position);
        switch (view.getId()) {
            case R.id.list_1:
                startWeb(0, bean, bean.getDesignerWorksVos().get(0));
                break;
            case R.id.fr_2_1:
            case R.id.fr_3_1:
                startWeb(0, bean, bean.getDesignerWorksVos().get(0));
                break;
            case R.id.fr_2_2:
            case R.id.fr_3_2:
                startWeb(0, bean, bean.getDesignerWorksVos().get(1));
                break;
            case R.id.fr_3_3:
                startWeb(0, bean, bean.getDesignerWorksVos().get(2));
                break;
            case R.id.tv_count:
                startWeb(1, bean, null);
                break;
        }

    }

    /**
     * 设置适配器数据
     */

    private void setAdapterItemData(BaseViewHolder helper, ResumeBean bean) {
        Context mContext = helper.itemView.getContext();
        ImageUtils.loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_head), bean.getAvatar());
        // A null purpose list is treated as empty; at most the first two entries are shown.
        List<ResumeBean.JobseekerPurposePositionVoBean> jobseekerPurposePositionVo = bean.getJobseekerPurposePositionVo() == null ? new ArrayList<>() : bean.getJobseekerPurposePositionVo();
        if (jobseekerPurposePositionVo.size() == 1) {
            helper.setText(R.id.tv_title_1, jobseekerPurposePositionVo.get(0).getPurposePositionString())
                    .setText(R.id.tv_tag1, jobseekerPurposePositionVo.get(0).getMySkilled());

        } else if (jobseekerPurposePositionVo.size() > 1) {
            helper.setText(R.id.tv_title_1, jobseekerPurposePositionVo.get(0).getPurposePositionString())
                    .setText(R.id.tv_title_2, jobseekerPurposePositionVo.get(1).getPurposePositionString())
                    .setText(R.id.tv_tag1, jobseekerPurposePositionVo.get(0).getMySkilled())
                    .setText(R.id.tv_tag2, jobseekerPurposePositionVo.get(1).getMySkilled());
        }
        // Views for absent entries are hidden so a recycled row does not keep titles or tags from
        // a previous resume.
        helper.setGone(R.id.tv_title_1, jobseekerPurposePositionVo.size() > 0)
                .setGone(R.id.tv_tag1, jobseekerPurposePositionVo.size() > 0)
                .setGone(R.id.tv_title_2, jobseekerPurposePositionVo.size() > 1)
                .setGone(R.id.tv_tag2, jobseekerPurposePositionVo.size() > 1)
                .setGone(R.id.view1, jobseekerPurposePositionVo.size() > 0)
                .setGone(R.id.view2, jobseekerPurposePositionVo.size() > 1);
        List<ResumeBean.DesignerWorksVosBean> designerWorksVos = bean.getDesignerWorksVos();
        // list_0 shows whenever there is any work and exactly one of list_1, list_2 or list_3
        // shows, chosen by count; works after the third are not shown, while tv_count shows the
        // total from the resume.
        helper.setText(R.id.tv_count, "查看全部" + bean.getDesignerWorksCount() + "个作品")
                .setGone(R.id.list_0, designerWorksVos.size() > 0)
                .setGone(R.id.list_1, designerWorksVos.size() == 1)
                .setGone(R.id.list_2, designerWorksVos.size() == 2)
                .setGone(R.id.list_3, designerWorksVos.size() > 2);
        if (designerWorksVos.size() == 1) {
            helper.setText(R.id.iv_title_1, designerWorksVos.get(0).getTitle());
            ImageUtils.loadRadiusImage(mContext, (ImageView) helper.getView(R.id.iv_list_1), designerWorksVos.get(0).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
        } else if (designerWorksVos.size() == 2) {
            helper.setText(R.id.iv_title_2_1, designerWorksVos.get(0).getTitle())
                    .setText(R.id.iv_title_2_2, designerWorksVos.get(1).getTitle());
            ImageUtils.loadRadiusImage(getActivity(), (ImageView) helper.getView(R.id.iv_list_2_1), designerWorksVos.get(0).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
            ImageUtils.loadRadiusImage(mContext, (ImageView) helper.getView(R.id.iv_list_2_2), designerWorksVos.get(1).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
        } else if (designerWorksVos.size() > 2) {
            helper.setText(R.id.iv_title_3_1, designerWorksVos.get(0).getTitle())
                    .setText(R.id.iv_title_3_2, designerWorksVos.get(1).getTitle())
                    .setText(R.id.iv_title_3_3, designerWorksVos.get(2).getTitle());
            ImageUtils.loadRadiusImage(mContext, (ImageView) helper.getView(R.id.iv_list_3_1), designerWorksVos.get(0).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
            ImageUtils.loadRadiusImage(mContext, (ImageView) helper.getView(R.id.iv_list_3_2), designerWorksVos.get(1).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
            ImageUtils.loadRadiusImage(mContext, (ImageView) helper.getView(R.id.iv_list_3_3), designerWorksVos.get(2).getCoverUrl(), 10, R.drawable.img_loadingplaceholder_banner);
        }


        // Tags are comma-separated and only the first two are shown: "a,b,c" shows a and b, "a,"
        // splits to one element and shows only a, and a tag string without a comma is shown whole.
        String tags = bean.getTags();

        if (tags == null) {
            helper.setGone(R.id.tv_tag3, false);
            helper.setGone(R.id.tv_tag4, false);
        } else if (tags.contains(",")) {
            String[] split = tags.split(",");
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

        // Level keys 1 to 5 choose the d, c, b, a and s images; any other key keeps the a image.
        int levelImgID = R.drawable.img_level_a;
        switch (bean.getLevelKey()) {
            case 1:
                levelImgID = R.drawable.img_level_d;
                break;
            case 2:
                levelImgID = R.drawable.img_level_c;
                break;
            case 3:
                levelImgID = R.drawable.img_level_b;
                break;
            case 4:
                levelImgID = R.drawable.img_level_a;
                break;
            case 5:
                levelImgID = R.drawable.img_level_s;
                break;
        }
        // Activity type 1 marks a discount and shows its marker and price; the price text is
        // filled only when a discount salary is present.
        boolean isDiscount = bean.getActivityType() != null && bean.getActivityType() == 1;
        // Work years below 1 get the under-one-year label; otherwise the number is followed by the
        // years-of-experience suffix.
        String cc = bean.getWorkYears() < 1 ? "1年以下经验" : bean.getWorkYears() + "年经验";
        // The child click registrations let setItemClick receive taps on thumbnails and the work
        // count.
        helper.setText(R.id.tv_name, bean.getAlias())
                .setText(R.id.tv_price, bean.getExpectedSalary())
                .setImageResource(R.id.iv_dj, levelImgID)
                .setText(R.id.tv_title_3, cc)
                .addOnClickListener(R.id.list_1)
                .addOnClickListener(R.id.fr_2_1)
                .addOnClickListener(R.id.fr_2_2)
                .addOnClickListener(R.id.fr_3_1)
                .addOnClickListener(R.id.fr_3_2)
                .addOnClickListener(R.id.fr_3_3)
                .addOnClickListener(R.id.tv_count)
                .setVisible(R.id.iv_four_tag, isDiscount)
                .setVisible(R.id.tv_discount_price, isDiscount);
        if (isDiscount && bean.getDiscountSalary() != null)
            helper.setText(R.id.tv_discount_price, "直降 " + bean.getDiscountSalary() + "元");

    }

    /**
     * With a work given, opens WebActivity for that work's id with the designer alias as name;
     * otherwise opens ResumeDetailsActivity for the user id, passing type 0 from a row tap or 1
     * from the work count.
     */
    private void startWeb(int type, ResumeBean bean, ResumeBean.DesignerWorksVosBean worksVo) {
        Intent intent = new Intent();
        if (worksVo != null) {
            intent.putExtra("intent_type", "work_info");
            intent.putExtra("id", worksVo.getId());
            intent.putExtra("name", bean.getAlias());
            intent.setClass(Objects.requireNonNull(getActivity()), WebActivity.class);
        } else {
            intent.putExtra("intent_type", "resume_info");
            intent.putExtra("id", bean.getUserId());
            intent.putExtra("type", type);
            intent.setClass(Objects.requireNonNull(getActivity()), ResumeDetailsActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_designer;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
