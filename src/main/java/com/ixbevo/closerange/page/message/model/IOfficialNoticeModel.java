/*
 * Fetches one page of official notices. getNoticeList sends the page number, a fixed page size of
 * 20 and the current header, subscribes through doActivitySubscribe, and passes either the
 * BaseBean of OfficialNoticeBean or the error message to the caller's callback.
 */
package com.ixbevo.closerange.page.message.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.OfficialNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class IOfficialNoticeModel extends MvpModel {

    public IOfficialNoticeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * No location or user id is sent. page is passed through unchecked, so its valid range is
     * whatever the server accepts.
     */
    public void getNoticeList(int page, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", 20);
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .getNoticeList(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<OfficialNoticeBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<OfficialNoticeBean> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                onRequestCallback.onFailed(message);
            }
        });
    }
}
