/*
 * Submits a password reset, made of the view's phone, verification code and new password, through
 * a PasswordResetModel and passes the server message to the view on success.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IPasswordResetView;
import com.ixbevo.closerange.page.me.model.PasswordResetModel;

public class PasswordResetPresenter extends MvpPresenter {
    private PasswordResetModel mPasswordResetModel;
    private IPasswordResetView mIPasswordResetView;

    public PasswordResetPresenter(IPasswordResetView iPasswordResetView, MvpActivity activity) {
        mIPasswordResetView = iPasswordResetView;
        mPasswordResetModel = new PasswordResetModel(activity);
    }

    /**
     * All three values are read from the view when this runs, and the new password sent is the
     * value of getPsd1. The model receives them in the order phone, code, password. psdResetOver
     * receives only the result's message text.
     */
    public void forgetPassword() {
        mPasswordResetModel.forgetPassword(mIPasswordResetView.getPhone(), mIPasswordResetView.getCode(), mIPasswordResetView.getPsd1(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                mIPasswordResetView.psdResetOver(result.getMsg());
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }
}
