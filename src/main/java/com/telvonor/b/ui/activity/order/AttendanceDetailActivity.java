/*
 * Shows attendance details for the order passed in the intent extra "info". initData fills the
 * four a rows from that order: work time type, a fixed "是", start time and end time. The five t
 * rows depend on the order's attend-deduct flag. When it is 1, the rows are filled later, when the
 * network callback calls updateView with deduction entries for the employment order number.
 * Otherwise each row is set to the fixed no-deduction text.
 */
package com.telvonor.b.ui.activity.order;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.order.bean.Dic;
import com.telvonor.b.ui.activity.order.bean.OrderDetailBean;
import com.telvonor.base.widget.TwoTvBar;

import java.util.List;

public class AttendanceDetailActivity extends BActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.a1)
    TwoTvBar a1;
    @BindView(R.id.a2)
    TwoTvBar a2;
    @BindView(R.id.a3)
    TwoTvBar a3;
    @BindView(R.id.a4)
    TwoTvBar a4;
    @BindView(R.id.t1)
    TwoTvBar t1;
    @BindView(R.id.t2)
    TwoTvBar t2;
    @BindView(R.id.t3)
    TwoTvBar t3;
    @BindView(R.id.t4)
    TwoTvBar t4;
    @BindView(R.id.t5)
    TwoTvBar t5;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    /**
     * Set once in initData from the intent; getAttenDeduct later reads the employment order number
     * from it.
     */
    private OrderDetailBean orderDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_detail;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("info");
        // Without an order, nothing is filled and every row keeps its layout default text.
        if (orderDetail == null) {
            return;
        }
        // Only the value 1 triggers the request; 0 or any other value shows the no-deduction text
        // in all five rows.
        if (orderDetail.getAttendDeduct() == 1) {
            getAttenDeduct();
        } else {
            TwoTvBar[] twoTvBars = {t1, t2, t3, t4, t5};
            for (int i = 0; i < twoTvBars.length; i++) {
                twoTvBars[i].setRightText("不扣薪");
            }
        }
        String workTimeType = orderDetail.getWorkTimeType();
        // A null or empty type hides the row instead of showing a blank value.
        a1.setVisibility(TextUtils.isEmpty(workTimeType) ? View.GONE : View.VISIBLE);
        a1.setRightText(workTimeType);
        a2.setRightText("是");
        a3.setRightText(orderDetail.getWorkStartTime());
        a4.setRightText(orderDetail.getWorkEndTime());
    }

    private void getAttenDeduct() {
        ApiUtil.getAttendance(orderDetail.getEmploymentOrderNo()).enqueue(new BSaveCallBack<BaseBean<List<Dic>>>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccessful(BaseBean<List<Dic>> baseBean) {
                updateView(baseBean.getresult());
            }
        });
    }

    /**
     * Entry i goes to row i in list order. Only the fifth row (index 4) gets the "扣除" prefix, so a
     * value "50" there shows as "扣除50". An empty list leaves every row unchanged.
     */
    private void updateView(List<Dic> list) {
        TwoTvBar[] twoTvBars = {t1, t2, t3, t4, t5};
        for (int i = 0; i < list.size(); i++) {
            twoTvBars[i].setRightText(i == 4 ? "扣除" + list.get(i).getDicValue() : list.get(i).getDicValue());
        }
    }
}
