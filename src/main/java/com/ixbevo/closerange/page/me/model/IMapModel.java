/*
 * Saves the device's current location as a stored location entry. It copies coordinates and
 * address parts from an AMapLocation into a request body. The outcome is relayed to the caller's
 * OnRequestCallback.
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

public class IMapModel extends MvpModel {
    public IMapModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Builds the body from the AMap fix and posts it with the login header.
     */
    public void setIntentingPiont(AMapLocation location, final OnRequestCallback
            onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // A null or empty location returns early with no request and no callback invocation.
        // Callers must treat silence as the no-location case.
        if (EmptyUtils.isEmpty(location)) {
            return;
        }
        // Longitude and latitude go under lon and lat as the doubles AMapLocation reports.
        map.put("lon", location.getLongitude());
        map.put("lat", location.getLatitude());
        map.put("address", location.getAddress());
        map.put("city", location.getCity());
        map.put("district", location.getDistrict());
        // The poi key carries the AOI name from the fix, not a separately chosen point.
        map.put("poi", location.getAoiName());
        map.put("province", location.getProvince());
        map.put("street", location.getStreet());

        // Success yields a NULLBean wrapper, so only the status is meaningful to the caller.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).AddEverLocation
                (HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }
}
