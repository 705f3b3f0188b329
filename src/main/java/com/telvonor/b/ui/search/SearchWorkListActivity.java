/*
 * Shows a two-column, paged grid of work items fetched from ApiUtil.searchWorkList and filtered by
 * a three-number classification chosen in WorkTypeDialog. Pull-to-refresh, the empty view's button
 * and a dialog selection all reset mPage to 1 and fetch with type 1, which replaces the list.
 * Scrolling to the end fetches with type 0, which appends. After each response that no later type
 * 1 fetch has superseded, setData advances mPage and tells the adapter whether more pages remain.
 * Every request reads searchList, shared filter state that always holds exactly three entries, and
 * tapping an item opens WebActivity for that work.
 */
package com.telvonor.b.ui.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.bean.WorkItem;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.web.WebActivity;
import com.telvonor.b.ui.dialog.WorkTypeDialog;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.utils.Constants;
import com.telvonor.base.widget.RefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchWorkListActivity extends BActivity {
    @BindView(R.id.ll_view)
    FrameLayout llView;
    @BindView(R.id.swipeRefreshLayout)
    RefreshLayout swipeRefreshLayout;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_common_list)
    RecyclerView rvCommonList;
    /**
     * Created in initAdapter; loadData and getList both use it, so initAdapter must run first.
     */
    private BaseQuickAdapter<WorkItem, BaseViewHolder> mAdapter;
    private TagAdapter<String> tagAdapter;
    /**
     * Holds classifyId, classify1 and classify2 in that order; rebuilt only by setLoadList.
     */
    private List<Integer> searchList;
    List<WorkItem> mList = new ArrayList<>();
    /**
     * One-based number of the next page to request; setData increments it after each response that
     * is still current.
     */
    private int mPage = 1;
    private int mLoadId;
    private WorkTypeDialog workTypeDialog;

    @Override
    protected void initView() {
        setTitle("设计作品");
        tbTitle.setRightTitle("筛选");
        // Runs before loadData because it creates both mAdapter and searchList, which the first
        // request needs.
        initAdapter();
        swipeRefreshLayout.setOnRefreshListener(this::loadData);
        swipeRefreshLayout.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        mPage = 1;
        mAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getList(1);
    }

    /**
     * Type 1 replaces the adapter's data and re-enables load-more; any other value appends. The
     * request reads searchList and mPage when it is queued, so callers set both first.
     */
    private void getList(int type) {
        if (type == 1) mLoadId++;
        final int loadId = mLoadId;
        ApiUtil.searchWorkList(searchList, mPage).enqueue(new BSaveCallBack<BaseBean<CommonList<WorkItem>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<WorkItem>> workItemCommonList) {
                if (loadId != mLoadId) return;
                boolean isRefresh;
                if (type == 1) {
                    mAdapter.setEnableLoadMore(true);
                    isRefresh = true;
                } else {
                    isRefresh = false;
                }
                // The page count from getPages is compared in setData with the page just loaded.
                setData(isRefresh, workItemCommonList.getresult().getList(), workItemCommonList.getresult().getPages());
            }

            @Override
            public void onComplete() {
                if (loadId == mLoadId) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void initAdapter() {
        searchList = new ArrayList<>();
        // Starts with the -1 triple, the same one resetSelection restores.
        setLoadList(-1, -1, -1);
        rvCommonList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvCommonList.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<WorkItem, BaseViewHolder>(R.layout.item_search_work, mList) {
            @Override
            protected void convert(BaseViewHolder helper, WorkItem item) {
                ImageView imView = helper.getView(R.id.iv_list_1);
                ImageUtils.loadRadiusImage(mContext, imView, item.getCoverUrl(), 4, R.drawable.img_loadingplaceholder_banner);
                helper.setText(R.id.iv_title_1, item.getTitle())
                        .setText(R.id.tv_count, item.getHits())
                        .setText(R.id.tv_type, item.getClassify1String() + "-" + item.getClassify2String());
                List<String> list = new ArrayList<>();
                String labels = item.getLabels();
                // Labels are split on commas into tags, so "a,b" gives two tags, and text without
                // a comma becomes one tag. An empty or null value clears the item's tag layout.
                TagFlowLayout tagFlowLayout = helper.getView(R.id.tfl_label);
                if (!TextUtils.isEmpty(labels)) {
                    if (labels.contains(",")) {
                        String[] arr = labels.split(",");
                        for (int i = 0; i < arr.length; i++) {
                            list.add(arr[i]);
                        }
                    } else {
                        list.add(labels);
                    }
                    // A new adapter is built for each bound item and stored in tagAdapter, so the
                    // field only refers to the most recently bound row.
                    tagAdapter = new TagAdapter<String>(list) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            View view = getLayoutInflater().inflate(R.layout.layout_category, tagFlowLayout, false);
                            TextView textView = view.findViewById(R.id.tag_name);
                            textView.setText(o);
                            return view;
                        }
                    };
                    tagFlowLayout.setAdapter(tagAdapter);
                } else {
                    tagFlowLayout.removeAllViews();
                }
            }
        };
        // Load-more fetches with type 0, so the results are appended to the current list.
        mAdapter.setOnLoadMoreListener(() -> getList(0));
        mAdapter.bindToRecyclerView(rvCommonList);
        mAdapter.setEmptyView(R.layout.view_empty);
        // The empty view's button restores the -1 triple and refetches page 1.
        mAdapter.getEmptyView().findViewById(R.id.btn_empty).setOnClickListener(view -> {
            resetSelection();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startWeb(mAdapter.getItem(position));
        });
    }

    private void resetSelection() {
        mPage = 1;
        setLoadList(-1, -1, -1);
        getList(1);
    }

    private void startWeb(WorkItem value) {
        Intent loginIntent = new Intent();
        loginIntent.putExtra("intent_type", "work_info");
        loginIntent.putExtra("id", value.getDesignerWorkId());
        loginIntent.putExtra("name", value.getTitle());
        // Throws if no activity is available, instead of starting with a null context.
        loginIntent.setClass(Objects.requireNonNull(getActivity()), WebActivity.class);
        startActivity(loginIntent);
    }

    private void setData(boolean isRefresh, List<WorkItem> data, int pages) {
        // Incremented before the end check, so mPage - 1 is the page just received.
        mPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            // On refresh the list is replaced even when data is empty, so an empty first page
            // clears earlier results.
            mAdapter.setNewData(data);
        } else {
            if (size > 0) {
                mAdapter.addData(data);
            }
        }
        // Loading ends on a short page or on the last page. For example, with pages 3 after
        // loading page 3, mPage goes from 3 to 4 and 4 - 1 equals 3, so loadMoreEnd is called even
        // though that page was full.
        if (size < Constants.PAGE_SIZE || (pages == (mPage - 1))) {
            mAdapter.loadMoreEnd(isRefresh);
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_list_with_refresh;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    public void onRightClick(View view) {
        showSelectDialog();
    }

    private void showSelectDialog() {
        // The dialog and its listener are created once and reused, so later opens keep the same
        // selection callback.
        if (workTypeDialog == null) {
            workTypeDialog = new WorkTypeDialog(this, llView);
            // A selection restarts from page 1 with the chosen triple and replaces the list.
            workTypeDialog.setOnSelectionListener((classifyId, classify1, classify2) -> {
                mPage = 1;
                setLoadList(classifyId, classify1, classify2);
                getList(1);
            });
        }
        workTypeDialog.show(false);
    }

    private void setLoadList(int classifyId, int classify1, int classify2) {
        // Clearing first keeps the list at exactly three entries, however often this is called.
        if (searchList.size() > 0) searchList.clear();
        searchList.add(classifyId);
        searchList.add(classify1);
        searchList.add(classify2);
    }
}
