/*
 * Saves a new personal signature: the text goes under the sign key and the user id is read from
 * LoginSp. Both are sent with the regular header through upUserDetail, the same endpoint
 * UpNameModel uses. The reply or error is passed to the OnRequestCallback.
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
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class UpBriefIntroductionModel extends MvpModel {
    public UpBriefIntroductionModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void upUserDetail(String sign, final OnRequestCallback onRequestCallback){
        Map<String,Object> map=new HashMap<>();
        // sign is not checked, so an empty or null value still reaches the server, unlike the
        // nickname path, which returns early on empty input.
        map.put("sign",sign);
        LoginSp loginSp=LoginSp.getInstance();
        String spUserId = loginSp.getSpUserId(mvpActivity);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).upUserDetail(spUserId, HeaderUtils.getInstance().getHeader(),map), new HttpSubscriber<NULLBean>(mvpActivity,true) {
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
