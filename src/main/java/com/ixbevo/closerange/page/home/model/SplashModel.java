/*
 * Performs the two key requests with the server, both using getHeaderNoLogin rather than the
 * logged-in header and an HttpSubscriber built with false where most requests in these models pass
 * true. getKey returns a GetKeyBean. setKey posts a string supplied by the caller under
 * encryptContent and returns a SetKeyBean. Each forwards the BaseBean to onSuccess or the message
 * to onFailed.
 */
package com.ixbevo.closerange.page.home.model;

import android.annotation.SuppressLint;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetKeyBean;
import com.ixbevo.closerange.bean.SetKeyBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class SplashModel extends MvpModel {
    public SplashModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取key
     */
    public void getKey(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class)
                        .getKey(HeaderUtils.getInstance().getHeaderNoLogin())
                , new HttpSubscriber<GetKeyBean>(mvpActivity, false) {

                    @Override
                    public void onSuccess(BaseBean<GetKeyBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }

    /**
     * 上传加密信息
     */

    @SuppressLint("MissingPermission")
    public void setKey(String value, final OnRequestCallback onRequestCallback) {
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("encryptContent",value);
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class)
                        .setKey(HeaderUtils.getInstance().getHeaderNoLogin(), dataMap)
                , new HttpSubscriber<SetKeyBean>(mvpActivity, false) {

                    @Override
                    public void onSuccess(BaseBean<SetKeyBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }
}
