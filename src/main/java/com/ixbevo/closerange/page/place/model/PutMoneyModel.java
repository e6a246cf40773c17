/*
 * Sends the paid red-envelope post and its payment-status query. All place and notice fields are
 * taken from an already filled PlaceNoticeBean. Both methods get RequestApi from HttpClient and
 * attach the HeaderUtils header. They subscribe through doActivitySubscribe and forward onSuccess
 * and onError to the caller's OnRequestCallback. The post returns a PayBean, and the order id used
 * by payQuery is supplied by the caller.
 */
package com.ixbevo.closerange.page.place.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class PutMoneyModel extends MvpModel{
    public PutMoneyModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Place fields are copied from the bean as they are, with no fallback when they are empty. The
     * cost is an int here, and the envelope type is always 1.
     */
    public void addByRedEnvelope(PlaceNoticeBean placeNoticeBean,int cost, int redEnvelopeNum,
                                 String redEnvelopeRemark,int payType, OnRequestCallback onRequestCallback) {

        Map<String, Object> map = new HashMap<>();
        map.put("province", placeNoticeBean.getProvince());//省
        map.put("city", placeNoticeBean.getCity());//市
        map.put("district", placeNoticeBean.getDistrict());//区
        map.put("street", placeNoticeBean.getStreet());//街道
        map.put("poi", placeNoticeBean.getPoi());//POI
        map.put("address", placeNoticeBean.getAddress());//详细地址 ‘靠近XX号‘
        map.put("lat", placeNoticeBean.getLat());//纬度
        map.put("lon", placeNoticeBean.getLon());//经度
        map.put("content", placeNoticeBean.getContent());//描述
        // Pictures are put even when the list is null or empty.
        map.put("pics", placeNoticeBean.getPics());//图片地址集合
        map.put("channel", payType);//支付方式
        // Only 0 or 1 is possible here; the value 2 is never sent by this method.
        map.put("distanceType", placeNoticeBean.isDistancetype() ? 1 : 0);//距离可见（0=全城可见；1=同市可见）
        map.put("anonymousType", placeNoticeBean.isAnonymoustype() ? 1 : 0);//匿名（0不匿名,1匿名）
        map.put("type", placeNoticeBean.getType());//类型
        map.put("regionAddress", placeNoticeBean.getRegionaddress());//可见区域
        map.put("regionType", placeNoticeBean.getRegiontype());
        // Hard-coded to 1, so callers cannot choose another envelope type.
        map.put("redEnvelopeType", 1);//红包类型（0=普通红包;1=拼手气红包;2=答题红包）
        map.put("redEnvelopeEffect", placeNoticeBean.getRedEnvelopeEffect());//红包是否有效果
        map.put("redEnvelopeMoney", cost);//红包总金额
        map.put("redEnvelopeNum", redEnvelopeNum);//红包数量
        map.put("redEnvelopeRemark", redEnvelopeRemark);//红包备注

        RequestApi server = HttpClient.getService(RequestApi.class);
        doActivitySubscribe(server.addByRedEnvelope(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<PayBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PayBean> body) {
                onRequestCallback.onSuccess(body);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * Sends the order id with type fixed at 1. The PayQueryBean reply goes to the callback, and
     * errors go to onFailed.
     */
    public void payQuery(String orderid,OnRequestCallback onRequestCallback){
        Map<String, Object> map = new HashMap<>();
        map.put("id", orderid);//红包订单id
        map.put("type", 1);
        RequestApi server = HttpClient.getService(RequestApi.class);
        doActivitySubscribe(server.payQuery(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<PayQueryBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PayQueryBean> body) {
                onRequestCallback.onSuccess(body);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
