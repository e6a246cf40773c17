/*
 * Sends WeChat profile fields to the WeChat login endpoint and reports the outcome through a
 * callback that the caller supplies. getWxLoginInfo builds a map body and pairs it with the shared
 * request header. It hands the call to doActivitySubscribe with an HttpSubscriber tied to the
 * stored activity, and both success and error are forwarded to the OnRequestCallback.
 */
package com.ixbevo.closerange.wxapi.model;

import android.util.Log;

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

public class IEntryModel extends MvpModel {

    /**
     * Kept so the HttpSubscriber is built against the same activity that was given to the base
     * model.
     */
    private MvpActivity mMvpActivity;

    public IEntryModel(MvpActivity activity) {
        super(activity);
        mMvpActivity = activity;
    }

    /**
     * 微信登录
     * @param city 城市
     * @param country 国家
     * @param province 省
     * @param headimgurl 头像
     * @param nickName 昵称
     * @param openId 微信身份Id
     * @param onRequestCallback (做了登陆成功失败的监听)
     */
    public void getWxLoginInfo(
            String city,
            String country,
            String province,
            String headimgurl,
            String nickName,
            String openId,
            int sex, OnRequestCallback onRequestCallback) {

        // Apart from city, each string field is added only when non-empty, so a null nickName
        // leaves the nickName key out rather than sending an empty value.
        Map<String, Object> body = new HashMap<>();
        body.put("city", "");

        if (!StringUtils.isEmpty(country)) {
            body.put("country", country);
        }

        if (!StringUtils.isEmpty(headimgurl)) {
            body.put("headimgurl", headimgurl);
        }

        if (!StringUtils.isEmpty(nickName)) {
            body.put("nickName", nickName);
        }
        if (!StringUtils.isEmpty(province)) {
            body.put("province", province);
        }
        if (EmptyUtils.isNotEmpty(sex)) {
            body.put("sex", sex);
        }
        if (!StringUtils.isEmpty(openId)) {
            body.put("openId", openId);
        }
        // The request combines the shared header instance with the body map, and the anonymous
        // subscriber below relays its typed result.
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                        .loginByWeChat(HeaderUtils.getInstance().getHeader(),
                                body),
                new HttpSubscriber<WeChatBindPhoneBean>(mMvpActivity, true) {

                    @Override
                    public void onSuccess(BaseBean<WeChatBindPhoneBean> bean) {
                        Log.e("微信登录成功后返回的数据", bean.getData() + "");
                        // The whole BaseBean is passed on, not just its data, so the callback does
                        // its own unwrapping.
                        onRequestCallback.onSuccess(bean);

                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("错误的信息", errorMsg);
                        // Only the error message string reaches the caller.
                        onRequestCallback.onFailed(errorMsg);
                    }
                });
    }

}
