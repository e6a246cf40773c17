// Stand-in for the AMap location SDK (com.amap.api.location), written for this app from its call sites: receives each fix.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
