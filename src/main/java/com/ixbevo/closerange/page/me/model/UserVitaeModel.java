/*
 * Sends updates of the logged-in user's profile to the server, one field per call, through the
 * same upUserDetail endpoint. Each method builds a one-entry parameter map, reads the user id from
 * LoginSp and the headers from HeaderUtils at call time, and hands the request to
 * doActivitySubscribe. The subscriber it passes forwards success or failure to the caller's
 * callback.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Model for the user-vitae screen. Its requests send the avatar URL or the sex of the user who is
 * logged in.
 */
public class UserVitaeModel extends MvpModel {
    public UserVitaeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void upUserDetail(String avatarUrl, final MvpModel.OnRequestCallback onRequestCallback){

        // An empty avatar URL ends the call before any request is made, and neither onSuccess nor
        // onFailed of the callback is invoked, so the caller gets no reply in that case.
        if (EmptyUtils.isEmpty(avatarUrl)){
            return;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("avatarUrl",avatarUrl);

        // The id is read on every call rather than kept in a field.
        String userId = LoginSp.getInstance().getSpUserId(mvpActivity);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).upUserDetail(userId, HeaderUtils.getInstance().getHeader(),params),
                new HttpSubscriber<NULLBean>(mvpActivity,true){
                    @Override
                    public void onSuccess(BaseBean<NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });

    }

    /**
     * Unlike upUserDetail, the sex is sent without any check, so any int value, including 0 or a
     * negative number, goes to the server as is.
     */
    public void upUserSex(int sex, final MvpModel.OnRequestCallback onRequestCallback){
        Map<String,Object> params = new HashMap<>();
        params.put("sex",sex);
        String userId = LoginSp.getInstance().getSpUserId(mvpActivity);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).upUserDetail(userId, HeaderUtils.getInstance().getHeader(),params),
                new HttpSubscriber<NULLBean>(mvpActivity,true){
                    @Override
                    public void onSuccess(BaseBean<NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }
}
