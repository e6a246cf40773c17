/*
 * Organisation certification contract that supplies the name, phone, image and AMap location, with
 * a success callback.
 */
package com.ixbevo.closerange.page.me.iview;

import com.amap.api.location.AMapLocation;

public interface OrganCertificationView {
    String getOrganName();

    String getOrganPhone();

    String getImage();

    void loadUpDateOrganInfoSuccess();

    AMapLocation getAMapLocation();
}
