/*
 * View contract for a reward payment: getters supply amount, content, type and target, rewardAddOk
 * receives the PayBean, and payQueryOver gets the payment query outcome with a message.
 */
package com.ixbevo.closerange.page.square.iview;

import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;

import java.math.BigDecimal;
import java.util.Map;

public interface IRewardView {

    BigDecimal getRewardMoney();

    String getRewardContent();

    String getRewardType();

    String getRewardTarget();

    void rewardAddOk(PayBean payBean);

    void payQueryOver(PayQueryBean payQueryBean, String msg);

    Map<String, Object> getWXPayParams(PayBean payBean);
}
