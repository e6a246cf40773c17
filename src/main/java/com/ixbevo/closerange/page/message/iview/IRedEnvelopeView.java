/*
 * Supplies a reward's recipient id, BigDecimal amount and remark, then takes the PayBean and
 * PayQueryBean results, each with a message.
 */
package com.ixbevo.closerange.page.message.iview;

import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;

import java.math.BigDecimal;

public interface IRedEnvelopeView {

    String getUserID();

    BigDecimal getMoney();

    String getRemark();

    void rewardAddOver(PayBean data,String msg);

    void payQueryOver(PayQueryBean data,String msg);


}
