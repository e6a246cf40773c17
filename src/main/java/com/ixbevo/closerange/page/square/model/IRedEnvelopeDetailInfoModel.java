/*
 * Builds and sends the paged, filterable query for a red envelope's receipt records.
 * getRedEnvelopeGrabDetailInfo turns its String arguments into a parameter map, leaving blank
 * optional filters out, sends it with the HeaderUtils header through doActivitySubscribe, logs the
 * outcome and forwards the BaseBean or error text to OnRequestCallback.
 */
package com.ixbevo.closerange.page.square.model;

import android.util.Log;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.RedEnvelopeReceiveDetailInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class IRedEnvelopeDetailInfoModel extends MvpModel {
    public IRedEnvelopeDetailInfoModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    public void getRedEnvelopeGrabDetailInfo(String countentId, String queryType, String queryStart, String queryEnd,
            String queryName, String pageNo, String pageSizeA, String querySex,String queryState, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // countentId is put without any check, even when null or empty.
        params.put("countentId", countentId);// 必传参数
        // Each optional filter is added only when non-null and non-empty, so the server sees no
        // key at all for an unset filter; for example, start "a" with end "" yields only start=a.
        if (queryStart != null && !StringUtils.isEmpty(queryStart)) {
            params.put("start", queryStart);
        }
        if (queryEnd != null && !StringUtils.isEmpty(queryEnd)) {
            params.put("end", queryEnd);
        }
        if (queryName != null && !StringUtils.isEmpty(queryName)) {
            params.put("name", queryName);
        }
        // pageNo falls back to the Integer 1 when blank, but a given value stays a String, so
        // pageNo "3" is sent as the text 3.
        if (pageNo == null || StringUtils.isEmpty(pageNo)) {
            params.put("pageNo", 1);
        } else {
            params.put("pageNo", pageNo);
        }
        if (querySex != null && !StringUtils.isEmpty(querySex)) {
            params.put("sex", querySex);
        }
        if (queryState != null && !StringUtils.isEmpty(queryState)) {
            params.put("state", queryState);
        }
        params.put("pageSize", 20);// 默认的大小
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getRedEnevlopeReceiveInfo(HeaderUtils.getInstance().getHeader(),params),
                new HttpSubscriber<RedEnvelopeReceiveDetailInfoBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<RedEnvelopeReceiveDetailInfoBean> baseBean) {
                        Log.e("model里进行网络请求成功后", "网络请求model后");
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        Log.e("model里进行网络请求失败", errorMsg);
                        onRequestCallback.onFailed(errorMsg);
                    }
                });
    }
}
