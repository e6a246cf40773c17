/*
 * Loads the signed-in user's details and pages of the funds log from the server. Both calls add
 * the shared header and forward the raw BaseBean or the error text to the caller's callback,
 * leaving casting and view updates to MyPursePresenter.
 */
package com.ixbevo.closerange.page.purse.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.FinancialLogListBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

public class MyPurseModel extends MvpModel {
    public MyPurseModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }


    /**
     * 获取用户信息
     */
    public void getUserDetail(final OnRequestCallback onRequestCallback) {
        // The user id comes from the stored login preferences, so this depends on login having
        // saved it first.
        String userId = LoginSp.getInstance().getSpUserId(mvpActivity);

        // onSuccess takes a raw BaseBean, so the presenter casts getData to GetUserDetailBean
        // itself.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getUserDetail(userId, HeaderUtils.getInstance().getHeader()), new HttpSubscriber<GetUserDetailBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }

    /**
     * 资金明细
     */
    public void financialLogList(int pageNum, int synthesize, int transaction,
                                 final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // The argument named synthesize is sent as transactionType and transaction is sent as
        // type. The presenter passes the view's transaction type first and its own type argument
        // second.
        map.put("transactionType", synthesize);//交易类型
        map.put("type", transaction);
        map.put("page", pageNum);
        // The page size is fixed at 20 here, as it is in the card list request.
        map.put("pageSize", 20);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).financialLogList(HeaderUtils.getInstance().getHeader(),map), new HttpSubscriber<ListBean<FinancialLogListBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ListBean<FinancialLogListBean>> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }


}
