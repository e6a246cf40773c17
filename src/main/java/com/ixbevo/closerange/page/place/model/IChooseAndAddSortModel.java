/*
 * Loads and creates article categories. getAllSort fetches every category with the auth header and
 * delivers a BaseBean holding a list of SortBean. addArticleSort posts a single name and delivers
 * the SortBean the server returns. Both run through doActivitySubscribe and relay the result, or
 * the error message, unchanged to the caller's OnRequestCallback, which decides what to show.
 */
package com.ixbevo.closerange.page.place.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IChooseAndAddSortModel extends MvpModel {
    public IChooseAndAddSortModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getAllSort(final OnRequestCallback onRequestCallback){
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getAllSort(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<List<SortBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<SortBean>> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    public void addArticleSort(String sortname, final OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // The name is sent as given; nothing here trims it or rejects an empty or duplicate name,
        // so that check is left to the caller or the server.
        params.put("name",sortname);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).addArticleSort(HeaderUtils.getInstance().getHeader(),params), new HttpSubscriber<SortBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<SortBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
