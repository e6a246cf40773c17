/*
 * Saves a new nickname through upUserDetail, using the user id from LoginSp and the regular
 * header. It relays the BaseBean or error text to the OnRequestCallback.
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

public class UpNameModel extends MvpModel {
    public UpNameModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void upUserDetail(String nikeName, final OnRequestCallback onRequestCallback){
        // On empty input the method returns before any request and calls neither onSuccess nor
        // onFailed, so a caller waiting on the callback gets no answer.
        if (EmptyUtils.isEmpty(nikeName)){
            return;
        }
        Map<String,Object> map = new HashMap<>();
        // Only nickname is put in the body, so no other profile field is sent by this call.
        map.put("nickname",nikeName);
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
