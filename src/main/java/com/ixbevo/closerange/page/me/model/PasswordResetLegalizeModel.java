/*
 * Asks the server to send a password-reset code to a cellphone number, using the regular header
 * and a one-key map. It passes the BaseBean or error string straight to the OnRequestCallback.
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

public class PasswordResetLegalizeModel extends MvpModel {
    public PasswordResetLegalizeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void sendForgetPasswordSmsCode(String phone, final OnRequestCallback onRequestCallback){
        Map<String,Object> map =new HashMap<>();
        map.put("cellphone",phone);
        // Unlike the login and register code requests, this call builds its header with getHeader
        // rather than getHeaderNoLogin.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).sendForgetPasswordSmsCode(HeaderUtils.getInstance().getHeader(),map), new HttpSubscriber<NULLBean>(mvpActivity,true) {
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
