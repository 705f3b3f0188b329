/*
 * Shows a month-by-month list of wallet transactions with that month's income and expense totals.
 * initData puts the current month in the header, builds the list adapter and runs the first load.
 * Tapping the header opens a year-and-month picker, and its choice both relabels the header and
 * reloads the list through getList. getList refills the single mList that backs the adapter, so
 * each load replaces the previous rows instead of appending. Tapping a row opens
 * BillingDetailsActivity with that row's object.
 */
package com.telvonor.b.ui.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.wallet.bean.WalletDetailsInfo;
import com.telvonor.base.utils.DateTimeHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WalletDetailsActivity extends BActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_two_price)
    TextView tvTwoPrice;
    @BindView(R.id.rcv_money)
    RecyclerView rcvMoney;

    /**
     * The adapter and mList share one ArrayList instance, and getList changes mList in place
     * before handing the same list back to the adapter.
     */
    private BaseQuickAdapter<WalletDetailsInfo, BaseViewHolder> mAdapter;
    private List<WalletDetailsInfo> mList;

    /**
     * Kept as a field because the custom layout's buttons are wired inside the builder before
     * build returns, and they call returnData and dismiss on it later. A new picker is built on
     * every header tap.
     */
    TimePickerView tpView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_details;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColorInt(getResources().getColor(R.color.transparent))
                .init();
    }

    @Override
    protected void initData() {
        tvTime.setText(DateTimeHelper.getCurrentMonth());
        initAdapter1();
        // The first load passes null where picker selections pass a yyyy-MM string, while the
        // header already shows the current month.
        getList(null);
    }

    private void initAdapter1() {
        mList = new ArrayList<>();
        rcvMoney.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvMoney.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<WalletDetailsInfo, BaseViewHolder>(R.layout.item_wallet_details, mList) {
            @Override
            protected void convert(BaseViewHolder helper, WalletDetailsInfo item) {
                int color;
                // The sign is found by a minus anywhere in the amount string. '-5.00' keeps its
                // text and gets cl_333, while '5.00' is shown as '+5.00' in colorAccent.
                if (item.getAmount().contains("-")) {
                    color = R.color.cl_333;
                } else {
                    color = R.color.colorAccent;
                }
                helper.setText(R.id.tv_title, item.getTradeTypeDs())
                        .setText(R.id.tv_time, item.getCreateDate())
                        .setText(R.id.tv_price, item.getAmount().contains("-") ? item.getAmount() : "+" + item.getAmount())
                        .setTextColor(R.id.tv_price, getResources().getColor(color))
                        .setText(R.id.tv_status, item.getDetailDesc())
                ;
            }
        };

        // setEmptyView with a layout id uses the bound RecyclerView, so binding has to come first.
        mAdapter.bindToRecyclerView(rcvMoney);
        mAdapter.setEmptyView(R.layout.view_empty_default);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), BillingDetailsActivity.class);
            // Marks the caller as WalletDetailsActivity. The tapped row itself travels as the
            // Serializable extra 'bean'.
            intent.putExtra("intent_type", "WalletDetailsActivity");
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", (WalletDetailsInfo) adapter.getItem(position));
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    private void getList(String date) {
        ApiUtil.getWalletDetails(date).enqueue(new BSaveCallBack<BaseBean<List<WalletDetailsInfo>>>() {
            @Override
            public void onSuccessful(BaseBean<List<WalletDetailsInfo>> result) {
                // Clearing and adding in place keeps mList as the adapter's data list. A month
                // with no rows leaves it empty, so the empty view appears.
                if (mList.size() > 0) {
                    mList.clear();
                }
                mList.addAll(result.getresult());
                mAdapter.setNewData(mList);

                // Both totals default to '0' for an empty month. Otherwise the header takes income
                // and expense from the first row only.
                String price1 = "0";
                String price2 = "0";
                if (mList.size() > 0) {
                    price1 = mList.get(0).getIncome() + "";
                    price2 = mList.get(0).getExpense() + "";
                }
                tvTwoPrice.setText("收入 ¥" + price1 + "\n" +
                        "支出 ¥" + price2);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void onRightClick(View v) {

    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        showTimeSelectPop();
    }

    private void showTimeSelectPop() {
        Calendar selectedDate = Calendar.getInstance();
        // The picker range runs from a fixed earliest month up to the current moment, so future
        // months can't be chosen.
        Calendar startCalendar = DateTimeHelper.strToCalendar("2019-10-01");

        //时间选择器
        tpView = new TimePickerBuilder(this, (date, v) -> {
            // The picked date is cut down to yyyy-MM. The header shows it as yyyy年MM月, and the raw
            // yyyy-MM string goes to getList.
            String format = new SimpleDateFormat("yyyy-MM").format(date);

            tvTime.setText(format.replace("-", "年") + "月");
            getList(format);

        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setRangDate(startCalendar, selectedDate)
                .setLabel("", "", "", null, null, null)
                .setTitleSize(16)
                .setLineSpacingMultiplier(3f)
                .setTextColorCenter(getResources().getColor(R.color.cl_333))
                .setOutSideCancelable(true)
                .setLayoutRes(R.layout.pickerview_custom_time,
                        view -> {
                            TextView tvFinish = view.findViewById(R.id.tv_finish);
                            TextView ivCancel = view.findViewById(R.id.iv_cancel);
                            TextView tvTitle = view.findViewById(R.id.tv_title);
                            tvTitle.setText("选择时间");
                            // Finish first calls returnData, which hands the wheel values to the
                            // selection callback above, and then closes the picker. Cancel only
                            // closes it, so the list isn't reloaded.
                            tvFinish.setOnClickListener(v -> {
                                tpView.returnData();
                                tpView.dismiss();
                            });
                            ivCancel.setOnClickListener(v -> {
                                tpView.dismiss();
                            });
                        })
                .setRangDate(startCalendar, selectedDate)
                .isCenterLabel(false)
                .setDividerColor(0xffe6e6e6)
                .setDividerType(WheelView.DividerType.FILL)
                .setContentTextSize(16)
                .isDialog(true)
                .build();

        setViewToDialog(tpView);
        tpView.show();
    }
}
