/*
 * Fetches the list of level entries with the login header and relays the list wrapper or the error
 * message to the caller's callback.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LevelPowerbean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.List;

public class LevelDescriptionModel extends MvpModel {
    public LevelDescriptionModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The success payload is a BaseBean wrapping a List of LevelPowerbean, passed on without
     * inspection.
     */
    public void getLevelInfo(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getLevelInfo(HeaderUtils
                .getInstance().getHeader()), new HttpSubscriber<List<LevelPowerbean>>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<LevelPowerbean>> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }
}
