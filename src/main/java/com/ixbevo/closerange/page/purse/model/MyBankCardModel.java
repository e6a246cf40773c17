/*
 * Fetches the user's bank cards one page at a time and deletes a card by id. Each call goes
 * through RequestApi with the shared header and returns its result through an OnRequestCallback
 * supplied by MyBankCardPresenter.
 */
package com.ixbevo.closerange.page.purse.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.UserBankInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

public class MyBankCardModel extends MvpModel {
    public MyBankCardModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The page size is fixed at 20 and the caller only chooses pageNum, which is passed through as
     * given.
     */
    public void bankcardList(int pageNum, final OnRequestCallback onRequestCallback) {
        doActivitySubscribe(HttpClient.getService(RequestApi.class).bankcardList(HeaderUtils.getInstance().getHeader(), pageNum, 20), new HttpSubscriber<ListBean<UserBankInfoBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ListBean<UserBankInfoBean>> bean) {
                onRequestCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }

    /**
     * 银行卡删除
     */
    public void bankcardDel(String id, final OnRequestCallback onRequestCallback) {
        // This endpoint takes the card id before the header, the reverse of the list call's order.
        // Only the BaseBean's message is used by the presenter afterward.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).bankcardDel(id, HeaderUtils.getInstance().getHeader()), new HttpSubscriber<NULLBean>(mvpActivity, true) {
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
