/*
 * Wraps the follow-related network calls: fetching the users the current user follows, fetching
 * the users who follow them, following a user and unfollowing one. Each call passes the
 * HeaderUtils header to RequestApi through doActivitySubscribe and relays the HttpSubscriber
 * result to OnRequestCallback. The two fetches take no parameters and deliver a BaseBean of
 * List<MyAttention>.
 */
package com.ixbevo.closerange.page.message.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMyAttentionModel extends MvpModel {

    public IMyAttentionModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    //查询全部的关注用户
    public void getMyAttentionInfo(OnRequestCallback onRequestCallback) {
        // No paging or filter parameters are sent; the list arrives in one response.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getAllAttentionUser(HeaderUtils.getInstance().getHeader()),
                new HttpSubscriber<List<MyAttention>>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<MyAttention>> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    //查询关注我的用户
    public void getAttentionMeUserInfo(OnRequestCallback onRequestCallback) {
        // Has the same shape as getMyAttentionInfo but calls getAllAttentionMeUser, with its own
        // result delivered through the same callback type.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getAllAttentionMeUser(HeaderUtils.getInstance().getHeader()),
                new HttpSubscriber<List<MyAttention>>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<MyAttention>> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    //关注用户
    public void attentionUser(String userId, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // An empty userId returns before any request is made, and neither onSuccess nor onFailed
        // is called, so a caller waiting on the callback gets no answer.
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        // The follow request sends the id under userId, whereas cancelAttentionUser sends it under
        // beUserId.
        map.put("userId", userId);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).attentionUser(HeaderUtils.getInstance().getHeader(), map),
                new HttpSubscriber<NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    //取消关注用户
    public void cancelAttentionUser(String beUserId, OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The map is filled before the emptiness check, but an empty beUserId still returns
        // without a request or any callback.
        map.put("beUserId", beUserId);
        if (StringUtils.isEmpty(beUserId)) {
            return;
        }
        doActivitySubscribe(HttpClient.getService(RequestApi.class).delAttentionUser(HeaderUtils.getInstance().getHeader(), map),
                new HttpSubscriber<String>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }


}
