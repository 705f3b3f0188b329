/*
 * Scrollable month calendar for picking a single day, whose choice is returned to the hosting
 * Activity as its result. Construction reads showWeek, may add a Sunday-first weekday header,
 * builds one flat list of month-title and day cells for twelve months starting at the current one,
 * and shows it in a seven-column grid. A tap or initDate(bean) marks the day and refreshes the
 * grid. It then either finishes at once or first asks for confirmation in a MessageDialog when the
 * day is today or a weekend. The context must be a FragmentActivity, because the dialog and the
 * result code both cast it.
 */
package com.telvonor.base.widget.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvonor.base.R;
import com.telvonor.base.widget.calendar.bean.DateInfoBean;
import com.telvonor.base.widget.calendar.bean.MonthInfoBean;
import com.telvonor.base.widget.calendar.tools.UIUtils;
import com.telvonor.base.widget.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SlidingCalendarView extends LinearLayout {

    /**
     * Number of months generated, counted from the current month inclusive.
     */
    public static final int MAX_MONTH_COUNT = 12;

    private Context mContext;
    private RecyclerView mDateView;
    private DateAdpater mAdapter;
    /**
     * Flat grid data: for each month, one title cell of type 1 followed by day cells, type 0 for
     * blank padding and type 2 for real days.
     */
    private List<DateInfoBean> mList;
    //今天
    private DateInfoBean mTodayBean;
    //开始
    private DateInfoBean mStartBean;
    //开始位置
    private int mStartPos;

    /**
     * Drops only the adapter; after this, taps, initDate(bean) and anything else that reaches
     * refreshChooseUI cannot be used.
     */
    public void onDestroy() {
        mAdapter = null;
    }

    private GridLayoutManager mLayoutManager;
    //是否展示星期
    private boolean isShowWeek;

    public SlidingCalendarView(Context context) {
        this(context, null);
    }

    public SlidingCalendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingCalendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        TypedArray mType = mContext.obtainStyledAttributes(attrs, R.styleable.SlidingCalendar);
        // showWeek defaults to true, so the weekday header appears unless it is turned off in XML.
        isShowWeek =  mType.getBoolean(R.styleable.SlidingCalendar_showWeek, true);
        mType.recycle();
        init();
    }
    public void setShowWeek(boolean showWeek) {
        // Rebuilds everything: header, regenerated mList, new RecyclerView and adapter, so earlier
        // choose flags are gone and mStartBean falls back to today's cell.
        isShowWeek = showWeek;
        removeAllViews();
        init();
    }
    private void init() {
        if(isShowWeek){
            //添加头部
            addHeadView();
        }

        //初始化日历数据
        initDate();

        //添加日历
        addCalendarView();
    }

    private void addHeadView() {
        setOrientation(LinearLayout.VERTICAL);
        LinearLayout weekLink = new LinearLayout(mContext);
        weekLink.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dp2px(mContext, 44)));
        weekLink.setOrientation(LinearLayout.HORIZONTAL);
        weekLink.setBackgroundColor(Color.WHITE);
        // Sunday comes first to match initDate, which counts leading blanks from DAY_OF_WEEK minus
        // one with Sunday as zero; the Sunday and Saturday labels are drawn red.
        String[] weekStr = new String[]{"日", "一", "二", "三", "四", "五", "六"};
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1f;
        for (String as : weekStr) {
            TextView ts = new TextView(mContext);
            ts.setLayoutParams(params);
            ts.setGravity(Gravity.CENTER);
            ts.setTextColor(Color.BLACK);
            ts.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ts.setText(as);
            if ("日".equals(as) || "六".equals(as)) {
                ts.setTextColor(0xffe6271c);
            }
            weekLink.addView(ts);
        }

        addView(weekLink);
    }


    private void addCalendarView() {
        mDateView = new RecyclerView(mContext);
        mDateView.setBackgroundColor(Color.WHITE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mDateView.setLayoutParams(params);
        //日期
        mLayoutManager = new GridLayoutManager(mContext, 7);
        mDateView.setLayoutManager(mLayoutManager);
        //设置adapter
        mAdapter = new DateAdpater(mContext, mList);
        //实现点击监听器
        mAdapter.setListener((v, bean, position) -> {
            // Clearing the previous start before marking the tapped bean keeps a single chosen
            // day; mStartBean is normally today's cell, set by checkRecentDay.
            mStartBean.setChooseDay(false);
            bean.setChooseDay(true);
            //刷新UI
            refreshChooseUI(bean);
        });

        mDateView.setAdapter(mAdapter);

        mDateView.setPadding(0, UIUtils.dp2px(mContext, 4), 0, 0);
        mDateView.setClipChildren(false);
        mDateView.setClipToPadding(false);


        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 月份标题占满一整行
                return mList.get(position).getType() == 1 ? 7 : 1;
            }
        });
        //添加视图
        addView(mDateView);

    }

    private void initDate() {
        List<MonthInfoBean> monthSend = new ArrayList<>();
        Calendar calendarN = Calendar.getInstance();
        // Starting twelve months ahead and subtracting one from each year yields twelve
        // consecutive months beginning with the current one: in March 2024 the first step reads
        // March 2025 and records 2024/3, and the last reads February 2026 and records 2025/2.
        calendarN.add(Calendar.MONTH, MAX_MONTH_COUNT);
        for (int i = 0; i < MAX_MONTH_COUNT; i++) {
            //因为这里月份一般是从0-11，所以实际月份需要 +1
            int y = calendarN.get(Calendar.YEAR) - 1;
            int seq = calendarN.get(Calendar.MONTH) + 1;
            MonthInfoBean newBean = new MonthInfoBean();
            newBean.setYear(y);
            newBean.setMonth(seq);
            monthSend.add(newBean);
            //月份+1
            calendarN.add(Calendar.MONTH, 1);
        }

        //设置日期数据UI
        Calendar cldCurrent = Calendar.getInstance();
        for (MonthInfoBean bean : monthSend) {
            List<DateInfoBean> dates = new ArrayList<>();
            //获取具体到日的数据，初始化到某个年月的第一天
            cldCurrent.set(bean.getYear(), bean.getMonth() - 1, 1);
            //某个月第一天的数据
            int currentMonthYear = cldCurrent.get(Calendar.YEAR);
            int currentMonthMonth = cldCurrent.get(Calendar.MONTH);
            // Leading blanks equal the weekday of the 1st, with Sunday as 0; March 2024 starts on
            // a Friday, DAY_OF_WEEK 6, which gives five blanks.
            int weekIndex = cldCurrent.get(Calendar.DAY_OF_WEEK) - 1;
            // Moving to the 1st of the next month and back one day lands on the last day, so days
            // is the month length, 31 for March.
            cldCurrent.add(Calendar.MONTH, 1);
            cldCurrent.add(Calendar.DAY_OF_MONTH, -1);
            int days = cldCurrent.get(Calendar.DAY_OF_MONTH);
            for (int i = 0; i < weekIndex; i++) {
                DateInfoBean newBean = new DateInfoBean();
                newBean.setYear(currentMonthYear);
                newBean.setMonth(currentMonthMonth + 1);
                newBean.setDate(0);
                //无效的数据
                newBean.setType(0);
                newBean.setGroupName(newBean.monthToString());
                dates.add(newBean);
            }
            //添加正常的数据
            for (int i = 0; i < days; i++) {
                DateInfoBean newBean = new DateInfoBean();
                newBean.setYear(currentMonthYear);
                newBean.setMonth(currentMonthMonth + 1);
                newBean.setDate(i + 1);
                newBean.setType(2);
                newBean.setGroupName(newBean.monthToString());
                checkRecentDay(newBean);
                checkWeekend(newBean);
                dates.add(newBean);
            }

            //最后还需补齐数据
            weekIndex = 7 - cldCurrent.get(Calendar.DAY_OF_WEEK);
            for (int i = 0; i < weekIndex; i++) {
                DateInfoBean newBean = new DateInfoBean();
                newBean.setYear(currentMonthYear);
                newBean.setMonth(currentMonthMonth + 1);
                newBean.setDate(0);
                newBean.setType(0);
                newBean.setGroupName(newBean.monthToString());
                dates.add(newBean);
            }
            bean.setDateList(dates);
        }

        //获取最终的数据，添加标题
        mList = new ArrayList<>();
        // Each title is placed before its month's cells; every month's cells add up to a multiple
        // of seven, so each title starts a new row.
        for (MonthInfoBean bean : monthSend) {
            //标题
            DateInfoBean dateInfoBean = new DateInfoBean();
            dateInfoBean.setYear(bean.getYear());
            dateInfoBean.setMonth(bean.getMonth());
            dateInfoBean.setGroupName(dateInfoBean.monthToString());
            dateInfoBean.setType(1);
            mList.add(dateInfoBean);
            //添加内容
            mList.addAll(bean.getDateList());
        }

    }

    /**
     * 初始化默认日期选择 初始化时刷新UI
     *
     * @param bean 选中的日期
     */
    public void initDate(DateInfoBean bean) {
        // Acts like a tap: after the grid refresh, a weekday that is not today finishes the
        // Activity at once, while today or a weekend opens the dialog.
        if (null == bean) return;
        refreshChooseUI(bean);

    }
    public void refreshChooseDay(int pos){
        mStartPos = pos;
        // Position 0 is always the first month's title, so only positive positions mark a day; the
        // grid still scrolls to pos, leaving a 44dp gap above it.
        if(mStartPos > 0){
            mStartBean = mList.get(mStartPos);
            mStartBean.setChooseDay(true);
        }
        mLayoutManager.scrollToPositionWithOffset(mStartPos, UIUtils.dp2px(mContext, 44));
    }
    /**
     * 验证时候是最近的日期
     */
    private void checkRecentDay(DateInfoBean bean) {

        Calendar currentDay = Calendar.getInstance();

        int cYear = currentDay.get(Calendar.YEAR);
        // Calendar months are 0-based, so one is added to compare with the 1-based months stored
        // in the beans.
        int cMonth = currentDay.get(Calendar.MONTH) + 1;
        int cDate = currentDay.get(Calendar.DATE);
        //暂时设置为false
        bean.setPast(false);
        //是否当天以前日期
        if (bean.getYear() == cYear && bean.getMonth() == cMonth && bean.getDate() < cDate) {
            bean.setPast(true);
        }
        //获取今天数据位置
        if (bean.getYear() == cYear && bean.getMonth() == cMonth && bean.getDate() == cDate) {
            // The bean matching today becomes both mTodayBean and the starting mStartBean;
            // isNeedDialog compares against mTodayBean by reference.
            mTodayBean = bean;
            mStartBean = bean;

        }
    }


    /**
     * 验证是否为周六/日
     */
    private void checkWeekend(DateInfoBean bean) {
        if (null == bean) return;
        Calendar currentDay = Calendar.getInstance();
        currentDay.set(bean.getYear(), bean.getMonth() - 1, bean.getDate());
        //当天为星期几
        int week = currentDay.get(Calendar.DAY_OF_WEEK);
        // Only sets the flag, and only for a Saturday or Sunday.
        if (week == Calendar.SUNDAY || week == Calendar.SATURDAY) {
            bean.setWeekend(true);
        }
    }

    /**
     * 刷新ui
     */
    private void refreshChooseUI(DateInfoBean bean) {

        // mStartBean becomes the argument, while mStartPos becomes the index of a chosen item in
        // mList; if no day carries the chosen flag, both keep their previous values and finishData
        // reports those.
        for (DateInfoBean item : mList) {
            if (item.getType() == 2) {
                if (item.isChooseDay()) {
                    mStartBean = bean;
                    mStartPos = mList.indexOf(item);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        isNeedDialog(bean);

    }

    /**
     * 验证时候需要显示弹窗提示
     */
    private void isNeedDialog(DateInfoBean bean) {
        // 如果选中不是周六日、也不是今天，那么不做任何提示
        if (mTodayBean != bean && !bean.isWeekend()) {
            finishData();
            return;
        }

        // Reaching here means the bean is a weekend or today; weekend texts win over the today
        // text when both apply, so the empty fallback is never chosen.
        String content = bean.isWeekend() && isSaturday(bean) ?
                "你选择的是周日，请确认对方可入职工作后再选择" :
                (bean.isWeekend() && !isSaturday(bean)
                        ? "你选择的是周六，请确认对方可入职工作后再选择" : mTodayBean == bean ? "确定选择今天入职？求职者接单后今天将计入全天考勤" : "");


        showDialog(content);

    }

    /**
     * 弹窗提示
     */
    private void showDialog(String content) {
        // The cast throws unless mContext is a FragmentActivity; confirming finishes with the
        // current start, and cancelling leaves the selection in place so another day can be
        // tapped.
        new MessageDialog.Builder((FragmentActivity) mContext)
                .setTitle(content)
                .setConfirm("我已确认")
                .setCancel("换个日期")
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(Dialog dialog) {
                        finishData();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * 完成并返回数据给上页面
     */
    private void finishData() {
        // Reports mStartBean rather than the bean passed to isNeedDialog; mContext must be the
        // Activity whose result is set, and it is closed right after.
        DateInfoBean bean = getStartBean();
        //给page 设置数据，时间
        Intent mIntent = new Intent();
        mIntent.putExtra("time", bean.dateToString());
        mIntent.putExtra("position", mStartPos);
        ((Activity) mContext).setResult(Activity.RESULT_OK, mIntent);
        ((Activity) mContext).finish();

    }

    /**
     * 判断是否为周日
     */
    private boolean isSaturday(DateInfoBean bean) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(bean.getYear(), bean.getMonth() - 1, bean.getDate());
        int week = calendar.get(Calendar.DAY_OF_WEEK);

        // Returns true only when the date falls on a Sunday; isNeedDialog picks the Sunday text
        // from this.
        return week == Calendar.SUNDAY;
    }

    public DateInfoBean getStartBean() {
        return mStartBean;
    }

}
