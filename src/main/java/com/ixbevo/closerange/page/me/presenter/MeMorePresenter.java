/*
 * Pairs the IMeMoreView with a new MeMoreModel bound to the given activity. The class defines no
 * request methods, only the constructor that stores both.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IMeMoreView;
import com.ixbevo.closerange.page.me.model.MeMoreModel;

public class MeMorePresenter extends MvpPresenter {

    private IMeMoreView mIMeMoreView;
    private MeMoreModel mMeMoreModel;

    public MeMorePresenter(IMeMoreView iMeMoreView, MvpActivity mvpActivity) {
        mIMeMoreView = iMeMoreView;
        mMeMoreModel=new MeMoreModel(mvpActivity);
    }
}
