/*
 * Uploads an organization certification form. A name, contact phone, image string and optional
 * location are put in one map and sent with the regular header through doActivitySubscribe. The
 * reply or error text is passed on to the OnRequestCallback.
 */
package com.ixbevo.closerange.page.me.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class OrganCertificationModel extends MvpModel {
    public OrganCertificationModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void upDateOrganCertificationInfo(String organName, String phone, String imgs, AMapLocation aMapLocation,final OnRequestCallback onRequestCallback) {
        Map<String,Object> map=new HashMap<>();
        // Only lat and lon are taken from the fix. When EmptyUtils reports the location empty,
        // both are sent as integer 0, so the keys are present in every request.
        if (!EmptyUtils.isEmpty(aMapLocation)){
            map.put("lat",aMapLocation.getLatitude());
            map.put("lon",aMapLocation.getLongitude());
        } else {
            map.put("lat",0);
            map.put("lon",0);
        }
        map.put("name",organName);
        // imgs goes out as a single string under img, so any joining of several images has to
        // happen before this call.
        map.put("img",imgs);
        map.put("tel",phone);

        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .uploadOrganCertificationInfo(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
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
