/*
 * Reads and adds saved locations for ILocationManageView through LocationManageModel.
 * queryEverLocation fetches the stored list and hands it to the view as a QueryEverLocationBean.
 * AddEverLocation sends the view's current location and then calls loadSetLocationPoi.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.ILocationManageView;
import com.ixbevo.closerange.page.me.model.LocationManageModel;

public class LocationManagePresenter extends MvpPresenter {

    private ILocationManageView mILocationManageView;
    private LocationManageModel mLocationManageModel;

    public LocationManagePresenter(ILocationManageView iLocationManageView, MvpActivity mvpActivity) {
        mILocationManageView = iLocationManageView;
        mLocationManageModel=new LocationManageModel(mvpActivity);
    }

    public void queryEverLocation(){
        mLocationManageModel.queryEverLocation(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // The cast expects a QueryEverLocationBean; any other data type throws
                // ClassCastException inside the callback.
                QueryEverLocationBean queryEverLocationBean= (QueryEverLocationBean) baseBean1.getData();
                mILocationManageView.queryEverLocationOver(queryEverLocationBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void AddEverLocation(){
        // The location comes from the view when the method runs.
        mLocationManageModel.AddEverLocation(mILocationManageView.getLocation(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // Success only calls loadSetLocationPoi and does not fetch the saved list again,
                // so showing a fresh list needs a separate queryEverLocation call.
                mILocationManageView.loadSetLocationPoi();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
