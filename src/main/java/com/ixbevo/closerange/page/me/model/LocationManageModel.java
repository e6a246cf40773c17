/*
 * Wraps two location requests: one reads the stored list of locations and one uploads a location
 * built from an AMapLocation fix. Each method builds its request from RequestApi with the regular
 * header and hands it to doActivitySubscribe with an HttpSubscriber bound to mvpActivity. Each
 * then passes the outcome unchanged to the caller's OnRequestCallback: success as the whole
 * BaseBean, failure as the error string.
 */
package com.ixbevo.closerange.page.me.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class LocationManageModel extends MvpModel {
    public LocationManageModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Nothing but the header is sent, so which list comes back depends only on what that header
     * carries.
     */
    public void queryEverLocation(final OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClient.getService(RequestApi.class).queryEverLocation(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<QueryEverLocationBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }
    public void AddEverLocation(AMapLocation aMapLocation,final OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        // With no fix, every key is still sent, each as the integer 0, so the body always has the
        // same eight keys. A real fix sends strings for the address parts and doubles for lat and
        // lon.
        if (aMapLocation == null){
            map.put("province",0);
            map.put("city",0);
            map.put("district",0);
            map.put("street",0);
            map.put("poi",0);
            map.put("address",0);
            map.put("lat",0);
            map.put("lon",0);
        } else {
            map.put("province",aMapLocation.getProvince());
            map.put("city",aMapLocation.getCity());
            map.put("district",aMapLocation.getDistrict());
            map.put("street",aMapLocation.getStreet());
            // The poi key carries the AOI name, and the address key carries only the street number
            // rather than a full address.
            map.put("poi",aMapLocation.getAoiName());
            map.put("address",aMapLocation.getStreetNum());
            map.put("lat",aMapLocation.getLatitude());
            map.put("lon",aMapLocation.getLongitude());
        }
        doActivitySubscribe(HttpClient.getService(RequestApi.class).AddEverLocation(HeaderUtils.getInstance().getHeader(),map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }
}
