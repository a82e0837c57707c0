// Stand-in for BaseRecyclerViewAdapterHelper (no registry serves it): written from the project's callers.
package com.chad.library.adapter.base.entity;

/** A row of a BaseMultiItemQuickAdapter: its type picks the layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
