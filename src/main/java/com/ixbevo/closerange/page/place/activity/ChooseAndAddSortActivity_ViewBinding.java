/*
 * Binds ChooseAndAddSortActivity's title bar, list and refresh layout to their views, and clears
 * them again on unbind. The one-argument constructor searches from the window's decor view, so it
 * has to run after the activity's content view is set.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class ChooseAndAddSortActivity_ViewBinding implements Unbinder {
    private ChooseAndAddSortActivity target;

    @UiThread
    public ChooseAndAddSortActivity_ViewBinding(ChooseAndAddSortActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAndAddSortActivity_ViewBinding(ChooseAndAddSortActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type, so a
        // layout that drops one of these ids fails here rather than later through a null field.
        target.mPlaceAddsortTitleTb = Utils.findRequiredViewAsType(source, R.id.place_addsort_title_tb, "field 'mPlaceAddsortTitleTb'", TitleBar.class);
        target.mPlaceAddsortContentXrv = Utils.findRequiredViewAsType(source, R.id.place_addsort_content_xrv, "field 'mPlaceAddsortContentXrv'", XRecyclerView.class);
        target.mPlaceAddsortRefreshXsrl = Utils.findRequiredViewAsType(source, R.id.place_addsort_refresh_xsrl, "field 'mPlaceAddsortRefreshXsrl'", XSmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseAndAddSortActivity target = this.target;
        // A second unbind is an error, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPlaceAddsortTitleTb = null;
        target.mPlaceAddsortContentXrv = null;
        target.mPlaceAddsortRefreshXsrl = null;
    }
}
