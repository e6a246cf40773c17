/*
 * Binds AdFragment's two view fields from an inflated layout and clears them again on unbind,
 * following the ButterKnife Unbinder contract.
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

public class AdFragment_ViewBinding implements Unbinder {
  private AdFragment target;

  @UiThread
  public AdFragment_ViewBinding(AdFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.squareUserHomeCenterAdXrv = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_ad_xrv, "field 'squareUserHomeCenterAdXrv'", XRecyclerView.class);
    target.squareUserHomeCenterAdXsrl = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_ad_xsrl, "field 'squareUserHomeCenterAdXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdFragment target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareUserHomeCenterAdXrv = null;
    target.squareUserHomeCenterAdXsrl = null;
  }
}
