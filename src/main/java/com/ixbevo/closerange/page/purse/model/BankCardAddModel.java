/*
 * Sends a new bank card to the server. The card fields are packed into a map and posted with the
 * shared request header. The result goes to the caller's callback: the whole BaseBean on success,
 * or the error text on failure.
 */
package com.ixbevo.closerange.page.purse.model;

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

public class BankCardAddModel extends MvpModel {
    public BankCardAddModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    /**
     * 添加银行卡
     */
    public void bankcardAdd(String cardNum, String CKRName, String CKRPhone,
                            String CKRId, String bankName, String cardBin,
                            final OnRequestCallback onRequestCallback) {
        // The keys are the server's field names and differ from the argument names; for example,
        // CKRId is sent as userIdCard and CKRPhone as phone.
        Map<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNum);
        map.put("name", CKRName);
        map.put("phone", CKRPhone);
        map.put("userIdCard", CKRId);

        map.put("bankName", bankName);
        map.put("cardBin", cardBin);


        // The subscriber is bound to the activity, with the true flag passed through to
        // HttpSubscriber. onSuccess forwards the full BaseBean so the presenter can read its
        // message.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).bankcardAdd(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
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
