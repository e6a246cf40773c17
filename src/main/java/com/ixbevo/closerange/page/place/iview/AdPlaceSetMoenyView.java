/*
 * View for the paid ad step. It supplies the notice, the chosen filters, the location, the amount
 * and the envelope count, then receives the created order and later the order query result with a
 * message.
 */
package com.ixbevo.closerange.page.place.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;

import java.util.HashMap;

public interface AdPlaceSetMoenyView {
    //获取发布信息
    PlaceNoticeBean getPlaceNoticeBean();
    //获取筛选信息
    HashMap<String, Object> getFilter();
    //获取位置信息
    AMapLocation getMapLocation();
    //需要支付的金额
    String getMoeny();
    //发工资/王红包的数量
    int getRedNumber();

    void loadReleaseSuccessInfo(PayBean payBean);

    //加载下单状态
    void placeOver(PayQueryBean payQueryBean, String msg);
}
