/*
 * Pairs an AdContentDetailView with an AdContentDetailModel created from the given activity. The
 * presenter stores the two references and defines no request methods.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.AdContentDetailView;
import com.ixbevo.closerange.page.square.model.AdContentDetailModel;

public class AdContentDetailPresenter extends MvpPresenter {
    private AdContentDetailView mAdContentDetailView;
    private AdContentDetailModel mAdContentDetailModel;

    public AdContentDetailPresenter(AdContentDetailView adContentDetailView,
                                    MvpActivity mvpActivity) {
        mAdContentDetailView = adContentDetailView;
        mAdContentDetailModel = new AdContentDetailModel(mvpActivity);
    }


}
