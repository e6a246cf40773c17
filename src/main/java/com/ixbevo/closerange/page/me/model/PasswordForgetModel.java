/*
 * Requests a code for a cellphone number through the same sendQuickLoginSmsCode endpoint and
 * no-login header that LoginPassageModel uses. It relays the BaseBean or error string to the
 * OnRequestCallback unchanged.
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

public class PasswordForgetModel extends MvpModel {
    public PasswordForgetModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void sendQuickLoginSmsCode(String mPhone, final OnRequestCallback onRequestCallback) {
        Map<String,Object> map = new HashMap<>();
        // The body has the single key cellphone, and the value is sent as given, with no format
        // check or trimming here.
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
}
