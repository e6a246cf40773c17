/*
 * Pairs the bank-selection view with its model. It holds both but defines no methods beyond its
 * constructor.
 */
package com.ixbevo.closerange.page.purse.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.purse.iview.ISelBankView;
import com.ixbevo.closerange.page.purse.model.SelBankModel;

public class SelBankPresenter extends MvpPresenter {
    private ISelBankView mISelBankView;
    private SelBankModel mSelBankModel;

    public SelBankPresenter(ISelBankView iSelBankView, MvpActivity mvpActivity) {
        this.mISelBankView = iSelBankView;
        mSelBankModel = new SelBankModel(mvpActivity);

    }
}
