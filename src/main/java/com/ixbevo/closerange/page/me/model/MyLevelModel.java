/*
 * Fetches the current user's level and task data in one request that sends only the regular
 * header. It passes the BaseBean of LevelInfoBean or the error text straight to the
 * OnRequestCallback.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

public class MyLevelModel extends MvpModel {
    public MyLevelModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getMyLevelAndTaskInfo(final OnRequestCallback onRequestCallback){
        // The RequestApi method is getUserLevelAndTask; this wrapper adds no parameters beyond the
        // header.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getUserLevelAndTask(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<LevelInfoBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<LevelInfoBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }
}
