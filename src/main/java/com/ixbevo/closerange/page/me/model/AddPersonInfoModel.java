/*
 * Network calls behind profile setup. It uploads one avatar image, submits the nickname, sex and
 * avatar id, and fetches user details. Each request is started through doActivitySubscribe with an
 * HttpSubscriber built on the activity. Each subscriber forwards its result unchanged to the
 * caller's OnRequestCallback: the whole BaseBean on success, only the message string on error.
 * Both user calls read the user id from LoginSp at call time, so they depend on an id having been
 * stored there.
 */
package com.ixbevo.closerange.page.me.model;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AddPersonInfoModel extends MvpModel {
    public AddPersonInfoModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    @Override
    public void upImage(File file, final OnRequestCallback onRequestCallback) {
        // The whole file becomes the part body. The field name "file" and the local file name are
        // what the upload endpoint receives.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData
                ("file", file.getName(), requestBody);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).upLoadSingleImage
                (part, HeaderUtils.getInstance().getHeader()), new HttpSubscriber<List<String>>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<String>> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }

    /**
     * Validates before sending. An empty nickname returns silently, and an empty image id shows a
     * toast and returns. In both cases no request is made and onRequestCallback is never invoked,
     * so a caller waiting on it gets nothing.
     */
    public void AddUserDetail(String nickname, int sex, String imageId, final OnRequestCallback
            onRequestCallback) {
        if (EmptyUtils.isEmpty(nickname)) {
            return;
        }
        if (EmptyUtils.isEmpty(imageId)) {
            ToastUtils.show("请选择头像");
            return;
        }
        // Body keys are nickname, avatarUrl and sex. The avatarUrl key carries the imageId
        // argument as given.
        Map<String, Object> map = new HashMap<>();
        map.put("nickname", nickname);
        map.put("avatarUrl", imageId);
        map.put("sex", sex);
        // The stored user id is sent together with the login header and the body map.
        String userId = LoginSp.getInstance().getSpUserId(mvpActivity);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).upUserDetail
                (userId, HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>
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


    /**
     * Fetches details for the user id stored in LoginSp and passes the GetUserDetailBean wrapper
     * straight to the callback.
     */
    public void getUserDetail(final OnRequestCallback onRequestCallback) {
        String s = LoginSp.getInstance().getSpUserId(mvpActivity);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getUserDetail(s,
                HeaderUtils.getInstance().getHeader()), new HttpSubscriber<GetUserDetailBean>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<GetUserDetailBean> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }
}
