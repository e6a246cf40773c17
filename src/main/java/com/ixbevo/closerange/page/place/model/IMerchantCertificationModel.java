/*
 * Handles merchant certification requests: uploading single images, submitting the merchant form
 * and reading back the current merchant record. upImage sends one file as a multipart part and
 * returns a list of strings. addMerChat sends three photo paths and four text fields in one map.
 * getBusinessInfo fetches the stored record as a MerChantReViewBean. Each call carries the auth
 * header and relays the BaseBean or error message to the callback.
 */
package com.ixbevo.closerange.page.place.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.MerchantVerificationBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class IMerchantCertificationModel extends MvpModel {
    public IMerchantCertificationModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void addMerChat(String backImgPath, String imgPath, String positiveImgPath,
                           String userName, String userNo, String name, String tel, final
            OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();

        // Keys differ from parameter names: imgPath goes under img and positiveImgPath under
        // positiveImg. All seven arguments are Strings, so swapping two of them still compiles and
        // silently sends the values under the wrong keys.
        params.put("backImg", backImgPath);
        params.put("img", imgPath);
        params.put("positiveImg", positiveImgPath);
        params.put("userName", userName);
        params.put("userNo", userNo);
        params.put("name", name);
        params.put("tel", tel);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).addMyMerchant(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<MerchantVerificationBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MerchantVerificationBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }


    /**
     * Overrides the MvpModel upload so that the request goes to the single-image endpoint with the
     * auth header.
     */
    @Override
    public void upImage(File file, final OnRequestCallback onRequestCallback){
        // The body is typed multipart/form-data and is read from the file when the request is
        // written, so the file must still exist and be readable at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named file, and its file name is only the last path segment of the local
        // file.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).upLoadSingleImage(body, HeaderUtils.getInstance().getHeader()), new HttpSubscriber<List<String>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<String>> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    public void getBusinessInfo(final OnRequestCallback onRequestCallback) {

        doActivitySubscribe(HttpClient.getService(RequestApi.class).getMyMerChant(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<MerChantReViewBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<MerChantReViewBean> t) {
                onRequestCallback.onSuccess(t);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
