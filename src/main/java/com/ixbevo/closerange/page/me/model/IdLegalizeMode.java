/*
 * Starts an identity certification request with only the login header and passes the resulting
 * UserCertificationAddBean wrapper, or the error message, to the caller.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.UserCertificationAddBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

public class IdLegalizeMode extends MvpModel {
    public IdLegalizeMode(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Takes no arguments, so nothing from the screen is sent with this call. The server's reply
     * bean is the only output.
     */
    public void userCertificationAdd(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClient.getService(RequestApi.class).userCertificationAdd(HeaderUtils
                .getInstance().getHeader()), new HttpSubscriber<UserCertificationAddBean>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<UserCertificationAddBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }
}
