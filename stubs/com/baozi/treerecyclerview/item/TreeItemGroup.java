// Stand-in for com.github.Jlanglang:TreeRecyclerView (not served): only the members the app calls.
package com.baozi.treerecyclerview.item;

import com.baozi.treerecyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** A row with child rows, shown below it while it is expanded; a click expands or folds it. */
public abstract class TreeItemGroup<D> extends TreeItem<D> {
    private List<TreeItem> children = new ArrayList<>();
    private boolean expand;

    @Override
    public void setData(D data) {
        super.setData(data);
        children = initChildList(data);
    }

    protected abstract List<TreeItem> initChildList(D data);

    public List<TreeItem> getChild() {
        return children;
    }

    public boolean isExpand() {
        return expand;
    }

    @Override
    public void onClick(ViewHolder holder) {
        expand = !expand;
    }
}
