/*
 * Presenter for the square home fragment. It makes a single merchant review request through
 * SquareHomeModel. Its success and failure paths reach ISquareHomeView the same way as in
 * MainPresenter and MePresenter1.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.ISquareHomeView;
import com.ixbevo.closerange.page.home.model.SquareHomeModel;

public class SquareHomePresenter extends MvpPresenter {
    private SquareHomeModel mSquareHomeModel;
    private ISquareHomeView mISquareHomeView;

    public SquareHomePresenter(ISquareHomeView iSquareHomeView, MvpLazyFragment lazyFragment) {
        mISquareHomeView = iSquareHomeView;
        mSquareHomeModel = new SquareHomeModel(lazyFragment);
    }

    /**
     * There is no login check. On success the payload is cast to a MerChantReViewBean, and on
     * failure the raw message goes to loadMechantReViewFailed.
     */
    public void getMerChantInfo() {
        mSquareHomeModel.getBusinessInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // A payload of any other type throws ClassCastException here, and the view hears
                // neither outcome.
                MerChantReViewBean bean = (MerChantReViewBean) data.getData();
                mISquareHomeView.loadMechantReView(bean);
            }

            @Override
            public void onFailed(String msg) {
                mISquareHomeView.loadMechantReViewFailed(msg);
            }
        });
    }
}
