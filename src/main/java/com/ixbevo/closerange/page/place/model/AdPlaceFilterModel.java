/*
 * Fetches the filter conditions offered for ad release. getRealeaseFilterInfo sends a fixed map
 * with no auth header and forwards the server's BaseBean, or its error message, to the callback.
 */
package com.ixbevo.closerange.page.place.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;

import java.util.HashMap;
import java.util.Map;

public class AdPlaceFilterModel extends MvpModel {
    public AdPlaceFilterModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getRealeaseFilterInfo(final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // type 1 and version 1 are the only inputs, so every call asks for the same data.
        map.put("type", 1);
        map.put("version", 1);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).getMyReleaseFilterInfo(map), new HttpSubscriber<AdFilterBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<AdFilterBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
