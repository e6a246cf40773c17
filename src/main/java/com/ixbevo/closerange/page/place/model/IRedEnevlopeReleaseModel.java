/*
 * Builds and sends the requests for posting a notice with a red envelope, uploading images,
 * checking a payment order and fetching the post page's toast info. Each method gets the
 * RequestApi service from HttpClient and attaches the header from HeaderUtils. It then hands the
 * call to doActivitySubscribe with an HttpSubscriber tied to the inherited mvpActivity. The
 * subscriber passes onSuccess straight to the caller's OnRequestCallback.onSuccess, and onError to
 * onFailed with the message. No state is shared between the methods beyond mvpActivity.
 */
package com.ixbevo.closerange.page.place.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IRedEnevlopeReleaseModel extends MvpModel {
    public IRedEnevlopeReleaseModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Fills the request map from three sources: location, then the notice bean, then the envelope
     * arguments. When no location is given, every place field is sent as 0 and the visibility
     * range is fixed at 2. The server's PayBean reply goes to the callback.
     */
    public void releaseRedEvenlope(PlaceNoticeBean placeNoticeBean, AMapLocation aMapLocation, float cost, int redEnvelopeNum,
                                   String redEnvelopeRemark, int payType, String possentIDs, int redEnvelopeType, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // EmptyUtils decides whether the location counts as missing. In that case the map holds 0
        // in place of province, city and the other place fields.
        if (EmptyUtils.isEmpty(aMapLocation)) {
            map.put("province", 0);//省
            map.put("city", 0);//市
            map.put("district", 0);//区
            map.put("street", 0);//街道
            map.put("poi", 0);//POI
            map.put("address", 0);//详细地址 ‘靠近XX号‘
            map.put("lat", 0);//纬度
            map.put("lon", 0);//经度
            map.put("distanceType", 2);//距离可见（0=全城可见；1=同市可见；2=1KM可见）
        } else {
            map.put("province", aMapLocation.getProvince());//省
            map.put("city", aMapLocation.getCity());//市
            map.put("district", aMapLocation.getDistrict());//区
            map.put("street", aMapLocation.getStreet());//街道
            map.put("poi", aMapLocation.getPoiName());//POI
            map.put("address", aMapLocation.getStreetNum());//详细地址 ‘靠近XX号‘
            map.put("lat", aMapLocation.getLatitude());//纬度
            map.put("lon", aMapLocation.getLongitude());//经度
        }

        map.put("content", placeNoticeBean.getContent());//描述
        // The category key "kind" is sent only when possentIDs is not empty.
        if (EmptyUtils.isNotEmpty(possentIDs))
            map.put("kind", possentIDs);//分类
        // Pictures are left out entirely when the list is null or has no entries, rather than
        // being sent as an empty list.
        if (placeNoticeBean.getPics() != null && placeNoticeBean.getPics().size() > 0) {
            map.put("pics", placeNoticeBean.getPics());//图片地址集合
        }
        // The bean's flag applies only when the missing-location branch has not already set the
        // value. For example, with no location and isDistancetype() true, the request still
        // carries 2, not 1.
        if (!map.containsKey("distanceType"))
            map.put("distanceType", placeNoticeBean.isDistancetype() ? 1 : 0);//距离可见（0=全城可见；1=同市可见）
        map.put("anonymousType", placeNoticeBean.isAnonymoustype() ? 1 : 0);//匿名（0不匿名,1匿名）
        map.put("type", placeNoticeBean.getType());//类型
        map.put("regionAddress", placeNoticeBean.getRegionaddress());//可见区域
        map.put("regionType", placeNoticeBean.getRegiontype());
        // Always false for this request.
        map.put("ad", false);
        map.put("channel", payType);//支付方式
        map.put("redEnvelopeEffect", placeNoticeBean.getRedEnvelopeEffect());//红包是否有效果
        // The float cost is put into the map unchanged, with no rounding.
        map.put("redEnvelopeMoney", cost);//红包总金额
        map.put("redEnvelopeNum", redEnvelopeNum);//红包数量
        map.put("redEnvelopeRemark", redEnvelopeRemark);//红包备注
        map.put("redEnvelopeType", redEnvelopeType);//红包类型（0=普通红包;1=拼手气红包;2=答题红包）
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
     * Each file becomes one multipart part under the form name "file", keeping the file's own
     * name. An empty list still sends a request with no parts. The List<String> reply is passed to
     * the callback.
     */
    public void upLoadImage(List<File> files, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", files.get(i).getName(), body);
            parts.add(part);
        }

        RequestApi server = HttpClient.getService(RequestApi.class);
        doActivitySubscribe(server.upLoadImage(parts, HeaderUtils.getInstance().getHeader()), new HttpSubscriber<List<String>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<String>> body) {
                onRequestCallback.onSuccess(body);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * Always sends type 1 alongside the order id. The PayQueryBean reply goes to the callback.
     */
    public void payQuery(String orderid, OnRequestCallback onRequestCallback) {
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

    /**
     * Unlike the other methods here, this one passes false as the HttpSubscriber's second
     * argument.
     */
    public void getPostToast(OnRequestCallback onRequestCallback) {
        RequestApi server = HttpClient.getService(RequestApi.class);
        doActivitySubscribe(server.getPostPageToast(HeaderUtils.getInstance().getHeader()) ,new HttpSubscriber<PostToastInfoBean>(mvpActivity, false) {
            @Override
            public void onSuccess(BaseBean<PostToastInfoBean> body) {
                onRequestCallback.onSuccess(body);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
