/*
 * Sends the location read from IMapView to IMapModel through setOfenLocation, then calls
 * updateIntentingAddress on the view once the request succeeds.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IMapView;
import com.ixbevo.closerange.page.me.model.IMapModel;

public class IMapPresenter extends MvpPresenter {

    private IMapView mIMapView;
    private IMapModel mIMapModel;

    public IMapPresenter(IMapView iMapView, MvpActivity mvpActivity) {
        mIMapView = iMapView;
        mIMapModel=new IMapModel(mvpActivity);
    }

    public void setOfenLocation(){
        // The location is taken from the view at call time, so it must be set there before
        // setOfenLocation runs. A failed request calls nothing on the view.
        mIMapModel.setIntentingPiont(mIMapView.getLocation(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                mIMapView.updateIntentingAddress();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
