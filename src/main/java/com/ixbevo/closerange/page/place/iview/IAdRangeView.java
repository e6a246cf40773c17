/*
 * View for the ad range step: it supplies the notice, shows range text and opens the next steps.
 */
package com.ixbevo.closerange.page.place.iview;

import com.ixbevo.closerange.bean.PlaceNoticeBean;

public interface IAdRangeView {
    //获取发布的数据
    PlaceNoticeBean getPlaceNoticeBean();

    void showRangeDesc(String s);

    void enterPutMoney();

    void enterAdPhont();
}
