/*
 * Fetches data for a profile screen: the account balance, the merchant record, and level-and-task
 * info. Each is a RequestApi call carrying only the HeaderUtils header, subscribed through
 * doFragmentSubscribe with the fragment given to the constructor. No method keeps state between
 * calls, and each forwards the BaseBean or the error text unchanged to its OnRequestCallback.
 */
package com.ixbevo.closerange.page.home.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.UserAcountBalanceInfoBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

public class MeModel1 extends MvpModel {
    public MeModel1(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Its HttpSubscriber receives the fragment's Context, while the other two calls pass
     * getActivity(). onSuccess takes a raw BaseBean here.
     */
    public void getUserAcountBalanceInfo(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).getUserAccountBalance(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<UserAcountBalanceInfoBean>(mvpLazyFragment.getContext(), true) {
            @Override
            public void onSuccess(BaseBean simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }

    /**
     * Same merchant request as MainModel.getBusinessInfo, but subscribed through
     * doFragmentSubscribe instead of doActivitySubscribe.
     */
    public void getBusinessInfo(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).getMyMerChant(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<MerChantReViewBean>(mvpLazyFragment.getActivity(), true) {

            @Override
            public void onSuccess(BaseBean<MerChantReViewBean> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }

    /**
     * Success carries a LevelInfoBean from getUserLevelAndTask, and the request adds nothing
     * beyond the header.
     */
    public void getMyLevelAndTaskInfo(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).getUserLevelAndTask(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<LevelInfoBean>(mvpLazyFragment.getActivity(),true) {

            @Override
            public void onSuccess(BaseBean<LevelInfoBean> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }
}
