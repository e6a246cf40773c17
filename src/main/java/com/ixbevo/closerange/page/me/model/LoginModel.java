/*
 * Holds two network calls: a password login by cellphone and a fetch of the stored user's details.
 * Both pass their request and an HttpSubscriber bound to mvpActivity to doActivitySubscribe, and
 * relay success or the error text straight to the OnRequestCallback. The detail call reads its
 * user id from LoginSp, so it names the right user only after an id has been saved there.
 */
package com.ixbevo.closerange.page.me.model;

import android.annotation.SuppressLint;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends MvpModel {
    public LoginModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @SuppressLint("MissingPermission")
    public void loginByCellphone(String phone, String pwd, final OnRequestCallback onRequestCallback){
        // The body holds exactly cellphone and pwd as given. Nothing is checked here, so empty
        // values still go to the server.
        Map<String,Object> map = new HashMap<>();
        map.put("cellphone",phone);
        map.put("pwd",pwd);

        // Uses getHeaderNoLogin, whereas getUserDetail below builds its header with getHeader.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).loginByCellphone(HeaderUtils.getInstance().getHeaderNoLogin(), map), new HttpSubscriber<LoginByCellphoneBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }

    public void getUserDetail(final OnRequestCallback onRequestCallback){
        LoginSp loginSp=LoginSp.getInstance();
        String spUserId = loginSp.getSpUserId(mvpActivity);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getUserDetail(spUserId,HeaderUtils.getInstance().getHeader()), new HttpSubscriber<GetUserDetailBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }
}
