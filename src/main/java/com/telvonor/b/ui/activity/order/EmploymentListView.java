/*
 * Shows a scrollable, paged list of employment orders filtered by one status code, using a
 * FrameLayout that holds a RecyclerView. Nothing loads on construction. refresh() fetches page 1
 * and replaces the rows, and the adapter's load-more callback fetches the next page and appends
 * it. Both paths go through getList and setData, which share mPage. Each row can open the order
 * detail, the other party's profile, payment, or a cancel dialog that refreshes the list after a
 * successful cancel.
 */
package com.telvonor.b.ui.activity.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.bean.CommonList;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.im.activity.OtherInfoActivity;
import com.telvonor.b.ui.activity.order.bean.OrderInfo;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class EmploymentListView extends FrameLayout {
    /**
     * Created by initAdapter from the constructor and backed by data, so the list starts empty.
     */
    private BaseQuickAdapter<OrderInfo, BaseViewHolder> adapter;

    /**
     * Must be a FragmentActivity, because the cancel dialog casts it to one.
     */
    private final Context context;
    private final RecyclerView recyclerView;
    List<OrderInfo> data;

    /**
     * Next page to request. It starts at 1, grows only after a successful response, and is reset
     * by refresh.
     */
    private int mPage = 1;
    private int position;// order status filter sent with the list request

    public EmploymentListView(Context context, int position) {
        super(context);
        this.context = context;
        this.position = position;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.addView(recyclerView, params);
        data = new ArrayList<>();
        // Adapter setup runs after the RecyclerView exists, since the adapter binds to it.
        initAdapter();
    }

    private void initAdapter() {
        adapter = new BaseQuickAdapter<OrderInfo, BaseViewHolder>(R.layout.item_order, data) {
            @Override
            protected void convert(BaseViewHolder helper, OrderInfo item) {
                // Shows dates with dots instead of dashes, so yyyy-MM-dd becomes yyyy.MM.dd;
                // countDay below still gets the raw strings.
                String beginDate = item.getBeginDate().contains("-") ? item.getBeginDate().replace("-", ".") : item.getBeginDate();
                String endDate = item.getEndDate().contains("-") ? item.getEndDate().replace("-", ".") : item.getEndDate();
                String time = beginDate + " - " + endDate;
                String orderTip = "";
                // An empty or missing employ type falls back to the fixed default label, and only
                // that label shows the fixed cycle text. Any other type shows an HTML duration,
                // counted from the end date back to the begin date.
                if (TextUtils.isEmpty(item.getEmployType())) {
                    orderTip = "在线全职";
                } else {
                    orderTip = item.getEmployType();
                }
                String orderTipEnd = "<font color=\"#999999\">项目时长</font><font color=\"#666666\">" + DateTimeHelper.countDay(item.getEndDate(), item.getBeginDate()) + "</font>";
                helper.setText(R.id.tv_company, item.getRealname() + "(" + item.getAlias() + ")")
                        .setText(R.id.tv_order_type, orderTip)
                        .setText(R.id.tv_order_day, orderTip.equals("在线全职") ? "雇佣周期" : Html.fromHtml(orderTipEnd))
                        .setText(R.id.tv_all_time, time)
                        .setText(R.id.tv_price, "¥" + item.getTotalFeeDouble())
                        .setText(R.id.tv_status, item.getOrderStatusString());
                // Only status 1 shows the bottom bar that holds the pay and cancel buttons.
                switch (item.getOrderStatus()) {
                    case 1:
                        helper.getView(R.id.rl_bottom).setVisibility(View.VISIBLE);
                        break;
                    default:
                        helper.getView(R.id.rl_bottom).setVisibility(View.GONE);
                }
                int type;

                // Status 1 and any unlisted status use the accent colour; 2 to 6 and 16 use cl_69;
                // 14 and 15 use orange.
                switch (item.getOrderStatus()) {
                    case 1:
                        type = R.color.colorAccent;
                        break;
                    case 16:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        type = R.color.cl_69;
                        break;

                    case 14:
                    case 15:
                        type = R.color.color_orange;
                        break;
                    default:
                        type = R.color.colorAccent;
                }
                helper.setTextColor(R.id.tv_status, context.getResources().getColor(type));
                helper.setOnClickListener(R.id.iv_head, view -> {
                    OtherInfoActivity.start(context, item.getUserId() + "");
                });

                helper.setOnClickListener(R.id.tv_apply, view -> {
                    //立即支付
                    toPay(item);
                });
                helper.setOnClickListener(R.id.tv_cancel_order, view -> {
                    toCancelOrder(item.getOutTradeNo());
                });
                // String concatenation turns a null avatar into the text "null" instead of passing
                // null.
                ImageUtils.loadCircleImage(context, (ImageView) helper.getView(R.id.iv_head), item.getAvatar() + "");
            }
        };
        // Here position is the row index from the adapter, which shadows the status field of the
        // same name.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            OrderInfo item = this.adapter.getData().get(position);
            if (item == null) {
                return;
            }
            Intent intent = new Intent(context, OrderDetailActivity.class);
            // The detail screen receives the employment order number under the key intent_type.
            intent.putExtra("intent_type", item.getEmploymentOrderNo());
            context.startActivity(intent);
        });
        // Type 0 means append; refresh uses type 1, which replaces the rows.
        adapter.setOnLoadMoreListener(() -> {
            getList(0);
        });

        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.view_empty_default, this);
    }

    /**
     * 立即支付
     */
    private void toPay(OrderInfo ifo) {
        long createdTime = ifo.getCreatedTime();
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("code", ifo.getOutTradeNo());
        intent.putExtra("employmentorderno", ifo.getEmploymentOrderNo());
        intent.putExtra("price", ifo.getTotalFeeDouble() + "");
        // Gives the milliseconds left in a one-hour window from creation: an order created ten
        // minutes ago gives 3,600,000 - 600,000 = 3,000,000. Once the hour has passed, the value
        // is negative.
        intent.putExtra("time", createdTime + 3600 * 1000 - System.currentTimeMillis());
        context.startActivity(intent);

    }

    /**
     * 取消订单
     */
    private void toCancelOrder(String outTradeNo) {
        // Throws ClassCastException if the view was built with a context that is not a
        // FragmentActivity.
        new MessageDialog.Builder((FragmentActivity) context)
                .setTitle("确认要取消雇佣?")
                .setConfirm("取消雇佣")
                .setCancel(R.string.i_see_see)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        ApiUtil.cancelOrderNoPay(outTradeNo).enqueue(new BSaveCallBack<BaseBean<String>>() {
                            @Override
                            public void onSuccessful(BaseBean<String> userInfoBaseBean) {
                                ToastUtils.show("取消成功");
                                // Reloads from page 1 so the cancelled order's new state appears.
                                refresh();
                            }


                            @Override
                            public void onComplete() {

                            }
                        });
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void getList(int type) {
        // Requests page mPage for the status in position. A failed load-more marks the footer
        // failed, offering a retry; mPage and the list stay as they were.
        ApiUtil.getOrderList(position, mPage).enqueue(new BSaveCallBack<BaseBean<CommonList<OrderInfo>>>() {
            @Override
            public void onSuccessful(BaseBean<CommonList<OrderInfo>> orderInfoBaseBean) {
                setData(type, orderInfoBaseBean.getresult());
            }

            @Override
            public void onComplete() {
                if (type == 0 && adapter.isLoading()) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void setData(int type, CommonList<OrderInfo> result) {
        // Incremented before the result is inspected, so the next load-more asks for the page
        // after the one just received.
        mPage++;
        List<OrderInfo> list = result.getList();
        // A null list counts as zero rows, which also ends paging below.
        int count = list == null ? 0 : list.size();
        if (type == 0) {
            adapter.addData(list == null ? new ArrayList<OrderInfo>() : list);
        } else {
            adapter.setNewData(list);
        }
        // Paging stops when the server marks the last page or returns a short page. With pageSize
        // 10 and 7 rows, loadMoreEnd runs and no further request is made.
        if (result.isIsLastPage() || count < result.getPageSize()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    public void refresh() {
        mPage = 1;
        // Clears the old rows at once; the type 1 response then replaces the adapter data with the
        // first page.
        if (adapter.getData().size() > 0) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
        getList(1);
    }
}
