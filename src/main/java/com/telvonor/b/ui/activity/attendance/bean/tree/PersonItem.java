/*
 * Expandable header row for one person's daily attendance record. Its single child is a PunchItem
 * built from the same bean, so expanding it reveals that record's shift and punch times. The
 * header shows the name with an optional alias, the status, and an arrow that follows the expanded
 * state on every bind and click.
 */
package com.telvonor.b.ui.activity.attendance.bean.tree;

import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.attendance.bean.DayPunchBean;
import com.telvonor.base.widget.TwoTvBar;

import java.util.ArrayList;
import java.util.List;

public class PersonItem extends TreeItemGroup<DayPunchBean.AttendDayVosBean> {
    @Override
    protected List<TreeItem> initChildList(DayPunchBean.AttendDayVosBean secondaryList) {
        // The record is wrapped in a one-element list because createItems takes a list, which
        // gives exactly one PunchItem child.
        List<DayPunchBean.AttendDayVosBean>list=new ArrayList<>();
        list.add(secondaryList);
        return ItemHelperFactory.createItems(list, PunchItem.class,this);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_statistics_group_b;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
        TwoTvBar view = holder.getView(R.id.tb_title1);
        if(isExpand()){
            view.setRightIcon(R.drawable.icon_arrow_up_gray);
        }else{
            view.setRightIcon(R.drawable.icon_arrow_down_gray);
        }
        String person="";
        // The alias is appended only when non-empty: name "Li" with alias "L1" shows "Li(L1)", and
        // without an alias just "Li".
        if(!TextUtils.isEmpty(data.getImAlias())){
            person="("+data.getImAlias()+")";
        }
        view.setLeftText( data.getName()+person);
        // A null or empty status shows "无" instead of a blank.
        String statusDes = TextUtils.isEmpty(data.getStatusDes())?"无" :data.getStatusDes();
        view.setRightText(statusDes);
    }

    @Override
    public void onClick(ViewHolder holder) {
        super.onClick(holder);
        TwoTvBar view = holder.getView(R.id.tb_title1);
        // This is checked after super.onClick, so the arrow matches the state that call leaves.
        if(isExpand()){
            view.setRightIcon(R.drawable.icon_arrow_up_gray);
        }else{
            view.setRightIcon(R.drawable.icon_arrow_down_gray);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, RecyclerView.LayoutParams lp, int position) {
        super.getItemOffsets(outRect, lp, position);
    }
}
