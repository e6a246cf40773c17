/*
 * Connects NormalFragment's two @BindView fields to the list and refresh views in the inflated
 * layout, and clears them again on unbind. The constructor looks up each view by id and checks its
 * type, failing if the view is missing.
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

public class NormalFragment_ViewBinding implements Unbinder {
  private NormalFragment target;

  @UiThread
  public NormalFragment_ViewBinding(NormalFragment target, View source) {
    this.target = target;

    target.squareUserHomeCenterNormalXrv = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_normal_xrv, "field 'squareUserHomeCenterNormalXrv'", XRecyclerView.class);
    target.squareUserHomeCenterNormalXsrl = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_normal_xsrl, "field 'squareUserHomeCenterNormalXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalFragment target = this.target;
    // The target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareUserHomeCenterNormalXrv = null;
    target.squareUserHomeCenterNormalXsrl = null;
  }
}
