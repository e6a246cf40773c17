/*
 * Model for tipping a user and querying a payment. rewardAdd sends the amount and payment way and
 * returns a PayBean, while payQuery asks about a payment by id and returns a PayQueryBean. Both
 * use the HeaderUtils header, run through doActivitySubscribe and report only through
 * onRequestCallback.
 */
package com.ixbevo.closerange.page.square.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 打赏
 */

public class RewardModel extends MvpModel {

    public RewardModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    /**
     * 打赏接口
     *
     * @param onRequestCallback
     */
    public void rewardAdd(BigDecimal check, String userId, String toUserId, String payWay,
                          OnRequestCallback onRequestCallback) {

        Map<String, Object> params = new HashMap<>();
        // The BigDecimal is converted to a double, e.g. 12.50 becomes 12.5; check must not be
        // null, or a NullPointerException is thrown before any request.
        params.put("money", check.doubleValue());
        params.put("toUserId", userId);
        params.put("content", toUserId);
        // payWay is sent unchanged under "type".
        params.put("type", payWay);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).rewardAdd(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<PayBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<PayBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    public void payQuery(String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The type is always 1 for this query; only the id varies between calls.
        params.put("type", 1);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).payQuery(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<PayQueryBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<PayQueryBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }
}
