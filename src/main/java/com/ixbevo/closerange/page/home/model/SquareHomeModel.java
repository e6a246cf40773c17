/*
 * Fetches the current user's merchant record for a lazy fragment and passes the result to a
 * callback.
 */
package com.ixbevo.closerange.page.home.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

public class SquareHomeModel extends MvpModel {
    public SquareHomeModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }
    /**
     * The logged-in header is the only input. The call goes through doFragmentSubscribe, but the
     * HttpSubscriber is built from mvpLazyFragment.getActivity(). The BaseBean around
     * MerChantReViewBean goes to onSuccess unchanged and the error text goes to onFailed.
     */
    public void getBusinessInfo(final OnRequestCallback requestCallback){
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class).getMyMerChant(HeaderUtils.getInstance().getHeader())
                , new HttpSubscriber<MerChantReViewBean>(mvpLazyFragment.getActivity(),true) {
                    @Override
                    public void onSuccess(BaseBean<MerChantReViewBean> response) {
                        requestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        requestCallback.onFailed(message);
                    }
                }
        );
    }
}
