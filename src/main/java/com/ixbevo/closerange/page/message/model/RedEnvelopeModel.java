/*
 * Creates a reward payment and looks up a payment by id. rewardAdd posts the amount, recipient and
 * message and gets a PayBean back. payQuery sends an id with a fixed type and gets a PayQueryBean
 * back. Both go through doActivitySubscribe and report to the caller's callback.
 */
package com.ixbevo.closerange.page.message.model;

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

public class RedEnvelopeModel extends MvpModel {
    public RedEnvelopeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void rewardAdd(BigDecimal money, String toUserId, String content, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // money must not be null, since doubleValue is called on it before any request is built.
        // The decimal is sent as the nearest double: for example 12.34 goes out as the double
        // 12.34, while a value with more digits than a double can hold loses its last digits.
        map.put("money", money.doubleValue());
        map.put("toUserId", toUserId);
        map.put("content", content);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).rewardAdd(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<PayBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PayBean> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                onRequestCallback.onFailed(message);
            }
        });
    }

    public void payQuery(String id, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // "type" is always 1 from this method.
        map.put("type", 1);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).payQuery(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<PayQueryBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PayQueryBean> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                onRequestCallback.onFailed(message);
            }
        });
    }
}
