/*
 * A full-size FrameLayout holding a vertical RecyclerView that lists Spring Festival leave
 * requests of one type. The constructor stores the type and builds the adapter over the shared
 * data list. refresh empties the list and calls getList, whose success callback replaces the
 * adapter data with the server result. Tapping a row opens SpringLeaveDetailActivity with that
 * request's id.
 */
package com.telvonor.b.ui.activity.approval;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.approval.bean.SpringLeaveBean;

import java.util.ArrayList;
import java.util.List;

public class SpringLeaveListView extends FrameLayout {

    private final Context context;
    private final RecyclerView recyclerView;
    private BaseQuickAdapter<SpringLeaveBean, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter at creation, later replaced by setNewData.
     */
    List<SpringLeaveBean> data;
    /**
     * Holds the list type from the constructor (1 or 2 in the history screen). getList sends it as
     * the query value. It is not an adapter position.
     */
    private int position;


    public SpringLeaveListView(Context context, int type) {
        super(context);
        this.context = context;
        this.position = type;
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView = new RecyclerView(this.context);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        // The RecyclerView fills the frame, which also serves as parent for the empty view.
        addView(recyclerView, params);
        this.data = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter(){
        adapter = new BaseQuickAdapter<SpringLeaveBean, BaseViewHolder>(R.layout.item_rv_leave, data) {
            @Override
            protected void convert(BaseViewHolder helper, SpringLeaveBean item) {
                String statusT = "";
                int colorT = 0;
                // Same status mapping as the detail screen. An unknown status keeps an empty label
                // and the grey colour.
                switch (item.getStatus()){
                    case 1:
                        statusT = "待审批";
                        colorT = R.color.color_orange;
                        break;
                    case 2:
                        statusT = "已撤销";
                        colorT = R.color.color_black_ff666666;
                        break;
                    case 3:
                        statusT = "审批拒绝";
                        colorT = R.color.color_dialog_red;
                        break;
                    case 4:
                        statusT = "审批通过";
                        colorT = R.color.colorAccent;
                        break;
                    case 5:
                        statusT = "已过期";
                        colorT = R.color.color_cccccc;
                        break;
                    default:
                        colorT = R.color.color_cccccc;
                }
                // Unlike the detail screen, the row text leaves out the reason.
                String contentStr = "调休时长: " + item.getDayNum() + "天\n" + "调休时间: " + item.getBeginDate().replace("-", ".") +
                        "-" + item.getEndDate().replace("-", ".");
                int finalColorT = colorT;
                helper.setText(R.id.title, item.getEmployeeName() + "的春节调休申请")
                        .setText(R.id.time, item.getUpdateTime())
                        .setText(R.id.content, contentStr)
                        .setText(R.id.status, statusT)
                        .setTextColor(R.id.status, getResources().getColor(finalColorT));
            }
        };
        // The lambda's adapter parameter shadows the field, so the field is reached through
        // this.adapter. The id goes in under "intent_type", the key the detail screen reads.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, SpringLeaveDetailActivity.class);
            intent.putExtra("intent_type", this.adapter.getItem(position).getId());
            context.startActivity(intent);
        });
        // Binding first attaches the adapter to the list. The empty view layout is then inflated
        // against this frame, and the adapter shows it whenever the data is empty.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty_default, this);
    }

    private void getList(){
        ApiUtil.getSpringLeaveList(position).enqueue(new BSaveCallBack<BaseBean<List<SpringLeaveBean>>>() {
            @Override
            public void onSuccessful(BaseBean<List<SpringLeaveBean>> data) {
                // A failed request leaves the list as refresh left it, so it stays empty and shows
                // the empty view.
                adapter.setNewData(data.getresult());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Clearing before the request makes stale rows vanish at once, and the empty view shows
        // until the new result arrives. The step is skipped when the list is already empty,
        // avoiding a needless redraw.
        if (adapter.getData().size() > 0){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getList();
    }



}
