/*
 * Connects AdPlaceFilterActivity's title bar, list and map fields to the views with matching ids,
 * searching the decor view when only the activity is given. A missing id, or a view of another
 * type, makes the lookup fail. unbind nulls the three fields and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.ixbevo.closerange.page.place.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

public class AdPlaceFilterActivity_ViewBinding implements Unbinder {
  private AdPlaceFilterActivity target;

  @UiThread
  public AdPlaceFilterActivity_ViewBinding(AdPlaceFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdPlaceFilterActivity_ViewBinding(AdPlaceFilterActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message when the lookup fails.
    target.mAdPlaceFilterTitle = Utils.findRequiredViewAsType(source, R.id.ad_place_filter_title, "field 'mAdPlaceFilterTitle'", TitleBar.class);
    target.mAdPlaceFilterItemXrv = Utils.findRequiredViewAsType(source, R.id.ad_place_filter_item_xrv, "field 'mAdPlaceFilterItemXrv'", XRecyclerView.class);
    target.mAdPlaceFilterMap = Utils.findRequiredViewAsType(source, R.id.ad_place_filter_map, "field 'mAdPlaceFilterMap'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdPlaceFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected; the activity must not use these
    // fields after unbinding.
    target.mAdPlaceFilterTitle = null;
    target.mAdPlaceFilterItemXrv = null;
    target.mAdPlaceFilterMap = null;
  }
}
