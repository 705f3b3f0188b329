/*
 * Shows a sliding calendar and, on start, marks as chosen the day index passed in the "position"
 * extra; it loads no data.
 */
package com.telvonor.b.ui.activity.order;

import butterknife.BindView;

import com.telvonor.b.R;
import com.telvonor.b.common.BActivity;
import com.telvonor.base.widget.calendar.SlidingCalendarView;

public class EntryDateActivity extends BActivity {
    @BindView(R.id.scv)
    SlidingCalendarView scv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_entry_date;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_title;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // A missing extra defaults to index 0.
        int position = getIntent().getIntExtra("position", 0);
        scv.refreshChooseDay(position);
    }
}
