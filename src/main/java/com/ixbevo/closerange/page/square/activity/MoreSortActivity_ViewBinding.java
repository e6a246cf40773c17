/*
 * Connects the title bar, list and refresh-layout fields of MoreSortActivity to their layout views
 * by id and type, and sets them back to null in unbind, which may run only once.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class MoreSortActivity_ViewBinding implements Unbinder {
    private MoreSortActivity target;

    @UiThread
    public MoreSortActivity_ViewBinding(MoreSortActivity target) {
        // The window's decor view is used as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreSortActivity_ViewBinding(MoreSortActivity target, View source) {
        this.target = target;

        target.mSquareMoreSortTitleTb = Utils.findRequiredViewAsType(source, R.id.square_moreSort_title_tb, "field 'mSquareMoreSortTitleTb'", TitleBar.class);
        target.mSquareMoreSortContentXrv = Utils.findRequiredViewAsType(source, R.id.square_moreSort_content_xrv, "field 'mSquareMoreSortContentXrv'", XRecyclerView.class);
        target.mSqareMoreSortRefreshXsrl = Utils.findRequiredViewAsType(source, R.id.sqare_moreSort_refresh_xsrl, "field 'mSqareMoreSortRefreshXsrl'", XSmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreSortActivity target = this.target;
        // Setting target to null first makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSquareMoreSortTitleTb = null;
        target.mSquareMoreSortContentXrv = null;
        target.mSqareMoreSortRefreshXsrl = null;
    }
}
