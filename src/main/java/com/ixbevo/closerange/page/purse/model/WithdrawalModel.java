/*
 * Reads the platform rate settings and submits a withdrawal request. Each call uses the shared
 * header and passes the BaseBean or the error text to the callback.
 */
package com.ixbevo.closerange.page.purse.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.SysRateGetBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WithdrawalModel extends MvpModel {
    public WithdrawalModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void sysRateGet(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClient.getService(RequestApi.class).sysRateGet(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<SysRateGetBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<SysRateGetBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }

    /**
     * money is put into the map as a BigDecimal, so its exact scale reaches the request. type is
     * whatever integer the caller chooses.
     */
    public void withdrawAdd(String openid, BigDecimal money, int type, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("openid", openid);
        map.put("money", money);
        map.put("type", type);

        // The openid field carries the value WithdrawalPresenter passes in as accountNum.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).sendWeChatWithDraw(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }
}
