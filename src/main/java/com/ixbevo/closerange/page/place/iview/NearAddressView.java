/*
 * View for nearby address search: it supplies the current location, runs the keyword search and
 * receives level info.
 */
package com.ixbevo.closerange.page.place.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.LevelInfoBean;

public interface NearAddressView {
    //攫取当前的位置
    AMapLocation getAMapLocation();
    //查询关键字
    void doSearchQuery();
    //查询低级类型
    void loadLevelInfo(LevelInfoBean levelInfoBean);
}
