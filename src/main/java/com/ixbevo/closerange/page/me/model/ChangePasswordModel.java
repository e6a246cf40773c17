/*
 * Sends a password change request that carries both the new password and the current one. It uses
 * the login header and relays the server outcome to the caller's callback.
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

public class ChangePasswordModel extends MvpModel {
    public ChangePasswordModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Performs no local checks: whatever strings arrive, including empty ones, go into the body.
     * On success the caller gets a BaseBean with no payload type (NULLBean), and on error only the
     * message.
     */
    public void changePassword(String newPwd, String pwd, final OnRequestCallback
            onRequestCallback) {
        // Body keys are newPwd and pwd, in that pairing with the two parameters.
        Map<String, Object> map = new HashMap<>();
        map.put("newPwd", newPwd);
        map.put("pwd", pwd);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).changePassword(HeaderUtils
                .getInstance().getHeader(), map), new HttpSubscriber<NULLBean>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }
}
