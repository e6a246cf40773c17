/*
 * Backs a blacklist screen with two requests: a paged fetch of blacklisted users and the removal
 * of one user by id. Both send the regular header through doActivitySubscribe and pass the
 * BaseBean or error text straight to the OnRequestCallback. Any paging state therefore lives with
 * the caller.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.BlacklistListBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

public class PrisonModel extends MvpModel {
    public PrisonModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void blacklistList(int curPage, final OnRequestCallback onRequestCallback){
        // The page size is fixed at 20 and curPage is sent unchanged. This method keeps no page
        // counter, so the caller must track and advance it.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).blacklistList(HeaderUtils.getInstance().getHeader(),curPage,20), new HttpSubscriber<ListBean<BlacklistListBean>>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<ListBean<BlacklistListBean>> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }

    public void blacklistDel(String userId, final OnRequestCallback onRequestCallback){
        // The user id travels as its own argument ahead of the header, not inside a map body.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).blacklistDel(userId,HeaderUtils.getInstance().getHeader()), new HttpSubscriber<NULLBean>(mvpActivity,true) {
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
