/*
 * Creates and checks paid red envelope ad orders. releaseRedEvenlope flattens the location, the
 * notice and the envelope amount, count and type into one map and posts it with the auth header;
 * the callback gets a BaseBean of PayBean. payQuery looks up an order's state by the id it is
 * given, with type fixed at 1, and returns a PayQueryBean. Both relay failures as a message
 * through onFailed.
 */
package com.ixbevo.closerange.page.place.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class AdPlaceSetMoenyModel extends MvpModel {

    public AdPlaceSetMoenyModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void releaseRedEvenlope(PlaceNoticeBean bean, AMapLocation location, float money, int num, int sort,
                                   HashMap<String, Object> filter, int redEnvelopeType,OnRequestCallback
            onRequestCallback) {

        Map<String, Object> params = new HashMap<>();
        // When there is no location, every address field and both coordinates are sent as 0 and
        // distanceType is forced to 2. For example, a null location with isDistancetype() true
        // still sends 2, not 1.
        if (EmptyUtils.isEmpty(location)) {
            params.put("province", 0);
            params.put("city", 0);
            params.put("district", 0);
            params.put("street", 0);
            params.put("poi", 0);
            params.put("address", 0);
            params.put("lat", 0);
            params.put("lon", 0);
            params.put("distanceType", 2);
        } else {
            // Otherwise the parts come from the AMapLocation: poi takes the POI name and address
            // takes only the street number.
            params.put("province", location.getProvince());
            params.put("city", location.getCity());
            params.put("district", location.getDistrict());
            params.put("street", location.getStreet());
            params.put("poi", location.getPoiName());
            params.put("address", location.getStreetNum());
            params.put("lat", location.getLatitude());
            params.put("lon", location.getLongitude());
        }
        params.put("content", bean.getContent());
        // The pics key is left out entirely when the list is null or empty, rather than sent
        // empty.
        if (bean.getPics() != null && bean.getPics().size() > 0) {
            params.put("pics", bean.getPics());
        }
        // This fills distanceType only when the branch above has not already set 2. A located
        // release sends 1 if isDistancetype() is true and 0 otherwise.
        if (!params.containsKey("distanceType"))
            params.put("distanceType", (bean.isDistancetype() ? 1 : 0));
        params.put("anonymousType", (bean.isAnonymoustype() ? 1 : 0));
        params.put("type", bean.getType());
        params.put("regionAddress", bean.getRegionaddress());
        params.put("regionType", bean.getRegiontype());
        // Every request built here is flagged as an ad with a constant true.
        params.put("ad", true);
        // The sort argument travels under the key channel; money and num below go under the
        // envelope keys unchanged.
        params.put("channel", sort);
        params.put("redEnvelopeEffect", bean.getRedEnvelopeEffect());
        params.put("redEnvelopeMoney", money);
        params.put("redEnvelopeNum", num);
        params.put("redEnvelopeType", redEnvelopeType);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).addByRedEnvelope(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<PayBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PayBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * The given code is sent as id, alongside the fixed type 1.
     */
    public void payQuery(String verificationCode, final OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", verificationCode);
        params.put("type", 1);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).payQuery(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<PayQueryBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<PayQueryBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
