/*
 * Builds and sends the requests for posting a notice without a red envelope, uploading its images
 * and fetching the post page's toast info. Each method gets RequestApi from HttpClient and
 * attaches the HeaderUtils header. It subscribes through doActivitySubscribe with an
 * HttpSubscriber that forwards onSuccess and onError to the caller's OnRequestCallback. The notice
 * request chooses its place fields from, in order, a chosen POI, then no location at all, then the
 * device location.
 */
package com.ixbevo.closerange.page.place.model;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PlaceNoticeModel extends MvpModel {
    public PlaceNoticeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The place source is picked in priority order. A non-empty currentPoi wins even when a
     * location is also present.
     */
    public void addByNoRedEnvelope(String content, List<String> pics, AMapLocation aMapLocation, PoiItem currentPoi,
                                   boolean anonymoustype, boolean distancetype, boolean showPoi, int type, String category, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // This 0 or 1 from the flag is only a default: the first two branches overwrite it with 2.
        // For example, distancetype true with a POI chosen sends 2.
        map.put("distanceType", distancetype ? 1 : 0);
        // On this branch street is always 0, and the address comes from the POI's snippet.
        if (EmptyUtils.isNotEmpty(currentPoi)) {
            map.put("province", currentPoi.getProvinceName());//省
            map.put("city", currentPoi.getCityName());//市
            map.put("district", currentPoi.getAdName());//区
            map.put("street", 0);//街道
            map.put("poi", currentPoi.getTitle());//POI
            map.put("address", currentPoi.getSnippet());//详细地址 ‘靠近XX号‘
            map.put("lat", currentPoi.getLatLonPoint().getLatitude());//纬度
            map.put("lon", currentPoi.getLatLonPoint().getLongitude());//经度
            map.put("distanceType", 2);//距离可见（0=全城可见；1=同市可见；2=1KM可见）
        } else if (EmptyUtils.isEmpty(aMapLocation)) {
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
        map.put("anonymousType", anonymoustype ? 1 : 0);//匿名（0不匿名,1匿名）
        map.put("content", content);//描述
        // "kind" is sent only when the category is non-empty according to StringUtils.
        if (!StringUtils.isEmpty(category))
            map.put("kind", category);
        map.put("type", type);//类型
        // A non-null but empty picture list is still sent, unlike the red-envelope release
        // request.
        if (pics != null) {
            map.put("pics", pics);//图片地址集合
        }
        // Region fields are always 0 for this request.
        map.put("regionAddress", 0);//可见区域
        map.put("regionType", 0);
        map.put("showPoi", showPoi);
        RequestApi server = HttpClient.getService(RequestApi.class);
        doActivitySubscribe(server.addByNoRedEnvelope(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> body) {
                onRequestCallback.onSuccess(body);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * Each file becomes one multipart part named "file", keeping its own file name. An empty list
     * still sends a request with no parts.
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
     * Passes false as the HttpSubscriber's second argument, where the other two methods pass true.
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
