// Stand-in for the NetEase NIM UIKit's NIMPopupMenu (not served): an Android PopupMenu of the items.
package com.netease.nim.uikit.common.ui.popupmenu;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

public class NIMPopupMenu {
    private final Context context;
    private final List<PopupMenuItem> items;
    private final MenuItemClickListener listener;

    public NIMPopupMenu(Context context, List<PopupMenuItem> items, MenuItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void notifyData() {
        // the items are read when the menu shows
    }

    public void show(View anchor) {
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = 0; i < items.size(); i++) menu.getMenu().add(0, i, i, items.get(i).getTitle());
        menu.setOnMenuItemClickListener(item -> {
            listener.onItemClick(items.get(item.getItemId()));
            return true;
        });
        menu.show();
    }

    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }
}
