// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base.util), written for this app from its
// call sites: maps each item to a view type (getItemType) and each view type to a layout (registerItemType).
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import androidx.annotation.LayoutRes;

public abstract class MultiTypeDelegate<T> {
    private final SparseIntArray mLayouts = new SparseIntArray();

    protected abstract int getItemType(T t);

    public MultiTypeDelegate<T> registerItemType(int type, @LayoutRes int layoutResId) {
        mLayouts.put(type, layoutResId);
        return this;
    }

    /** Used by BaseQuickAdapter (another package) to reach the protected getItemType. */
    public final int typeOf(T item) {
        return getItemType(item);
    }

    /** The layout registered for the type, 0 when none. */
    public final int layoutOf(int type) {
        return mLayouts.get(type, 0);
    }
}
