// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base.entity), written for this app from its
// call sites: an item whose sub items BaseQuickAdapter.expand/expandAll insert after it.
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** Nesting depth of the item (0 for a top-level row); implemented by the beans. */
    int getLevel();
}
