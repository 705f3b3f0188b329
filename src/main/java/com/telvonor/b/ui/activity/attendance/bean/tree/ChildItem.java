/*
 * Leaf row of the attendance statistics tree, created by SecondaryItem from each element of an
 * ExpandList; it fills its row layout with the date, description and week, and leaves offsets and
 * clicks to TreeItem.
 */
package com.telvonor.b.ui.activity.attendance.bean.tree;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.attendance.bean.ChildInfo;

public class ChildItem extends TreeItem<ChildInfo> {


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
        // The week is wrapped in parentheses, so a week of "3" shows as "(3)".
        holder.setText(R.id.tv_left,data.getDate())
                .setText(R.id.tv_right, data.getDesc())
                .setText(R.id.tv_left2, "("+data.getWeek()+")");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_statistics_group2_b;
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
