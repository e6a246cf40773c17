/*
 * Sends an edited notice to the server through upDateContent. The request pairs the new text and
 * picture list with the id, distance type, coordinates and anonymity copied from the original
 * NoticeBean, so the original's location and mode are sent again alongside the edit. The call
 * carries the shared auth header and runs through doActivitySubscribe. The outcome is relayed
 * unchanged to the callback's onSuccess or onFailed.
 */
package com.ixbevo.closerange.page.place.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdEditModel extends MvpModel {

    public AdEditModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void upDateContent(NoticeBean noticeBean,String content,List<String> pics,OnRequestCallback onRequestCallback){
        Map<String ,Object> params = new HashMap<>();
        params.put("content",content);
        // noticeBean must be non-null, because each of these fields is read from it; its id is
        // sent as contentId.
        params.put("contentId",noticeBean.getId());
        params.put("distanceType",noticeBean.getDistanceType());

        params.put("lat",noticeBean.getLat());
        params.put("lon",noticeBean.getLon());
        params.put("anonymousType",noticeBean.getAnonymousType());
        // The list is sent as given; unlike the release request, an empty list is not left out.
        params.put("pics",pics);


        doActivitySubscribe(HttpClient.getService(RequestApi.class).upDateContent(HeaderUtils.getInstance().getHeader(),params), new HttpSubscriber<String>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
