/*
 * Fetches every sort category in one unpaged request that carries only the HeaderUtils header, and
 * relays the BaseBean holding the SortBean list, or the error text, to the caller's
 * OnRequestCallback. The request is tied to the activity given to the constructor through
 * doActivitySubscribe.
 */
package com.ixbevo.closerange.page.square.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.List;

public class IMoreSortModel extends MvpModel {

    public IMoreSortModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getAllSort(OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getAllSort(HeaderUtils.getInstance().getHeader()),
                new HttpSubscriber<List<SortBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<SortBean>> baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }
}
