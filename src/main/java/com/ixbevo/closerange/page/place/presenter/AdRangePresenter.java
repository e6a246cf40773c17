/*
 * Pairs an IAdRangeView with an AdRangeModel built from the given activity and keeps both in
 * fields. It defines no request methods, so nothing is sent to the model from here.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.IAdRangeView;
import com.ixbevo.closerange.page.place.model.AdRangeModel;

public class AdRangePresenter extends MvpPresenter {
    private IAdRangeView mIAdRangeView;
    private AdRangeModel mAdRangeModel;

    public AdRangePresenter(IAdRangeView iAdRangeView, final MvpActivity activity){
        mIAdRangeView = iAdRangeView;
        mAdRangeModel = new AdRangeModel(activity);
    }
}
