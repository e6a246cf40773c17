/*
 * Loads the filter options shown when placing an ad. getAdPlaceFilterInfo asks AdPlaceFilterModel
 * for them, and on success it casts the response payload to AdFilterBean and passes it to the
 * view's loadFilterInfo.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.AdPlaceFilterView;
import com.ixbevo.closerange.page.place.model.AdPlaceFilterModel;

public class AdPlaceFilterPresenter extends MvpPresenter {
    private AdPlaceFilterView mAdPlaceFilterView;
    private AdPlaceFilterModel mAdPlaceFilterModel;
    public AdPlaceFilterPresenter(AdPlaceFilterView adPlaceFilterView, final MvpActivity activity){
        mAdPlaceFilterView = adPlaceFilterView;
        mAdPlaceFilterModel = new AdPlaceFilterModel(activity);
    }

    public void getAdPlaceFilterInfo(){
        mAdPlaceFilterModel.getRealeaseFilterInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cast needs the payload to be an AdFilterBean or null; any other type throws
                // ClassCastException inside the callback.
                AdFilterBean data = (AdFilterBean) baseBean.getData();
                mAdPlaceFilterView.loadFilterInfo(data);
            }

            // On failure nothing reaches the view, so loadFilterInfo is called only after a
            // successful request.
            @Override
            public void onFailed(String error) {

            }
        });
    }
}
