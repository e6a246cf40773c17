/*
 * Square-home view contract that supplies saved location data and the current map location, with
 * hooks for search and location management plus merchant review result callbacks.
 */
package com.ixbevo.closerange.page.home.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;

public interface ISquareHomeView {

    void enterSearch();

    QueryEverLocationBean getData();

    AMapLocation getAMapLocation();

    void enterLocationManager();

    void loadMechantReView(MerChantReViewBean merChantReViewBean);

    void loadMechantReViewFailed(String msg);
}
