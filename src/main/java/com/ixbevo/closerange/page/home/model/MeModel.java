/*
 * Loads pages of content for the user id stored in LoginSp, sending location and paging parameters
 * with the HeaderUtils header. The raw BaseBean or the error message is handed to an
 * OnRequestCallback.
 */
package com.ixbevo.closerange.page.home.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class MeModel extends MvpModel {


    public MeModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Unlike the followed feed in IAttentionModel, lat and lon are simply left out when EmptyUtils
     * reports the location empty. pageSize is fixed at 20.
     */
    public void loadContentListUserId(int pageNum, AMapLocation aMapLocation, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isNotEmpty(aMapLocation)) {
            params.put("lat", aMapLocation.getLatitude());
            params.put("lon", aMapLocation.getLongitude());
        }
        params.put("page", pageNum);
        params.put("pageSize", 20);
        // The user id is read from LoginSp using the fragment's Context and passed as its own
        // argument ahead of the header. This HttpSubscriber gets the Context, not the activity.
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).contentListUserId(LoginSp.getInstance().getSpUserId(mvpLazyFragment.getContext()), HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<ListBean<NoticeBean>>(mvpLazyFragment.getContext(), true) {
            @Override
            public void onSuccess(BaseBean simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }


}
