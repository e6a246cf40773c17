/*
 * Requests a quick-login SMS code for the phone number the view holds, through a
 * PasswordForgetModel built from the hosting activity, and hands the server's message back to the
 * view on success.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IPasswordForgetView;
import com.ixbevo.closerange.page.me.model.PasswordForgetModel;

public class PasswordForgetPresenter extends MvpPresenter {
    private PasswordForgetModel mPasswordForgetModel;
    private IPasswordForgetView mIPasswordForgetView;

    public PasswordForgetPresenter(IPasswordForgetView iPasswordForgetView, MvpActivity activity) {
        mIPasswordForgetView = iPasswordForgetView;
        mPasswordForgetModel = new PasswordForgetModel(activity);
    }

    /**
     * The phone number is read from the view when this runs, so the view must already hold the
     * entered number; on success only the result's message text reaches the view.
     */
    public void sendQuickLoginSmsCode() {
        mPasswordForgetModel.sendQuickLoginSmsCode(mIPasswordForgetView.getPhoneNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                mIPasswordForgetView.sendQuickLoginSmsCodeOk(result.getMsg());
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }
}
