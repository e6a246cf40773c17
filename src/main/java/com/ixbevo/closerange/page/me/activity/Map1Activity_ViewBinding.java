/*
 * Binds Map1Activity's map view, title bar and location label to the views with matching ids under
 * a root view, and fails if any of them is missing. unbind nulls those three fields and throws if
 * called a second time.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;

public class Map1Activity_ViewBinding implements Unbinder {
  private Map1Activity target;

  @UiThread
  public Map1Activity_ViewBinding(Map1Activity target) {
    // The decor view serves as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Map1Activity_ViewBinding(Map1Activity target, View source) {
    this.target = target;

    target.mMeMap = Utils.findRequiredViewAsType(source, R.id.me_map, "field 'mMeMap'", MapView.class);
    target.mMapTitleTb = Utils.findRequiredViewAsType(source, R.id.map_title_tb, "field 'mMapTitleTb'", TitleBar.class);
    target.mMapLocationInfo = Utils.findRequiredViewAsType(source, R.id.map_location_info, "field 'mMapLocationInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Map1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMeMap = null;
    target.mMapTitleTb = null;
    target.mMapLocationInfo = null;
  }
}
