/*
 * Pairs an IHideAwardView with a HideAwardModel built from the given activity and keeps both in
 * fields. It defines no request methods, so nothing is sent to the model from here.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.IHideAwardView;
import com.ixbevo.closerange.page.place.model.HideAwardModel;

public class HideAwardPresenter extends MvpPresenter {
    private IHideAwardView mIHideAwardView;
    private HideAwardModel mHideAwardModel;

    public HideAwardPresenter(IHideAwardView iHideAwardView, final MvpActivity activity){
        mIHideAwardView = iHideAwardView;
        mHideAwardModel = new HideAwardModel(activity);
    }
}
