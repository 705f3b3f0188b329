/*
 * Screen for renewing an employment order: it reads an OrderDetailBean from the "info" extra,
 * shows the avatar and names, fetches the monthly salary from the server, and lets the user pick a
 * month count with plus/minus buttons or an input dialog. Every change of month count goes through
 * onChangeCount, which redraws the count, the total (salary times months) and the renewal date
 * range. Submitting posts the order number and month count, then hands the returned trade number
 * and the shown total to PayActivity and closes this screen.
 */
package com.telvonor.b.ui.activity.order;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.CodeBean;
import com.telvonor.b.ui.activity.order.bean.OrderDetailBean;
import com.telvonor.b.utils.ImageUtils;
import com.telvonor.base.ui.BaseDialog;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.TwoTvBar;
import com.telvonor.base.widget.dialog.MonthInputDialog;

import java.util.HashMap;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * 订单续约
 */
public class RenewalOrderActivity extends BActivity {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_alias)
    TextView tvAlias;
    @BindView(R.id.tv_months)
    TextView mTvMonths;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tb_price)
    TwoTvBar tbPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_zq)
    TextView tvZq;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Plus and minus steps in setMonth keep this between 1 and 99; it starts at 1.
     */
    private int mOrderMonth = 1;  //续约月数
    private OrderDetailBean orderDetail;
    /**
     * Monthly salary used for the total; it holds 3000 until getMonthlySalary replaces it with the
     * server value.
     */
    private int price = 3000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_renewal_order;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // orderDetail must be set before anything below, since the header, the salary request and
        // the date range all read from it.
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
        ImageUtils.loadCircleImage(getActivity(), ivHead, orderDetail.getAvatar());
        tvAlias.setText(orderDetail.getRealname() == null ? "" : "(" + orderDetail.getRealname() + ")");
        tvName.setText(orderDetail.getAlias() == null ? "" : orderDetail.getAlias());

        tvSubmit.setText("确认续约");
        //月薪标题右侧加问号图标
        TextView vLeft = tbPrice.getLeftView();
        vLeft.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_24px_wenaho, 0);
        // Width becomes wrap content so the right-hand drawable sits right after the label text.
        ViewGroup.LayoutParams params = vLeft.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        vLeft.setLayoutParams(params);

        // The salary request is asynchronous, so onChangeCount first renders with the current
        // price, and the callback redraws salary and total when the response arrives.
        getMonthlySalary();
        onChangeCount();
    }

    private void getMonthlySalary() {
        ApiUtil.getSalary(orderDetail.getEmploymentOrderNo()).enqueue(new BSaveCallBack<BaseBean<String>>() {
            @Override
            public void onSuccessful(BaseBean<String> result) {
                // The result string is parsed as a whole number, and the total uses whatever
                // mOrderMonth holds when the response arrives, e.g. 3 months at 2500 shows 7500.
                price = Integer.parseInt(result.getresult());
                tbPrice.setRightText("¥" + price);
                tvPrice.setText(price * mOrderMonth + "");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @OnClick({R.id.iv_plus, R.id.iv_less, R.id.tv_submit, R.id.tv_months, R.id.tb_price, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_less:
                setMonth(false);
                break;
            case R.id.iv_plus:
                setMonth(true);
                break;
            case R.id.tb_price:
                // Tapping the salary bar only shows this rules text about how the renewal salary
                // is set.
                showIKnowDialog("1.平台活动期间，订单续约月薪为活动折扣月薪；\n" +
                        "2.雇佣单周期开始时间在6个月内续约，续约月薪为原雇佣月薪（活动雇佣单为折扣前月薪）；超过6个月的，续约金额按求职者当前简历月薪续约。");
                break;
            case R.id.tv_months:
                showCountDialog();
                break;
            case R.id.tv_submit:
                toRenewal();
                break;
            case R.id.tv_tip:
                // The tip hides itself on tap, and nothing in this screen shows it again.
                tvTip.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends the order number with the month count as period; on success the trade number and order
     * number are read from the returned CodeBean.
     */
    private void toRenewal() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("employmentOrderNo", orderDetail.getEmploymentOrderNo());
        map.put("period", mOrderMonth);
        ApiUtil.toRenewal(map).enqueue(new BSaveCallBack<BaseBean<CodeBean>>() {
            @Override
            public void onSuccessful(BaseBean<CodeBean> bean) {
                Intent intent = new Intent(RenewalOrderActivity.this, PayActivity.class);
                intent.putExtra("code", bean.getresult().getOutTradeNo());
                intent.putExtra("employmentorderno", bean.getresult().getEmploymentOrderNo());
                // The price passed on is the displayed total text, e.g. "9000" for 3 months at
                // 3000, not the monthly salary.
                intent.putExtra("price", tvPrice.getText().toString());
                // 60 * 60 * 1000 milliseconds, which is one hour.
                intent.putExtra("time", 60 * 60 * 1000L);
                intent.putExtra("intent_type", "续约");
                startActivity(intent);
                // Finishing here removes the renewal screen, so going back from payment does not
                // return to it.
                finish();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void setMonth(boolean isAdd) {
        // The count is read back from the displayed text rather than from mOrderMonth, so a value
        // entered in the dialog is the starting point.
        String content = mTvMonths.getText().toString();
        mOrderMonth = Integer.parseInt(content);
        if (isAdd) {
            // Steps stop at the bounds: plus at 99 or minus at 1 leaves the count unchanged, e.g.
            // minus at 1 stays 1.
            if (mOrderMonth < 99) {
                mOrderMonth++;
            }
        } else {
            if (mOrderMonth > 1) {
                mOrderMonth--;
            }
        }
        onChangeCount();
    }

    private void onChangeCount() {
        mTvMonths.setText(mOrderMonth + "");
        tvPrice.setText(price * mOrderMonth + "");
        setDate();
    }

    private void setDate() {
        // minusDays(-1) moves one day forward, so the renewal starts the day after the current end
        // date, which is parsed as yyyy-MM-dd.
        LocalDate originEndDate = LocalDate.parse(orderDetail.getEndDate(), DateTimeFormat.forPattern("yyyy-MM-dd")).minusDays(-1);
        LocalDate endData = DateTimeHelper.calculateEndDate(originEndDate, mOrderMonth);
        // The range is shown as start-end using LocalDate's ISO text form for both dates.
        tvZq.setText(originEndDate + "-" + endData);
    }

    private void showCountDialog() {
        MonthInputDialog.Builder builder = new MonthInputDialog.Builder(this);
        builder.setContent(mTvMonths.getText().toString()).setListener(new MonthInputDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog, String content) {
                // The dialog's text is parsed directly and applied through onChangeCount, so
                // count, total and dates update together.
                mOrderMonth = Integer.parseInt(content);
                onChangeCount();
            }

            @Override
            public void onCancel(BaseDialog dialog) {
            }
        }).show();
    }
}
