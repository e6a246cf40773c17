/*
 * Stores an IBindingPhoneView and a BindingPhoneModel built from the given activity. The
 * constructor is the only member besides the two fields, so no request is issued here.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IBindingPhoneView;
import com.ixbevo.closerange.page.me.model.BindingPhoneModel;

public class BindingPhonePresenter extends MvpPresenter {

    private IBindingPhoneView mIBindingPhoneView;
    private BindingPhoneModel mBindingPhoneModel;

    public BindingPhonePresenter(IBindingPhoneView iBindingPhoneView, MvpActivity mvpActivity) {
        mIBindingPhoneView = iBindingPhoneView;
        mBindingPhoneModel=new BindingPhoneModel(mvpActivity);
    }
}
