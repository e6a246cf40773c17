/*
 * Only links an IOverDisplayView to an OverDisplayModel built from the activity. It has no methods
 * beyond the constructor and sends no requests.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.IOverDisplayView;
import com.ixbevo.closerange.page.home.model.OverDisplayModel;

/**
 * Both fields are set once and never read inside this class.
 */
public class OverDisplayPresenter extends MvpPresenter {
    private IOverDisplayView mIOverDisplayView;
    private OverDisplayModel mOverDisplayModel;
    public OverDisplayPresenter(IOverDisplayView iOverDisplayView, MvpActivity mvpActivity){
        mIOverDisplayView=iOverDisplayView;
        mOverDisplayModel=new OverDisplayModel(mvpActivity);
    }
}
