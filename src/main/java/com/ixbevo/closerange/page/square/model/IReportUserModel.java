/*
 * Sends a user report to complaintAdd: the reported user's id, the list of category ids, the free
 * text and a fixed type of 0 go into one parameter map with the HeaderUtils header, and the
 * BaseBean or error text is passed to OnRequestCallback.
 */
package com.ixbevo.closerange.page.square.model;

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

public class IReportUserModel extends MvpModel {

    public IReportUserModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void reportUser(String uId, String reportContent, List<Integer> integers, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // No field is checked, so a null id, content or list is put into the map as is; the list
        // is sent whole under categories, for example [1, 3].
        params.put("id", uId);
        params.put("categories", integers);
        params.put("content", reportContent);
        params.put("type", 0);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).complaintAdd(HeaderUtils.getInstance().getHeader(),params),
                new HttpSubscriber<NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onRequestCallback.onFailed(errorMsg);
                    }
                });
    }
}
