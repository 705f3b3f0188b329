/*
 * Shows a read-only list of work-efficiency entries fetched from the server. The intent_type extra
 * picks the request: "look" and "query" load one user's values by roleId and userId, while any
 * other value is sent as the role id with the create flag set. Only in "query" mode are the query
 * text and a submit button shown, and submit returns RESULT_OK to the caller.
 */
package com.telvonor.b.ui.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.WorkSet;

import java.util.ArrayList;
import java.util.List;

public class WorkEffLookActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_set)
    RecyclerView rvSet;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * List object shared with the adapter; the response callback refills it in place.
     */
    private List<WorkSet> mWorkSetList;
    private BaseQuickAdapter<WorkSet,BaseViewHolder> mWorkSetAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_eff_look;
    }

    @Override
    protected void initView() {
        String intentType = getIntent().getStringExtra("intent_type");
        // tvQuery and tvSubmit show only for "query"; any other value, null included, hides both.
        tvQuery.setVisibility("query".equals(intentType) ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility("query".equals(intentType) ? View.VISIBLE : View.GONE);

        if ("look".equals(intentType) || "query".equals(intentType)) {
            String roleId = getIntent().getStringExtra("roleId");
            String userId = getIntent().getStringExtra("userId");
            String username = getIntent().getStringExtra("username");
            setTitle(username + "的工作效率");
            loadData(false,roleId,userId);
        } else {
            setTitle("工作效率");
            // Here intentType itself is passed as the role id, with an empty user id.
            loadData(true,intentType,"");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    private void loadData(boolean isCreate,String roleId,String userId) {
        // The list is created before initList so the adapter is built over this same list object.
        mWorkSetList = new ArrayList<>();
        initList();
        ApiUtil.getWorkEffData(isCreate,roleId,userId).enqueue(new BSaveCallBack<BaseBean<List<WorkSet>>>() {
            @Override
            public void onSuccessful(BaseBean<List<WorkSet>> result) {
                // Clearing before addAll keeps a repeated response from duplicating rows.
                if (mWorkSetList.size() > 0) {
                    mWorkSetList.clear();
                }
                mWorkSetList.addAll(result.getresult());
                mWorkSetAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void initList() {
        rvSet.setLayoutManager(new LinearLayoutManager(getActivity()));
        mWorkSetAdapter = new BaseQuickAdapter<WorkSet, BaseViewHolder>(R.layout.item_rv_work_eff_set,mWorkSetList) {
            @Override
            protected void convert(BaseViewHolder helper, WorkSet item) {
                // A value of 0 leaves the right column empty, otherwise the value and the unit
                // text are joined; the subhead is wrapped in parentheses only when it is
                // non-empty.
                helper.setText(R.id.tv_right,  item.getJobseekerEfficientValue() == 0 ? "" : item.getJobseekerEfficientValue() + item.getEfficientUnit())
                        .setText(R.id.tv_left, item.getEfficientCategory())
                        .setText(R.id.tv_left2, TextUtils.isEmpty(item.getEfficientCategorySubhead()) ? "" : "(" + item.getEfficientCategorySubhead() + ")");
            }
        };
        mWorkSetAdapter.bindToRecyclerView(rvSet);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        setResult(RESULT_OK);
        finish();
    }
}
