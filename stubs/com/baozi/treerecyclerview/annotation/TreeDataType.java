// Stand-in for com.github.Jlanglang:TreeRecyclerView (not served): only the members the app calls.
package com.baozi.treerecyclerview.annotation;

/** Names the TreeItem class that shows data of the annotated type. */
public @interface TreeDataType {
    Class<?> iClass();
}
