/*
 * Sends a forgot-password SMS code for the view's phone number through a
 * PasswordResetLegalizeModel and reports the outcome through a single view method whose boolean
 * tells success from failure.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IPasswordResetLegalizeView;
import com.ixbevo.closerange.page.me.model.PasswordResetLegalizeModel;

public class PasswordResetLegalizePresenter extends MvpPresenter {
    private PasswordResetLegalizeModel mPasswordResetLegalizeModel;
    private IPasswordResetLegalizeView mIPasswordResetLegalizeView;

    public PasswordResetLegalizePresenter(IPasswordResetLegalizeView iPasswordResetLegalizeView, MvpActivity activity) {
        mIPasswordResetLegalizeView = iPasswordResetLegalizeView;
        mPasswordResetLegalizeModel = new PasswordResetLegalizeModel(activity);
    }

    /**
     * Both outcomes end in sendForgetPasswordSmsCodeOver. Success passes true with the result's
     * message, and failure passes false with the error code string. The view gets a reply either
     * way and must check the flag before treating the text as a message.
     */
    public void sendForgetPasswordSmsCode() {
        mPasswordResetLegalizeModel.sendForgetPasswordSmsCode(mIPasswordResetLegalizeView.getPhone(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                mIPasswordResetLegalizeView.sendForgetPasswordSmsCodeOver(true, result.getMsg());
            }

            @Override
            public void onFailed(String erroCode) {
                mIPasswordResetLegalizeView.sendForgetPasswordSmsCodeOver(false, erroCode);
            }
        });
    }
}
