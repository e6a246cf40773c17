/*
 * Drives a code-based login in two steps. sendQuickLoginSmsCode asks the server for a code for a
 * cellphone number, then quickLogin sends that number with the code the user typed. Both send the
 * no-login header and a small map body through doActivitySubscribe, and each relays the BaseBean
 * or error text to its OnRequestCallback without inspecting it.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPassageModel extends MvpModel {
    public LoginPassageModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void sendQuickLoginSmsCode(String mPhone, final OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        // Only the number is sent, and its format is not checked before the request.
        map.put("cellphone",mPhone);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).sendQuickLoginSmsCode(HeaderUtils.getInstance().getHeaderNoLogin(), map), new HttpSubscriber<NULLBean>(mvpActivity,true) {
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

    public void quickLogin(String mPhone, String mCode, final OnRequestCallback onRequestCallback){
        Map<String,Object> map = new HashMap<>();
        map.put("cellphone",mPhone);
        // The code goes out under verifyCode; mCode is expected to come from the preceding
        // sendQuickLoginSmsCode call for the same number.
        map.put("verifyCode",mCode);
        // The reply is typed as LoginByCellphoneBean, the same bean the password login in
        // LoginModel returns.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).quickLogin(HeaderUtils.getInstance().getHeaderNoLogin(), map), new HttpSubscriber<LoginByCellphoneBean>(mvpActivity,true) {
            @Override
            public void onSuccess(BaseBean<LoginByCellphoneBean> response) {
                onRequestCallback.onSuccess(response);
            }

            @Override
            public void onError(String error) {
                onRequestCallback.onFailed(error);
            }
        });
    }
}
