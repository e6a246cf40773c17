/*
 * Looks up the fragment's list and refresh layout by id in the given root view, checks their types
 * and assigns them to its fields when constructed. unbind nulls both fields and forgets the
 * fragment.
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

public class RedEnvelopeFragment_ViewBinding implements Unbinder {
  private RedEnvelopeFragment target;

  @UiThread
  public RedEnvelopeFragment_ViewBinding(RedEnvelopeFragment target, View source) {
    this.target = target;

    target.squareUserHomeCenterRedenvelopeXrv = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_redenvelope_xrv, "field 'squareUserHomeCenterRedenvelopeXrv'", XRecyclerView.class);
    target.squareUserHomeCenterRedenvelopXsrl = Utils.findRequiredViewAsType(source, R.id.square_user_home_center_redenvelop_xsrl, "field 'squareUserHomeCenterRedenvelopXsrl'", XSmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedEnvelopeFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.squareUserHomeCenterRedenvelopeXrv = null;
    target.squareUserHomeCenterRedenvelopXsrl = null;
  }
}
