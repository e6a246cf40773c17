/*
 * Sends main-screen requests for merchant info, device token saving, the release filter and the
 * app version. Each goes through doActivitySubscribe with the activity given to the constructor,
 * and each BaseBean or error message is forwarded unchanged to the caller's OnRequestCallback. Two
 * requests send the HeaderUtils header, getRealeaseFilterInfo sends none, and getAppVersion sends
 * only the HeaderUtils token. saveDeviceToken is the only call that can skip its request entirely.
 */
package com.ixbevo.closerange.page.home.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class MainModel extends MvpModel {


    /**
     * The activity is kept by MvpModel and read back as mvpActivity for each HttpSubscriber.
     */
    public MainModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Fetches the current user's merchant record with only the header; success carries a
     * MerChantReViewBean.
     */
    public void getBusinessInfo(OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getMyMerChant(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<MerChantReViewBean>(mvpActivity, true) {

            @Override
            public void onSuccess(BaseBean<MerChantReViewBean> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });

    }


    /**
     * Registers a push token for a user. Both tokens and userId must be non-empty, otherwise no
     * request is made and the callback never fires. status 0 and type 1 are fixed on every call,
     * and this HttpSubscriber gets false as its second argument.
     */
    public void saveDeviceToken(String tokens, String userId, OnRequestCallback onRequestCallback) {
        if (!EmptyUtils.isEmpty(tokens) && !EmptyUtils.isEmpty(userId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("tokens", tokens);
            params.put("userId", userId);
            params.put("status", 0);
            params.put("type", 1);
            doActivitySubscribe(HttpClient.getService(RequestApi.class).saveDeviceToken(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<String>(mvpActivity, false) {
                @Override
                public void onSuccess(BaseBean<String> simpleTBaseBean) {
                    onRequestCallback.onSuccess(simpleTBaseBean);

                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }


    /**
     * type and version are each fixed at the integer 1, and no header is passed to
     * getMyReleaseFilterInfo.
     */
    public void getRealeaseFilterInfo(OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 1);
        params.put("version", 1);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getMyReleaseFilterInfo(params), new HttpSubscriber<AdFilterBean>(mvpActivity, false) {
            @Override
            public void onSuccess(BaseBean<AdFilterBean> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }




    /**
     * type is the string "1" here, not the integer used by getRealeaseFilterInfo. version comes
     * from the caller, and success carries a String payload.
     */
    public void getAppVersion(String version, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("version", version);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getAppVersion(HeaderUtils.getInstance().getToken(), params), new HttpSubscriber<String>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }
}
