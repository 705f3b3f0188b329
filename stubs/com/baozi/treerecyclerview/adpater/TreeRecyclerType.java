// Stand-in for com.github.Jlanglang:TreeRecyclerView (not served): only the members the app calls.
package com.baozi.treerecyclerview.adpater;

public enum TreeRecyclerType {
    /** a group's children show while it is expanded */
    SHOW_EXPAND
}
