/*
 * Binds the six annotated view fields of SortDetailActivity by looking each id up under a source
 * view, which is the window's decor view when none is given. Each lookup uses
 * findRequiredViewAsType, so a missing view or wrong type fails at bind time. unbind clears every
 * field and the stored target, and a second unbind throws.
 */
package com.ixbevo.closerange.page.square.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.XCollapsingToolbarLayout;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;

public class SortDetailActivity_ViewBinding implements Unbinder {
  private SortDetailActivity target;

  @UiThread
  public SortDetailActivity_ViewBinding(SortDetailActivity target) {
    // Uses the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SortDetailActivity_ViewBinding(SortDetailActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.square_sortdetail_titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mSquareSortDetailTitle = Utils.findRequiredViewAsType(source, R.id.square_sortdetail_title, "field 'mSquareSortDetailTitle'", XTextView.class);
    target.mSquareSortDetailCtlBar = Utils.findRequiredViewAsType(source, R.id.square_sortdetail_ctlBar, "field 'mSquareSortDetailCtlBar'", XCollapsingToolbarLayout.class);
    target.mSquareSortDetailXrv = Utils.findRequiredViewAsType(source, R.id.square_sortdtail_xRv, "field 'mSquareSortDetailXrv'", XRecyclerView.class);
    target.mSquareSortDetailReView = Utils.findRequiredViewAsType(source, R.id.square_sortdetail_reView, "field 'mSquareSortDetailReView'", XSmartRefreshLayout.class);
    target.mSquareSortDetailBgXiv = Utils.findRequiredViewAsType(source, R.id.square_sortdetail_bg_xiv, "field 'mSquareSortDetailBgXiv'", XImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortDetailActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSquareSortDetailTitle = null;
    target.mSquareSortDetailCtlBar = null;
    target.mSquareSortDetailXrv = null;
    target.mSquareSortDetailReView = null;
    target.mSquareSortDetailBgXiv = null;
  }
}
