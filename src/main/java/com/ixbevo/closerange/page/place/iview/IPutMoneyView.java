/*
 * View for scattering coins: it supplies the size, amount, remark and notice, and receives the
 * payment query result or a reissued red envelope order.
 */
package com.ixbevo.closerange.page.place.iview;

import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;

public interface IPutMoneyView {
    //获取最后撒币的大小
    int getSize();
    //获取最后撒币的数量
    int getMoney();
    //获取撒币的留言
    String getRemark();
    //加载撒币完成
    void placeOver(PayQueryBean payQueryBean, String msg);

    PlaceNoticeBean getPlaceNoticeBean();

    //加载补发红包成功
    void addByRedEnvelopeOver(PayBean payBean, String msg);
}
