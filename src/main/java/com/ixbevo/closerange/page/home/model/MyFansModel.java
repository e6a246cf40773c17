/*
 * Fetches the users who follow the current user and passes the outcome to a callback supplied by
 * the caller. The request carries the logged-in header from HeaderUtils and is subscribed through
 * the activity given to the constructor.
 */
package com.ixbevo.closerange.page.home.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.List;

public class MyFansModel extends MvpModel {
    public MyFansModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Takes no paging input. The whole BaseBean around the List<MyAttention> goes to onSuccess
     * unchanged, and any error text goes to onFailed, so the caller does its own unwrapping.
     */
    public void getAttentionMeUserInfo(final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class)
                        .getAllAttentionMeUser(HeaderUtils.getInstance().getHeader())
                , new HttpSubscriber<List<MyAttention>>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<MyAttention>> allVideoInForum) {
                        onRequestCallback.onSuccess(allVideoInForum);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                }
        );
    }
}
