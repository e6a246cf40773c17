/*
 * Binds the fragment's recycler view and refresh layout from the inflated layout into its fields
 * by id and type, and clears them again on unbind. findRequiredViewAsType fails when a view is
 * missing or has another type, so the layout must contain both ids with these view classes.
 */
package com.ixbevo.closerange.page.square.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  @UiThread
  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    target.squareUserHomeCenterAllXrv = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_all_xrv, "field 'squareUserHomeCenterAllXrv'", XRecyclerView.class);
    target.squareUserHomeCenterAllXsrl = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_all_xsrl, "field 'squareUserHomeCenterAllXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllFragment target = this.target;
    // A second unbind throws, because the target reference is dropped on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is gone; AllFragment
    // code that runs after this sees null fields.
    target.squareUserHomeCenterAllXrv = null;
    target.squareUserHomeCenterAllXsrl = null;
  }
}
