/*
 * Pairs an IBindingPhoneLegalizeView with its own BindingPhoneLegalizeModel created from the given
 * activity. Only the constructor exists, so this class stores the two references and sends no
 * requests itself.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IBindingPhoneLegalizeView;
import com.ixbevo.closerange.page.me.model.BindingPhoneLegalizeModel;

public class BindingPhoneLegalizePresenter extends MvpPresenter {

    private IBindingPhoneLegalizeView mIBindingPhoneLegalizeView;
    private BindingPhoneLegalizeModel mBindingPhoneLegalizeModel;

    public BindingPhoneLegalizePresenter(IBindingPhoneLegalizeView iBindingPhoneLegalizeView, MvpActivity mvpActivity) {
        mIBindingPhoneLegalizeView = iBindingPhoneLegalizeView;
        mBindingPhoneLegalizeModel=new BindingPhoneLegalizeModel(mvpActivity);
    }
}
