/*
 * Handles chat data for the logged-in user: history pages come from the local MessageUtils store,
 * while text messages, image messages and single-file uploads go through RequestApi with
 * HeaderUtils headers. Each network method builds its request, hands it to doActivitySubscribe
 * with an HttpSubscriber, and passes onSuccess and onError straight to the caller's
 * OnRequestCallback. No call depends on another's state, so the calls may be made in any order.
 */
package com.ixbevo.closerange.page.message.model;

import android.util.Base64;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChatModel extends MvpModel {

    public ChatModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    //加载聊天内容
    public List<MessageDb> loadMsg(int pageNum, String toId) {

        //拿到自己的id
        String formId = LoginSp.getInstance().getSpUserId(mvpActivity);

        // Queries the stored conversation between the logged-in id and toId; pageNum is passed
        // through untouched, so the paging rules live in MessageUtils.query2User.
        return MessageUtils.query2User(formId, toId, pageNum);
    }

    //发送消息
    public void sendChatMeg(Object content, int contentType, String toUserAvatarUrl, String toUserId, String toUserNickName, OnRequestCallback onRequestCallback) {
        // Keys are added only for non-empty values, so a missing avatar, id or nickname is left
        // out of the body rather than sent as null or as an empty string.
        Map<String, Object> params = new HashMap<>();

        if (EmptyUtils.isNotEmpty(content)) {
            params.put("content", content);
        }
        if (EmptyUtils.isNotEmpty(contentType)) {
            params.put("contentType", contentType);
        }
        if (!StringUtils.isEmpty(toUserAvatarUrl)) {
            params.put("toUserAvatarUrl", toUserAvatarUrl);
        }
        if (!StringUtils.isEmpty(toUserId)) {
            params.put("toUserId", toUserId);
        }
        if (!StringUtils.isEmpty(toUserNickName)) {
            params.put("toUserNickName", toUserNickName);
        }
        //是否在聊天列表中置顶
        boolean b = EmptyUtils.isEmpty(MessageUtils.getUserTopState(toUserId, LoginSp.getInstance().getSpUserId(mvpActivity)));

        // isTopping is 0 when no top state is stored for this peer and user; otherwise it is 1 if
        // the stored state is true and 0 if it is false. For example, a pinned chat sends 1 and a
        // peer with no stored state sends 0. The state is looked up twice: once for the emptiness
        // check and once for its value.
        params.put("isTopping", b ? 0 : (MessageUtils.getUserTopState(toUserId, LoginSp.getInstance().getSpUserId(mvpActivity)) ? 1 : 0));

        doActivitySubscribe(HttpClient.getService(RequestApi.class).sendChatMsg(HeaderUtils.getInstance().getHeader(), params),
                new HttpSubscriber<String>(mvpActivity, false) {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });

    }


    //发送消息
    public void sendChatImage(String content, String toUserAvatarUrl, String toUserId, String toUserNickName, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (EmptyUtils.isNotEmpty(content)) {
            params.put("content", content);
        }
        //1，图片
        params.put("contentType", 1);

        if (!StringUtils.isEmpty(toUserAvatarUrl)) {
            params.put("toUserAvatarUrl", toUserAvatarUrl);
        }
        if (!StringUtils.isEmpty(toUserId)) {
            params.put("toUserId", toUserId);
        }
        if (!StringUtils.isEmpty(toUserNickName)) {
            params.put("toUserNickName", toUserNickName);
        }
        // Unlike sendChatMeg, this request adds no isTopping flag, and content must already be a
        // String.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).sendChatImage(HeaderUtils.getInstance().getHeader(), params),
                new HttpSubscriber<String>(mvpActivity, false) {
                    @Override
                    public void onSuccess(BaseBean<String> stringBaseBean) {
                        onRequestCallback.onSuccess(stringBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    /**
     * Reads the whole file at path into one buffer sized by available() and returns its Base64
     * text. It returns null for an empty path, or when opening or reading throws, since img then
     * stays null.
     */
    private static String ImageToBase64(String path) {
        String img = null;
        if (EmptyUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        try {
            is = new FileInputStream(path);
            data = new byte[is.available()];
            is.read(data);
            img = Base64.encodeToString(data, Base64.NO_CLOSE);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally whether or not the read succeeded; a failing close
            // is only printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return img;
    }


    //上传图片
    @Override
    public void upImage(File file, OnRequestCallback onRequestCallback) {

        // Wraps the file as a multipart part under the form field name file, keeping the file's
        // own name; the header map is passed after the part, matching upLoadSingleImage's
        // parameter order.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).upLoadSingleImage(part, HeaderUtils.getInstance().getHeader()),
                new HttpSubscriber<List<String>>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<List<String>> listBaseBean) {
                        onRequestCallback.onSuccess(listBaseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }


}
