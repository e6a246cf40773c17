/*
 * Handles SMS-code login for ILoginPassageView. sendQuickLoginSmsCode asks LoginPassageModel to
 * send a code to the view's phone number, and quickLogin submits that number with the code the
 * view holds. Both read their input from the view when called, and only successful replies reach
 * it.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.ILoginPassageView;
import com.ixbevo.closerange.page.me.model.LoginPassageModel;

public class LoginPassagePresenter extends MvpPresenter {

    private ILoginPassageView mILoginPassageView;
    private LoginPassageModel mLoginPassageModel;

    public LoginPassagePresenter(ILoginPassageView iLoginPassageView, MvpActivity mvpActivity) {
        mILoginPassageView = iLoginPassageView;
        mLoginPassageModel=new LoginPassageModel(mvpActivity);
    }

    public void sendQuickLoginSmsCode(){
        mLoginPassageModel.sendQuickLoginSmsCode(mILoginPassageView.getPhoneNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // The view gets the server's message text from the response, not a fixed string.
                mILoginPassageView.sendQuickLoginSmsCodeOk(baseBean1.getMsg());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void quickLogin(){
        mLoginPassageModel.quickLogin(mILoginPassageView.getPhoneNum(), mILoginPassageView.getCodeNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // The login data is cast to LoginByCellphoneBean, the same type LoginPresenter
                // uses for password login. Any other type throws ClassCastException.
                LoginByCellphoneBean loginByCellphoneBean= (LoginByCellphoneBean) baseBean1.getData();
                mILoginPassageView.quickLoginOk(loginByCellphoneBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
