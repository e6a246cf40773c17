/*
 * Sends peer-management requests from chat settings: adding a user to the blacklist, shielding and
 * unshielding. Each method builds a parameter map, subscribes to the matching RequestApi call with
 * the HeaderUtils header, and relays the result to OnRequestCallback.
 */
package com.ixbevo.closerange.page.message.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatMoreModel extends MvpModel {

    public ChatMoreModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void blacklistAdd(String userId, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // Only userId is sent, with no emptiness check, so a null id goes into the map as it is.
        params.put("userId", userId);
        // The response body is typed NULLBean here, while the shield calls expect String; the
        // callback receives the BaseBean either way.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).blacklistAdd(
                HeaderUtils.getInstance().getHeader(), params),
                new HttpSubscriber<NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }


    public void shieldUser(String beUserId, OnRequestCallback onRequestCallback) {
        //【屏蔽】 0
        Map<String, Object> params = new HashMap<>();
        // shieldUser and delShieldUser send the same type and beUserId pair; only the endpoint
        // called tells the two actions apart.
        params.put("type", 0);
        params.put("beUserId", beUserId);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).shieldUser(
                HeaderUtils.getInstance().getHeader(), params),
                new HttpSubscriber<String>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    /**
     * Reverses shieldUser for beUserId through the delShieldUser endpoint; a failure arrives as
     * the message string passed to onFailed.
     */
    public void delShieldUser(String beUserId, OnRequestCallback onRequestCallback) {
        //【屏蔽】 0
        Map<String, Object> params = new HashMap<>();
        params.put("type", 0);
        params.put("beUserId", beUserId);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).delShieldUser(
                HeaderUtils.getInstance().getHeader(), params),
                new HttpSubscriber<String>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }


}
