// Stand-in for com.github.Jlanglang:TreeRecyclerView (not served): only the members the app calls.
package com.baozi.treerecyclerview.factory;

import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

public class ItemHelperFactory {

    /** One item of itemClass for each datum (a group builds its children from its datum). */
    @SuppressWarnings("unchecked")
    public static <D> List<TreeItem> createItems(List<D> list, Class<? extends TreeItem> itemClass, TreeItemGroup parent) {
        List<TreeItem> items = new ArrayList<>();
        if (list == null) return items;
        for (D d : list) {
            try {
                TreeItem<D> item = (TreeItem<D>) itemClass.getDeclaredConstructor().newInstance();
                item.setData(d);
                items.add(item);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(itemClass + " needs a public no-argument constructor", e);
            }
        }
        return items;
    }
}
