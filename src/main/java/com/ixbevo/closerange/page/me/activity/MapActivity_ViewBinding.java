/*
 * Finds MapActivity's map view and title bar by id under a root view, which is the decor view by
 * default, and stores them in its fields. unbind sets both back to null and throws if the binding
 * was already cleared.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.mMeMap = Utils.findRequiredViewAsType(source, R.id.me_map, "field 'mMeMap'", MapView.class);
    target.mMapTitleTb = Utils.findRequiredViewAsType(source, R.id.map_title_tb, "field 'mMapTitleTb'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mMeMap = null;
    target.mMapTitleTb = null;
  }
}
