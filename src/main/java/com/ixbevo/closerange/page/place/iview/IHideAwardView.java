/*
 * View for the hidden reward step: it supplies the notice, restyles itself and opens the money
 * step.
 */
package com.ixbevo.closerange.page.place.iview;

import com.ixbevo.closerange.bean.PlaceNoticeBean;

public interface IHideAwardView {
    //隐身模式的样式变化
    void changeStyle();
    int getRandom(int size);

    void enterPutMoney();

    PlaceNoticeBean getPlaceNoticeBean();
}
