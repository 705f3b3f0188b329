/*
 * Shows the details of one wallet transaction. initData reads the WalletDetailsInfo passed under
 * the intent key "bean", and loadData asks ApiUtil.getBillingDetails for the full record by that
 * entry's id and trade type. On success the record is kept in info, and setUI fills the title, the
 * signed amount and a key/value row list. setUI relies on initAdapter (run from initView) having
 * already created mList and mAdapter.
 */
package com.telvonor.b.ui.activity.wallet;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.OrderTitleInfo;
import com.telvonor.b.ui.activity.wallet.bean.BillingDetailsInfo;
import com.telvonor.b.ui.activity.wallet.bean.WalletDetailsInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 账单详情页
 * </pre>
 */
public class BillingDetailsActivity extends BActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rcv_info)
    RecyclerView rcvInfo;

    /**
     * Set only by a successful getBillingDetails response; setUI reads it, so setUI must not run
     * before a response arrives.
     */
    private BillingDetailsInfo info;

    private BaseQuickAdapter<OrderTitleInfo, BaseViewHolder> mAdapter;
    /**
     * The same list instance is handed to the adapter at construction and again in setNewData, so
     * clearing and refilling it is what changes the rows shown.
     */
    private List<OrderTitleInfo> mList;

    @Override
    protected void initView() {
        initAdapter();
    }

    @Override
    protected void initData() {
        // The entry must arrive as a WalletDetailsInfo under "bean"; without it there is nothing
        // to query, so the page closes at once.
        Serializable serializable = getIntent().getSerializableExtra("bean");
        if (serializable == null) {
            finish();
            return;
        }
        loadData((WalletDetailsInfo) serializable);
    }

    /**
     * 初始化 Adapter
     */
    private void initAdapter() {
        mList = new ArrayList<>();
        // Rows stack vertically; nested scrolling is switched off so the list does not run its own
        // nested scroll inside the page.
        rcvInfo.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvInfo.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<OrderTitleInfo, BaseViewHolder>(R.layout.item_two_tv, mList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderTitleInfo item) {
                // BaseQuickAdapter's setGone shows the copy view only when isCopy is true, and
                // setVisible makes the view divider INVISIBLE rather than GONE when the flag is
                // false; every row built in setUI passes false for both.
                helper.setText(R.id.left, item.getKey())
                        .setText(R.id.right, item.getValue())
                        .setGone(R.id.copy, item.isCopy())
                        .setVisible(R.id.view, item.isDividerShown());
            }
        };
        // Attaches the adapter to rcvInfo, so later setNewData calls refresh the list directly.
        mAdapter.bindToRecyclerView(rcvInfo);
    }

    /**
     * 更新UI
     */
    private void setUI() {
        tvPrice.setText(info.getAmount());
        // A minus sign anywhere in the amount string picks cl_333; anything else, such as "20.00",
        // picks colorAccent, while "-20.00" is shown in cl_333.
        int tColor = info.getAmount().contains("-") ? R.color.cl_333 : R.color.colorAccent;
        tvPrice.setTextColor(getResources().getColor(tColor));
        tvTitle.setText(info.getTradeTypeDs());
        if (mList.size() > 0) {
            mList.clear();
        }
        mList.add(new OrderTitleInfo("交易类型", info.getTradeTypeDs(), false, false));
        mList.add(new OrderTitleInfo("交易时间", info.getCreateDate(), false, false));
        mList.add(new OrderTitleInfo("流水单号", info.getOutTradeNo(), false, false));
        // The employment number row appears only when that value is non-empty, so a plain
        // transaction shows five rows: type, time, serial number, remark, plus status when the
        // trade type is 56.
        if (!TextUtils.isEmpty(info.getEmploymentOrderNo())) {
            mList.add(new OrderTitleInfo("雇佣编号", info.getEmploymentOrderNo(), false, false));
        }
        // The status row is added only for trade type 56.
        if (info.getTradeType() == 56) {
            mList.add(new OrderTitleInfo("状态", info.getApplyStatus(), false, false));
        }
        mList.add(new OrderTitleInfo("备注", info.getDetailDesc(), false, false));
        // Rebinds the adapter to the refilled list so the new rows are drawn.
        mAdapter.setNewData(mList);
    }

    /**
     * 获取数据
     */
    private void loadData(WalletDetailsInfo bean) {
        // The lookup key is the id and trade type of the entry passed in; the response's result
        // becomes info.
        ApiUtil.getBillingDetails(bean.getId(), bean.getTradeType()).enqueue(new BSaveCallBack<BaseBean<BillingDetailsInfo>>() {
            @Override
            public void onSuccessful(BaseBean<BillingDetailsInfo> bean) {
                info = bean.getresult();
                setUI();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_billing_details;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }
}
