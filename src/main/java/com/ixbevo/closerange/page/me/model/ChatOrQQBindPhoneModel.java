/*
 * Requests for linking a phone number to a third-party login. One call sends an SMS code to the
 * number, and the other submits the code together with the profile and open id fields. Both use
 * the no-login header, since the user is not signed in yet. Each result is relayed unchanged to
 * the caller's OnRequestCallback.
 */
package com.ixbevo.closerange.page.me.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ChatOrQQBindPhoneModel extends MvpModel {
    public ChatOrQQBindPhoneModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Sends only the number under the key cellphone; the success payload is typed as a String.
     */
    public void sendBindingSmsCode(String phoneNumber, final OnRequestCallback
            onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("cellphone", phoneNumber);
        // The no-login header is used here because this flow runs before a session exists.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).sendBindingPhoneSMSCode
                (HeaderUtils.getInstance().getHeaderNoLogin(), map), new
                HttpSubscriber<String>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }

    /**
     * Builds a sparse body in which each field is added only when it is non-empty. That lets one
     * method serve both QQ and WeChat: a caller passes one open id and leaves the other empty, and
     * the empty key is left out. For example, with qqKey empty and weiChatKey set, the body holds
     * weChatopenid but no qqOpenid.
     */
    public void bindingPhone(String headPortrais, String code, String nickname,
                             String qqKey, int sex, String cellphone, String weiChatKey,
                             final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Note the renames on the wire: avatarUrl for the portrait, nickName with a capital N, tel
        // for the phone and weChatopenid for the WeChat key.
        if (!StringUtils.isEmpty(headPortrais)) {
            map.put("avatarUrl", headPortrais);
        }
        if (!StringUtils.isEmpty(code)) {
            map.put("code", code);
        }
        if (!StringUtils.isEmpty(nickname)) {
            map.put("nickName", nickname);
        }

        if (!StringUtils.isEmpty(qqKey)) {
            map.put("qqOpenid", qqKey);
        }

        // Sex is an int, so it is checked with EmptyUtils rather than StringUtils like the string
        // fields.
        if (!EmptyUtils.isEmpty(sex)) {
            map.put("sex", sex);
        }

        if (!StringUtils.isEmpty(cellphone)) {
            map.put("tel", cellphone);
        }


        if (!StringUtils.isEmpty(weiChatKey)) {
            map.put("weChatopenid", weiChatKey);
        }
        // On success the WeChatBindPhoneBean wrapper goes to the callback as is.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).bindingPhone
                (HeaderUtils.getInstance().getHeaderNoLogin(), map), new
                HttpSubscriber<WeChatBindPhoneBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<WeChatBindPhoneBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }
}
