/*
 * Fetches the current user's level and task info through RequestApi, using the header from
 * HeaderUtils. The LevelInfoBean reply goes to the OnRequestCallback, and any error message goes
 * to onFailed. The subscription runs through doActivitySubscribe on the inherited mvpActivity.
 */
package com.ixbevo.closerange.page.place.model;

import android.content.Context;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

public class NearAddressModel extends MvpModel{
    public NearAddressModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Sends only the header, with no request body, and relays success or failure to the callback.
     */
    public void getUserLevelInfo(Context context, OnRequestCallback onRequestCallback){
        RequestApi server = HttpClient.getService(RequestApi.class);
        doActivitySubscribe(server.getUserLevelAndTask(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<LevelInfoBean>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<LevelInfoBean> body) {
                onRequestCallback.onSuccess(body);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
