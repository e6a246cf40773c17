/*
 * Handles shielded users with two overloads of getShiledList: the no-argument form fetches the
 * list, and the form taking an id removes that user. Both send type 0 in a map with the regular
 * header through doActivitySubscribe. Both relay the BaseBean or error text to the
 * OnRequestCallback.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ShieldUserInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShieldListModel extends MvpModel {
    public ShieldListModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getShiledList(final OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        // type is fixed at 0 in both overloads, and callers have no way to choose another value.
        map.put("type",0);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getMyShieldUser(HeaderUtils.getInstance().getHeader(),map), new HttpSubscriber<List<ShieldUserInfoBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<ShieldUserInfoBean>> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }

    /**
     * Although it shares the list method's name, this overload calls delShieldUser, so passing an
     * id selects removal rather than a fetch.
     */
    public void getShiledList(String id, final OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        map.put("type",0);
        map.put("beUserId", id);
        // The reply here is typed as a plain String rather than NULLBean.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).delShieldUser(HeaderUtils.getInstance().getHeader(),map), new HttpSubscriber<String>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }
}
