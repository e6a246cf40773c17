/*
 * Runs password login and the user-detail fetch for ILoginView through LoginModel.
 * loginByCellphone sends the phone number and password taken from the view. getUserDetail takes no
 * input and passes a GetUserDetailBean back. Nothing here chains the two calls.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.ILoginView;
import com.ixbevo.closerange.page.me.model.LoginModel;
import com.ixbevo.closerange.utils.HeaderUtils;

public class LoginPresenter extends MvpPresenter {

    private ILoginView mILoginView;
    private LoginModel mLoginModel;

    public LoginPresenter(ILoginView iLoginView, MvpActivity mvpActivity) {
        mILoginView = iLoginView;
        mLoginModel=new LoginModel(mvpActivity);
    }

    public void loginByCellphone(){
        mLoginModel.loginByCellphone(mILoginView.getPhoneNum(), mILoginView.getPsd(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // HeaderUtils.closeUserInfo runs before the cast and before the view hears of the
                // login, so it has finished by the time loginOver is called.
                HeaderUtils.getInstance().closeUserInfo();
                LoginByCellphoneBean loginByCellphoneBean= (LoginByCellphoneBean) baseBean1.getData();
                mILoginView.loginOver(loginByCellphoneBean);
            }

            @Override
            public void onFailed(String msg) {
                // This is the one request in this document whose failure message reaches the view.
                mILoginView.loginFailed(msg);
            }
        });
    }

    public void getUserDetail(){
        mLoginModel.getUserDetail(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                GetUserDetailBean getUserDetailBean= (GetUserDetailBean) baseBean1.getData();
                mILoginView.getUserDetailOk(getUserDetailBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
