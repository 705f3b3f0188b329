/*
 * Child row under PersonItem that shows one day's record as three label bars: the scheduled shift
 * span, the clock-in time and the clock-out time. Offsets and clicks are left to TreeItem.
 */
package com.telvonor.b.ui.activity.attendance.bean.tree;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.attendance.bean.DayPunchBean;
import com.telvonor.base.widget.TwoTvBar2;

public class PunchItem extends TreeItem<DayPunchBean.AttendDayVosBean> {
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
        TwoTvBar2 view = holder.getView(R.id.tb_tab1);
        TwoTvBar2 view2 = holder.getView(R.id.tb_tab2);
        TwoTvBar2 view3 = holder.getView(R.id.tb_tab3);
        // The shift is the start and end joined by a hyphen, so "09:00" and "18:00" give
        // "09:00-18:00".
        view.setRightText(getData().getWorkStartTime()+"-"+getData().getWorkEndTime());
        // Missing punch times, here and for offTime below, display "无".
        String onTime = TextUtils.isEmpty(data.getOnTime()) ? "无":data.getOnTime();
        view2.setRightText(onTime);
        String offTime = TextUtils.isEmpty(data.getOffTime()) ? "无" :data.getOffTime();
        view3.setRightText( offTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_person_punch;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, RecyclerView.LayoutParams lp, int position) {
        super.getItemOffsets(outRect, lp, position);
    }

    @Override
    public void onClick(ViewHolder holder) {
        super.onClick(holder);

    }
}
