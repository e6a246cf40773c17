/*
 * Model for the red-envelope detail screen with a single request, grabbing an envelope by id. It
 * puts the id under "id" and sends it through RequestApi.redEnvelopeGrab with the HeaderUtils
 * header via doActivitySubscribe. The RedEnvelopeGrabBean or the error message is then forwarded
 * to onRequestCallback.
 */
package com.ixbevo.closerange.page.square.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 红包详情
 *
 */

public class RedEnvrlopeNoticieModel extends MvpModel {

    public RedEnvrlopeNoticieModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 抢红包
     *
     * @param envelopeId
     */
    public void redEnvelopeGrab(String envelopeId, OnRequestCallback onRequestCallback) {

        Map<String, Object> params = new HashMap<>();

        params.put("id", envelopeId);

        // The subscriber gets false as its second argument, as in NoticeDisplayModel's grab
        // request.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).redEnvelopeGrab(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<RedEnvelopeGrabBean>(mvpActivity,false) {
                    @Override
                    public void onSuccess(BaseBean<RedEnvelopeGrabBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }
}
