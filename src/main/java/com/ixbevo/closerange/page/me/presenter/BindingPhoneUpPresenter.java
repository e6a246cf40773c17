/*
 * Holds an IBindingPhoneUpView together with a BindingPhoneModel, the same model type
 * BindingPhonePresenter uses. Each of the two presenters creates its own instance from the
 * activity passed in.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IBindingPhoneUpView;
import com.ixbevo.closerange.page.me.model.BindingPhoneModel;

public class BindingPhoneUpPresenter extends MvpPresenter {

    private IBindingPhoneUpView mIBindingPhoneUpView;
    private BindingPhoneModel mBindingPhoneModel;

    public BindingPhoneUpPresenter(IBindingPhoneUpView iBindingPhoneUpView, MvpActivity mvpActivity) {
        mIBindingPhoneUpView = iBindingPhoneUpView;
        mBindingPhoneModel=new BindingPhoneModel(mvpActivity);
    }
}
