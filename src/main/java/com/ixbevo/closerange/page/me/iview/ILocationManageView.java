/*
 * Location screen contract. The presenter reads the current AMap location and the selected point
 * from it, and hands saved locations back to it.
 */
package com.ixbevo.closerange.page.me.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.QueryEverLocationBean;

public interface ILocationManageView {
    void initLocationMap();
    void queryEverLocationOver(QueryEverLocationBean bean);


    AMapLocation getLocation();
    void loadSetLocationPoi();

    QueryEverLocationBean getPoiInfo();
}
