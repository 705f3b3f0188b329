/*
 * Expandable group row of the attendance statistics tree, built from an ExpandList. Its header
 * shows title1 and value1 beside an arrow, and each element of the list becomes a ChildItem
 * beneath it. The arrow icon is set both when the row is bound and after each click, so it follows
 * the expanded state.
 */
package com.telvonor.b.ui.activity.attendance.bean.tree;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.factory.ItemHelperFactory;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;
import com.telvonor.b.R;
import com.telvonor.b.ui.activity.attendance.bean.ExpandList;
import com.telvonor.base.widget.TwoTvBar;

import java.util.List;

public class SecondaryItem extends TreeItemGroup<ExpandList> {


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
        // Both texts come straight from the bean, with no fallback for empty values.
        view.setLeftText(data.getTitle1());
        view.setRightText(data.getValue1());
    }

    @Override
    protected List<TreeItem> initChildList(ExpandList secondaryList) {
        // Each element of getList becomes one ChildItem whose parent is this group, in list order.
        return ItemHelperFactory.createItems(secondaryList.getList(), ChildItem.class,this);
    }

    @Override
    public void onClick(ViewHolder holder) {
        super.onClick(holder);
        TwoTvBar view = holder.getView(R.id.tb_title1);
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
