/*
 * Only pairs an IPlaceView with a PlaceModel built from the lazy fragment. Nothing here sends
 * requests or reads the fields.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.IPlaceView;
import com.ixbevo.closerange.page.home.model.PlaceModel;

public class PlacePresenter extends MvpPresenter<IPlaceView> {
    private PlaceModel mPlaceModel;
    private IPlaceView mIPlaceView;
    public PlacePresenter(IPlaceView iPlaceView,MvpLazyFragment lazyFragment){
        mIPlaceView=iPlaceView;
        mPlaceModel=new PlaceModel(lazyFragment);
    }


}
