/*
 * Binds an IAccountSecurityView to a new AccountSecurityModel created from the given activity.
 * Only the constructor is defined, so both references are stored and no request is made here.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IAccountSecurityView;
import com.ixbevo.closerange.page.me.model.AccountSecurityModel;

public class AccountSecurityPresenter extends MvpPresenter {

    private IAccountSecurityView mIAccountSecurityView;
    private AccountSecurityModel mAccountSecurityModel;

    public AccountSecurityPresenter(IAccountSecurityView accountSecurityView, MvpActivity mvpActivity) {
        mIAccountSecurityView = accountSecurityView;
        mAccountSecurityModel=new AccountSecurityModel(mvpActivity);
    }
}
