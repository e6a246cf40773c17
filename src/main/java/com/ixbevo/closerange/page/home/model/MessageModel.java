package com.ixbevo.closerange.page.home.model;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.db.MessageDb;
import com.ixbevo.closerange.db.MessageUtils;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.socket.response.MessageResponse;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Model for the message page. It is bound to a lazy fragment, so every request runs through
 * doFragmentSubscribe with the fragment's activity.
 */
public class MessageModel extends MvpModel {

    public MessageModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /*
    * 拿到数据库全部信息
    * */
    public List<MessageDb> loadNetData() {
        // This reads only the local MessageDb store. Despite the method name, no network request
        // is made.
        return MessageUtils.queryAll();
    }


    /**
     * Fetches unread messages from the server. The response or the error message is passed
     * unchanged to the callback.
     */
    public void getNewMessage(final OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class)
                        .getNoReadMessage(HeaderUtils.getInstance().getHeader())
                , new HttpSubscriber<List<MessageResponse>>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<List<MessageResponse>> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }

    public void getNewMessageSuccess(String[] msgId, final OnRequestCallback onRequestCallback) {
        //msgId 以 JSON 数组字符串上传
        Gson gson = new Gson();
        // Gson turns the whole array into one string, e.g. {"a1","b2"} becomes ["a1","b2"]. That
        // single string is what the request sends.
        String msg = gson.toJson(msgId);
        Map<String,Object> dataParams = new HashMap<>();
        dataParams.put("msgId",msg);
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class)
                        .getNoReadMessageSuccess(HeaderUtils.getInstance().getHeader(),msg)
                , new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<String> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }
    /**
     * This holds the header value between the token loop and the request build. It is cast to
     * String, so a non-string token value throws ClassCastException.
     */
    private Object key ;
    public void setMessageAuth(String sendAuth, final OnRequestCallback onRequestCallback){
        Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("sendAuth",sendAuth);

        Map<String, Object> token = HeaderUtils.getInstance().getToken();
        //取 token 中最后一个值作为请求头
        for (Map.Entry<String, Object> entry : token.entrySet()) {
            key = entry.getValue();
        }
        // This request bypasses HttpClient and the shared subscriber. It uses its own OkHttp
        // client with the URL and header built by hand.
        OkHttpClient client=new OkHttpClient.Builder().build();
        Request request=new Request.Builder()
                .url(HttpClient.getBaseUrl() + "ums/account/setMSGAuth?sendAuth="+sendAuth)
                .addHeader("tokens",(String) key)
                .get()
                .build();
        // OkHttp runs enqueue callbacks on a background thread, so onRequestCallback.onSuccess is
        // called off the main thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                Gson gson=new Gson();
                // The body is parsed with the raw BaseBean class, so data is whatever Gson builds
                // from the JSON and is not necessarily a String.
                BaseBean<String> messageResponseBaseBean = gson.fromJson(string, BaseBean.class);

                Object data = messageResponseBaseBean.getData();
                onRequestCallback.onSuccess(messageResponseBaseBean);
                ToastUtils.show(data);
            }
        });
    }

}
