/*
 * Submits a complaint about a user through RequestApi.complaintAdd and passes the server's reply
 * to the caller's OnRequestCallback.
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
import java.util.List;
import java.util.Map;

public class ComplaintModel extends MvpModel {

    public ComplaintModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    //举报
    public void complaintAdd(String userId, String complaint, List<Integer> type, OnRequestCallback onRequestCallback) {
        // Every key is put unconditionally, so null arguments go in as null entries. The user id
        // travels under the key id, and the integer list is sent under categories.
        Map<String, Object> map = new HashMap<>();
        map.put("id", userId);
        map.put("categories", type);
        map.put("content", complaint);
        // type is fixed at 0 for every complaint made through this method.
        map.put("type", 0);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).complaintAdd(HeaderUtils.getInstance().getHeader(), map),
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


}
