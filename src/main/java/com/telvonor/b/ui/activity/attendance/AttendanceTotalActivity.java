/*
 * Shows attendance totals in two modes switched by the left tabs: a day view listing each person's
 * punches for one date, and a month view with seven expandable statistic rows for one selected
 * person. On start it loads the day statistics. When the target head count is above zero, that
 * response triggers fetching the person list; the first person then becomes personMonth, and their
 * month report is loaded. The pickers and the person dialog write checkDay, checkMonth and
 * personMonth and trigger reloads, while changeUI only redraws labels and visibility from that
 * shared state. Server calls go through ApiUtil with BSaveCallBack, whose onSuccessful handlers
 * update the views.
 */
package com.telvonor.b.ui.activity.attendance;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baozi.treerecyclerview.adpater.TreeRecyclerAdapter;
import com.baozi.treerecyclerview.adpater.TreeRecyclerType;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.view.WheelView;
import com.hjq.bar.TitleBar;
import com.telvonor.b.R;
import com.telvonor.b.bean.BaseBean;
import com.telvonor.b.common.BActivity;
import com.telvonor.b.http.ApiUtil;
import com.telvonor.b.http.BSaveCallBack;
import com.telvonor.b.ui.activity.attendance.bean.DayPunchBean;
import com.telvonor.b.ui.activity.attendance.bean.ExpandList;
import com.telvonor.b.ui.activity.attendance.bean.MonthStatisticsInfo;
import com.telvonor.b.ui.activity.attendance.bean.PersonPunchBean;
import com.telvonor.b.ui.activity.attendance.bean.tree.PersonItem;
import com.telvonor.b.ui.activity.attendance.bean.tree.SecondaryItem;
import com.telvonor.b.ui.activity.order.AttendanceDetailActivity;
import com.telvonor.b.ui.activity.order.bean.OrderDetailBean;
import com.telvonor.b.ui.dialog.PersonChooseDialog;
import com.telvonor.base.utils.DateTimeHelper;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class AttendanceTotalActivity extends BActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_day_amont)
    TextView tvDayAmont;
    @BindView(R.id.tv_month_time)
    TextView tvMonthTime;
    @BindView(R.id.tv_left_day)
    TextView tvLeftDay;
    @BindView(R.id.tv_left_month)
    TextView tvLeftMonth;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_day)
    RelativeLayout rlDay;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    @BindView(R.id.ll_month)
    LinearLayout llMonth;
    @BindView(R.id.rv_month)
    RecyclerView rvMonth;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.ll_view)
    FrameLayout llView;


    /**
     * Selected day. It starts as the value from getCurrentDay(1), and after a picker choice it
     * holds the dotted yyyy.MM.dd form; display code replaces dashes with dots, so both forms look
     * alike.
     */
    private String checkDay = "";
    /**
     * Month sent to the month report. It is set to getCurrentDay(0) at start and to yyyy-MM after
     * a picker choice.
     */
    private String checkMonth = "";
    /**
     * True while the day view is shown; it decides what tvRight displays and what tapping it
     * opens.
     */
    private boolean isDayUI = true;
    /**
     * Day and month pickers, built lazily on first use and reused afterwards.
     */
    TimePickerView tpViewDay, tpView;
    /**
     * Person whose month report is shown. It starts as an empty bean so that reading its order
     * number before the person list arrives does not hit null.
     */
    private PersonPunchBean personMonth;
    /**
     * Person list from getPersons. It is refilled in place, so the same list object stays shared
     * with the person dialog.
     */
    private List<PersonPunchBean> mYlist = new ArrayList<>();
    PersonChooseDialog dialog;
    /**
     * Set once the user picks a date; after that, day reloads refetch persons only when the list
     * is empty.
     */
    private boolean isChangeData = false;
    /**
     * The day tree holds one PersonItem per day record, and the month tree holds the SecondaryItem
     * rows built in setMonthData.
     */
    TreeRecyclerAdapter dayAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND);
    TreeRecyclerAdapter monthAdapter = new TreeRecyclerAdapter(TreeRecyclerType.SHOW_EXPAND);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_attendance_total;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initView() {
        // Adapters are attached before any request, so the first response's replaceAllItem lands
        // on a RecyclerView that is already wired.
        initAdapter();
        personMonth = new PersonPunchBean();
        // changeUI runs while checkDay is still empty, so the header date is set again explicitly
        // once checkDay is known.
        changeUI(true);
        checkDay = DateTimeHelper.getCurrentDay(1);
        checkMonth = DateTimeHelper.getCurrentDay(0);
        tvRight.setText(checkDay.replace("-", "."));
        loadDayData(checkDay);
    }

    private void initAdapter() {
        //设置Day
        rvDay.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvDay.setItemAnimator(new DefaultItemAnimator());

        rvDay.setAdapter(dayAdapter);

        //设置Month
        rvMonth.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvMonth.setItemAnimator(new DefaultItemAnimator());
        rvMonth.setAdapter(monthAdapter);


    }

    @Override
    protected void initData() {

    }

    /**
     * Fetches day statistics for a dashed date and shows real over target, e.g. 3 of 5 displays
     * "3" and "/5". The detail button is enabled only when the target is above zero.
     */
    private void loadDayData(String date) {
        ApiUtil.dayStatistics(date).enqueue(new BSaveCallBack<BaseBean<DayPunchBean>>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccessful(BaseBean<DayPunchBean> bean) {
                DayPunchBean result = bean.getresult();
                tvDayCount.setText("" + result.getRealNumber());
                tvDayAmont.setText("/" + result.getTargetNumber());
                tvLook.setEnabled(result.getTargetNumber() > 0);
                // Persons are fetched on the first load, and after a date change only when none
                // are loaded; a zero target makes getPersons return at once.
                if (!isChangeData || mYlist.size() == 0) {
                    getPersons(result.getTargetNumber() > 0 ? true : false);
                }
                setDayData(bean.getresult().getAttendDayVos());
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Does nothing unless isIn is true, leaving mYlist as it was.
     */
    private void getPersons(boolean isIn) {
        if (!isIn)
            return;
        ApiUtil.getPersons().enqueue(new BSaveCallBack<BaseBean<List<PersonPunchBean>>>() {

            @Override
            public void onSuccessful(BaseBean<List<PersonPunchBean>> bean) {


                if (mYlist.size() > 0)
                    mYlist.clear();
                mYlist.addAll(bean.getresult());

                // The first person is preselected: their month report is requested for checkMonth,
                // they are marked checked, and they become personMonth.
                if (mYlist.size() > 0) {//在职员工
                    loadMonthData(checkMonth, mYlist.get(0).getEmploymentOrderNo());//加载员工月统计
                    mYlist.get(0).setCheck(true);
                    personMonth = mYlist.get(0);
                }

                // Refreshes the header for whichever mode is showing; in month mode it shows the
                // name, or a placeholder when personMonth is null.
                tvRight.setText(isDayUI ? checkDay.replace("-", ".") : personMonth == null ? "暂无" : personMonth.getName());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    private void loadMonthData(String month, String orderNO) {

        // No request is made without an order number, so the month view keeps its previous rows.
        if (TextUtils.isEmpty(orderNO))
            return;
        // The request body carries the keys employmentOrderNo and month, the latter in the yyyy-MM
        // form used by checkMonth.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("employmentOrderNo", orderNO);
        hashMap.put("month", month);
        ApiUtil.monthReport(hashMap).enqueue(new BSaveCallBack<BaseBean<MonthStatisticsInfo>>() {
            @Override
            public void onSuccessful(BaseBean<MonthStatisticsInfo> bean) {
                MonthStatisticsInfo monthStatisticsInfo = bean.getresult();
                setMonthData(monthStatisticsInfo);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    @OnClick({R.id.tv_left_day, R.id.tv_left_month, R.id.tv_right, R.id.tv_month_time, R.id.tv_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_day:
                changeUI(true);
                break;
            case R.id.tv_left_month:
                // The month tab stays locked while no persons are loaded, and a notice is shown
                // instead.
                if (mYlist.size() == 0) {
                    showIKonw("当前无在职员工，无法查看月统计");
                    return;
                }
                changeUI(false);
                break;
            case R.id.tv_right:
                // tvRight opens the date picker in day mode and the person chooser in month mode.
                if (isDayUI) {
                    showTimeSelectPop();
                } else {
                    showChangePerson();
                }
                break;
            case R.id.tv_month_time:
                showSelectMonth();
                break;
            case R.id.tv_look:
                // Uses personMonth's order number, that is, the person selected for the month
                // view.
                startLook(personMonth.getEmploymentOrderNo());
                break;

        }
    }

    /**
     * Fetches the order detail and opens AttendanceDetailActivity with it as the Serializable
     * extra "info", so that screen must read the same key.
     */
    private void startLook(String orderNo) {
        ApiUtil.getOrderDetail(orderNo).enqueue(new BSaveCallBack<BaseBean<OrderDetailBean>>() {
            @Override
            public void onSuccessful(BaseBean<OrderDetailBean> bean) {
                OrderDetailBean info = bean.getresult();
                Intent intent = new Intent(getActivity(), AttendanceDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", info);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Shows txt as a one-button notice; the listener does nothing on confirm or on cancel.
     */
    private void showIKonw(String txt) {
        new MessageDialog.Builder(this)
                .setTitle(txt)
                // 确定按钮文本
                .setConfirm("我知道了")
                // 设置 null 表示不显示取消按钮
                .setCancel(null)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }


    /**
     * Switches between the modes by updating tab colours and backgrounds, the header text, and
     * which views are visible. It also closes any open picker or person dialog, so a popup from
     * the other mode does not stay on screen.
     */
    private void changeUI(boolean isDay) {
        isDayUI = isDay;
        tvLeftDay.setBackgroundResource(isDay ? R.drawable.bg_attence_day_on : R.drawable.bg_attence_day_off);
        tvLeftMonth.setBackgroundResource(!isDay ? R.drawable.bg_attence_month_on : R.drawable.bg_attence_month_off);
        tvLeftDay.setTextColor(getResources().getColor(isDay ? R.color.white : R.color.colorAccent));
        tvLeftMonth.setTextColor(getResources().getColor(isDay ? R.color.colorAccent : R.color.white));
        if (isDayUI) {
            tvRight.setText(checkDay.replace("-", "."));
        } else {

            if (personMonth == null || TextUtils.isEmpty(personMonth.getName())) {
                tvRight.setText("无");
            } else {
                // An IM alias, when present, is appended to the name in brackets.
                String tt = TextUtils.isEmpty(personMonth.getImAlias()) ? "" : "(" + personMonth.getImAlias() + ")";
                tvRight.setText(personMonth.getName() + tt);
            }
        }

        // A month with a dash such as yyyy-MM shows as yyyy.MM; a value without a dash gets 月
        // appended, so an empty month shows just 月.
        tvMonthTime.setText(checkMonth.contains("-") ? checkMonth.replace("-", ".") : checkMonth + "月");
        rlDay.setVisibility(isDay ? View.VISIBLE : View.GONE);
        rvDay.setVisibility(isDay ? View.VISIBLE : View.GONE);
        rvMonth.setVisibility(!isDay ? View.VISIBLE : View.GONE);
        llMonth.setVisibility(!isDay ? View.VISIBLE : View.GONE);
        if (tpViewDay != null && tpViewDay.isShowing()) {
            tpViewDay.dismiss();
        }
        if (tpView != null && tpView.isShowing()) {
            tpView.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Statistic rows for the month view, kept across loads and cleared before each rebuild.
     */
    private List<ExpandList> items;

    /**
     * Rebuilds seven rows in fixed order: attendance days, rest days, late, early leave, leave,
     * missed punches and absence. The green dot marks attendance, blue marks rest, and red marks
     * the other five. Day totals get the 天 suffix and occurrence counts get 次. A null info leaves
     * the current rows untouched.
     */
    private void setMonthData(MonthStatisticsInfo info) {
        if (info == null)
            return;
        if (items == null)
            items = new ArrayList<>();
        else
            items.clear();
        ExpandList expandListDay = new ExpandList(getResources().getDrawable(R.drawable.dot_green), "出勤天数", info.getActualDay() + "天", info.getActualDays());
        items.add(expandListDay);

        ExpandList expandList = new ExpandList(getResources().getDrawable(R.drawable.dot_blue), "休息天数", info.getRestDay() + "天", info.getRestDays());
        items.add(expandList);

        ExpandList expandListLate = new ExpandList(getResources().getDrawable(R.drawable.dot_red), "迟到", info.getLateDay() + "次", info.getLateDays());
        items.add(expandListLate);
        ExpandList expandListEarly = new ExpandList(getResources().getDrawable(R.drawable.dot_red), "早退", info.getEarlyDay() + "次", info.getEarlyDays());
        items.add(expandListEarly);

        ExpandList expandListLeave = new ExpandList(getResources().getDrawable(R.drawable.dot_red), "请假", info.getLeaveDay() + "天", info.getLeaveDays());
        items.add(expandListLeave);

        ExpandList expandListMiss = new ExpandList(getResources().getDrawable(R.drawable.dot_red), "缺卡", info.getMissDay() + "次", info.getMissDays());
        items.add(expandListMiss);

        ExpandList expandListAbsenteeism = new ExpandList(getResources().getDrawable(R.drawable.dot_red), "旷工", info.getAbsenteeismDay() + "天", info.getAbsenteeismDays());
        items.add(expandListAbsenteeism);

//        根据二级Item数据列表创建一级Item的数据
        List<TreeItem> treeItems = ItemHelperFactory.createItems(items, SecondaryItem.class,
                null);
        // replaceAllItem swaps out the previous person's rows in one step.
        monthAdapter.getItemManager().replaceAllItem(treeItems);


    }

    /**
     * Replaces the whole day tree with one PersonItem per AttendDayVosBean.
     */
    private void setDayData(List<DayPunchBean.AttendDayVosBean> months) {

//        根据二级Item数据列表创建一级Item的数据
        List<TreeItem> treeItems = ItemHelperFactory.createItems(months, PersonItem.class, null);
        dayAdapter.getItemManager().replaceAllItem(treeItems);

    }

    @SuppressLint("SetTextI18n")
    private void showSelectMonth() {
        tvMonthTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_gray, 0);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = DateTimeHelper.strToCalendar("2019-10-01");
        boolean[] isShow = {true, true, false, false, false, false};
        if (tpView == null) {
            tpView = new TimePickerBuilder(getActivity(), (date, v) -> {
                // Confirming stores the month as yyyy-MM, shows it as yyyy.MM with 月 appended, and
                // reloads the report for personMonth.
                String dateStr = new SimpleDateFormat("yyyy-MM").format(date);
                checkMonth = dateStr;
                tvMonthTime.setText(dateStr.replace("-", ".") + "月");
                loadMonthData(dateStr, personMonth.getEmploymentOrderNo());
                tvMonthTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_gray, 0);
            })
                    .setType(isShow)
                    .setRangDate(startDate, selectedDate)
                    .setLabel("", "", "", null, null, null)
                    .setTitleSize(16)
                    .setLineSpacingMultiplier(3)
                    .setTextColorCenter(getResources().getColor(R.color.cl_333))
                    .setOutSideCancelable(true)
                    .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择月份");

                        tvFinish.setOnClickListener(view -> {
                            // returnData fires the confirm callback above, which reloads the data;
                            // dismiss then closes the picker.
                            tpView.returnData();
                            tpView.dismiss();
                            tvMonthTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_gray, 0);
                        });
                        ivCancel.setOnClickListener(view -> tpView.dismiss());

                    })
                    .setRangDate(startDate, selectedDate)
                    .isCenterLabel(false)
                    .setDividerColor(0xffe6e6e6)
                    .setDividerType(WheelView.DividerType.FILL)
                    .setContentTextSize(16)
                    .isDialog(true)
                    .build();


            ((BActivity) getActivity()).setViewToDialog(tpView);
        }
        tpView.show();
    }

    /**
     * Opens a year-month-day picker starting on today. Its range runs from getCurrentDay(0) with
     * "-01" appended up to getCurrentDay(1), the same value initView stores as the default day. It
     * is built once and reused, so those bounds are fixed when it is first built.
     */
    private void showTimeSelectPop() {
        tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_gray, 0);
        Calendar startDate = DateTimeHelper.strToCalendar(DateTimeHelper.getCurrentDay(0) + "-01");
        Calendar endDate = DateTimeHelper.strToCalendar(DateTimeHelper.getCurrentDay(1));
        boolean[] isShow = {true, true, true, false, false, false};
        Calendar selectedDate = Calendar.getInstance();
        if (tpViewDay == null) {
            tpViewDay = new TimePickerBuilder(getActivity(), (date, v) -> {
                // The picked date is sent to the server in dashed form but stored and shown
                // dotted. isChangeData is set before the load, so this very load already skips
                // refetching a non-empty person list.
                String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                checkDay = dateStr.replace("-", ".");
                tvRight.setText(checkDay);
                isChangeData = true;
                loadDayData(dateStr);
                tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_gray, 0);
            })
                    .setType(isShow)
                    .setDate(selectedDate)
                    .setLabel("", "", "", null, null, null)
                    .setTitleSize(16)
                    .setLineSpacingMultiplier(3)
                    .setTextColorCenter(getResources().getColor(R.color.cl_333))
                    .setOutSideCancelable(true)
                    .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        final TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                        tvTitle.setText("选择日期");
                        tvFinish.setOnClickListener(view -> {
                            tpViewDay.returnData();
                            tpViewDay.dismiss();
                        });
                        ivCancel.setOnClickListener(view -> tpViewDay.dismiss());
                    })
                    .setRangDate(startDate, endDate)
                    .isCenterLabel(false)
                    .setDividerColor(0xffe6e6e6)
                    .setDividerType(WheelView.DividerType.FILL)
                    .setContentTextSize(16)
                    .isDialog(true)
                    .build();
            setViewToDialog(tpViewDay);
        }
        tpViewDay.show();
    }

    /**
     * Opens the person chooser anchored on llView. The dialog is built once on mYlist, and without
     * persons it shows the same notice as the month tab.
     */
    private void showChangePerson() {
        if (mYlist.size() > 0) {
            tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_gray, 0);

            if (dialog == null) {
                dialog = new PersonChooseDialog(getActivity(), llView, mYlist);
                dialog.setOnSelectionListener(index -> {
                    // index is a position in mYlist, so it relies on the dialog listing persons in
                    // that order; the choice becomes personMonth, and that person's report is
                    // reloaded for checkMonth.
                    personMonth = mYlist.get(index);
                    loadMonthData(checkMonth, personMonth.getEmploymentOrderNo());
                    tvRight.setText("" + personMonth.getName());
                    tvRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_gray, 0);

                });
            }
            dialog.show();
        } else {
            showIKonw("当前无在职员工，无法查看月统计");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
