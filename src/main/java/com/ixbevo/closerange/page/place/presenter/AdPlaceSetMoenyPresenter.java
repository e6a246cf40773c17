/*
 * Drives the paid step of placing an ad. placeAd gathers the notice, the map location, the amount,
 * the count and the filter from AdPlaceSetMoenyView and submits them through
 * AdPlaceSetMoenyModel.releaseRedEvenlope, then hands the returned PayBean to the view. payQuery
 * checks an order by its number and passes the PayQueryBean and the server message to placeOver.
 * The view and the model are both fixed at construction.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.AdPlaceSetMoenyView;
import com.ixbevo.closerange.page.place.model.AdPlaceSetMoenyModel;

public class AdPlaceSetMoenyPresenter extends MvpPresenter {
    private AdPlaceSetMoenyView mAdPlaceSetMoenyView;
    private AdPlaceSetMoenyModel mAdPlaceSetMoenyModel;

    public AdPlaceSetMoenyPresenter(AdPlaceSetMoenyView view, final MvpActivity activity){
        mAdPlaceSetMoenyView = view;
        mAdPlaceSetMoenyModel = new AdPlaceSetMoenyModel(activity);
    }

    public void payQuery(String orderNo){
        mAdPlaceSetMoenyModel.payQuery(orderNo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                PayQueryBean data = (PayQueryBean) baseBean.getData();
                mAdPlaceSetMoenyView.placeOver(data,baseBean.getMsg());
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    public void placeAd(){
        // getMoeny() text is parsed with Float.parseFloat, so "12.5" becomes 12.5f. Empty or
        // non-numeric text throws NumberFormatException before any request is sent. The literals 0
        // and 1 are fixed arguments to the model.
        mAdPlaceSetMoenyModel.releaseRedEvenlope(mAdPlaceSetMoenyView.getPlaceNoticeBean(), mAdPlaceSetMoenyView.getMapLocation(),
                Float.parseFloat(mAdPlaceSetMoenyView.getMoeny()), mAdPlaceSetMoenyView.getRedNumber(), 0,
                mAdPlaceSetMoenyView.getFilter(), 1, new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        PayBean data = (PayBean) baseBean.getData();
                        mAdPlaceSetMoenyView.loadReleaseSuccessInfo(data);
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
    }
}
