/*
 * Map screen contract that gives the presenter the current AMap location and an address-update
 * hook.
 */
package com.ixbevo.closerange.page.me.iview;

import com.amap.api.location.AMapLocation;

public interface IMapView {
    void updateIntentingAddress();

    AMapLocation getLocation();
}
