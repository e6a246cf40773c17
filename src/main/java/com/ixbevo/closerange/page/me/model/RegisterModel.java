/*
 * Drives cellphone registration in two steps: sendRegisterSmsCode asks for a code for the number,
 * then regByCellphone sends the number, password and that code. Both use the no-login header and a
 * map body, and hand the request with an HttpSubscriber bound to mvpActivity to
 * doActivitySubscribe. Each forwards the BaseBean or error text to the OnRequestCallback
 * unchanged.
 */
package com.ixbevo.closerange.page.me.model;

import android.annotation.SuppressLint;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.UpdateUserInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends MvpModel {
    public RegisterModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @SuppressLint("MissingPermission")
    public void sendRegisterSmsCode(String cellphone, final OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        // The number is sent as given; no format check happens before the request.
        map.put("cellphone",cellphone);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).sendRegisterSmsCode(HeaderUtils.getInstance().getHeaderNoLogin(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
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

    @SuppressLint("MissingPermission")
    public void regByCellphone(String mPhone, String mPwd, String code, final OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        map.put("cellphone",mPhone);
        map.put("pwd",mPwd);
        // code is the value the user received after sendRegisterSmsCode, and it goes out under the
        // verifyCode key.
        map.put("verifyCode",code);
        // The phone number doubles as the initial nickname, so a new account starts with nickName
        // and cellphone set to the same digits.
        map.put("nickName",mPhone);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).regByCellphone(HeaderUtils.getInstance().getHeaderNoLogin(), map), new HttpSubscriber<UpdateUserInfoBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<UpdateUserInfoBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });

    }

}
