/*
 * Submits a password reset: the cellphone number, the code received for it and the new password go
 * in one map with the regular header. The reply or error text is relayed to the OnRequestCallback.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class PasswordResetModel extends MvpModel {
    public PasswordResetModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void forgetPassword(String cellphone, String verifyCode, String pwd, final OnRequestCallback onRequestCallback){
        Map<String,Object>map=new HashMap<>();
        // All three values go out as given, so empty strings, or a code sent to a different
        // number, are left for the server to reject.
        map.put("cellphone",cellphone);
        map.put("verifyCode",verifyCode);
        map.put("pwd",pwd);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).forgetPassword(HeaderUtils.getInstance().getHeader(),map), new HttpSubscriber<NULLBean>(mvpActivity,true) {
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
