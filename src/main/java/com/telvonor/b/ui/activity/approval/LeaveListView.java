/*
 * Shows a paged list of leave and punch-card requests in a RecyclerView, filled from
 * ApiUtil.getLeaveList2 with the list category given to the constructor. refresh() resets the page
 * to 1 and asks for a load that replaces the rows, while the adapter's load-more listener asks for
 * a load that appends. Both go through getList and end in setData, which moves mPage forward and
 * stops paging on the last page. Tapping a row opens a detail screen chosen by the item's type
 * string, passing the item's id and the item itself.
 */
package com.telvonor.b.ui.activity.approval;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.approval.bean.LeaveBean;

import java.util.ArrayList;
import java.util.List;

public class LeaveListView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final Context context;
    /**
     * position holds the constructor's type argument and is sent as the list category on every
     * getLeaveList2 call; mPage is the next page to request and starts at 1.
     */
    private int position, mPage = 1;
    /**
     * Backing list handed to the adapter, so the adapter reads and changes this same list, and
     * refresh() clears it through adapter.getData().
     */
    List<LeaveBean> data;
    private BaseQuickAdapter<LeaveBean, BaseViewHolder> adapter;

    public LeaveListView(Context context, int type) {
        super(context);
        this.context = context;
        this.position = type;
        // -1 is MATCH_PARENT, so the RecyclerView fills this FrameLayout in both directions.
        FrameLayout.LayoutParams lp = new LayoutParams(-1, -1);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(lp);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, lp);
        data = new ArrayList<>();
        // initAdapter binds to recyclerView, so the RecyclerView must be built before this call.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<LeaveBean, BaseViewHolder>(R.layout.item_rv_leave, data) {
            @Override
            protected void convert(BaseViewHolder helper, LeaveBean item) {
                String status;
                int color = 0;
                // Status code sets the label and its colour: 5, 4, 3, 2 and 1 each have their own
                // pair, and any other code gets an empty label.
                helper.setVisible(R.id.tv_price, false);
                switch (item.getStatus()) {
                    case 5: {
                        status = "已过期";
                        color = R.color.color_cccccc;
                        break;
                    }
                    case 4: {
                        // For an approved type "1" row, tv_price shows only when
                        // getIsDeductSalary() is 0; an approved row of any other type hides it.
                        if ("1".equals(item.getType())) {
                            helper.setVisible(R.id.tv_price, item.getIsDeductSalary() == 0);
                        } else {
                            helper.setVisible(R.id.tv_price, false);
                        }
                        status = "审批通过";
                        color = R.color.colorAccent;
                    }
                    break;
                    case 3:
                        status = "审批拒绝";
                        color = R.color.color_dialog_red;

                        break;
                    case 2:
                        status = "已撤销";
                        color = R.color.color_black_ff666666;
                        break;
                    case 1:
                        status = "待审批";
                        color = R.color.color_orange;
                        break;
                    default:
                        status = "";
                        color = R.color.color_cccccc;
                }

                String content = "";
                // Type "1" rows show the day count and range, with every '-' in the begin and end
                // dates turned into '.'; type "2" rows show patch date, patch type and reason;
                // rows of any other type get no text set.
                if ("1".equals(item.getType())) {
                    content = "请假时长: " + item.getDayNum() + "天\n请假时间: " + item.getBeginDate().replace("-", ".") + item.getBeginNoon() + "-" + item.getEndDate().replace("-", ".") + item.getEndNoon();
                    helper.setText(R.id.title, item.getEmployeeName() + "的请假申请").setText(R.id.time, item.getUpdateTime())
                            .setText(R.id.content, content).setText(R.id.status, status).setTextColor(R.id.status, getResources().getColor(color));
                } else if ("2".equals(item.getType())) {
                    content = "补卡时间: " + item.getPatchDate() + item.getPatchType() + "\n补卡理由：" + item.getReason();
                    helper.setText(R.id.title, item.getEmployeeName() + "的补卡申请").setText(R.id.time, item.getUpdateTime())
                            .setText(R.id.content, content).setText(R.id.status, status).setTextColor(R.id.status, getResources().getColor(color));

                }

            }
        };

        // The Intent starts as LeaveDetailActivity and switches only for type "2". The id goes
        // under "intent_type", which ReplaceDetailsActivity reads back and parses as its record
        // id, and the whole item goes under "bean" as a Serializable.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent mIntent = new Intent(context, LeaveDetailActivity.class);
            LeaveBean leaveBean = this.adapter.getItem(position);
            if ("1".equals(leaveBean.getType())) {
                mIntent = new Intent(context, LeaveDetailActivity.class);
            } else if ("2".equals(leaveBean.getType())) {
                mIntent = new Intent(context, ReplaceDetailsActivity.class);
            }
            mIntent.putExtra("intent_type", "" + this.adapter.getItem(position).getId());
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", this.adapter.getItem(position));
            mIntent.putExtras(bundle);
            context.startActivity(mIntent);
        });
        // Load-more passes 0, which makes setData append the next page.
        adapter.setOnLoadMoreListener(() -> getList(0));
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty_default, this);
    }

    /**
     * type is only carried through to setData: 0 appends and any other value replaces. A failed
     * load-more marks the footer failed, offering a retry; mPage and the rows stay as they were.
     */
    private void getList(int type) {
        ApiUtil.getLeaveList2(position, mPage).enqueue(new BSaveCallBack<BaseBean<CommonList<LeaveBean>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<LeaveBean>> bean) {
                setData(type, bean.getresult());
            }

            @Override
            public void onComplete() {
                if (type == 0 && adapter.isLoading()) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * mPage is incremented on every successful response, before the rows change. For example,
     * refresh sets it to 1, the reply moves it to 2, and the next load-more asks for page 2.
     */
    private void setData(int type, CommonList<LeaveBean> bean) {
        mPage++;
        List<LeaveBean> list = bean.getList();
        // A null list counts as size 0, so it is treated as a short page below.
        int size = list == null ? 0 : list.size();
        if (type == 0) {
            adapter.addData(list == null ? new ArrayList<LeaveBean>() : list);
        } else {
            adapter.setNewData(list);
        }
        // Paging ends when the server marks the last page or sends fewer rows than its page size.
        // With pageSize 10 and 7 rows, for example, loadMoreEnd is called.
        if (bean.isIsLastPage() || size < bean.getPageSize()) {//最后一页，加载全部
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    //刷新
    public void refresh() {
        // Clears the shared list in place before fetching page 1 in replace mode (type 1).
        mPage = 1;
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getList(1);
    }
}
