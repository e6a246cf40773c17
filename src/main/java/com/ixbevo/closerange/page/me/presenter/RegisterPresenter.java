/*
 * Runs phone registration in two steps through a RegisterModel. First an SMS code is requested for
 * the view's phone number. Then the number, password and code are submitted to create the account.
 * Each step reports success and failure to separate view methods, and the failure methods receive
 * the error code string.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.UpdateUserInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IRegisterView;
import com.ixbevo.closerange.page.me.model.RegisterModel;

public class RegisterPresenter extends MvpPresenter {
    private RegisterModel mRegisterModel;
    private IRegisterView mIRegisterView;

    public RegisterPresenter(IRegisterView iRegisterView, MvpActivity activity) {
        mIRegisterView = iRegisterView;
        mRegisterModel = new RegisterModel(activity);
    }

    /**
     * On success the view gets only the result's message; on failure sendRegisterSMSCodeFailed
     * gets the model's error code.
     */
    public void sendRegisterSmsCode() {
        mRegisterModel.sendRegisterSmsCode(mIRegisterView.getPhoneNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                mIRegisterView.sendRegisterSmsCodeOk(result.getMsg());
            }

            @Override
            public void onFailed(String erroCode) {
                mIRegisterView.sendRegisterSMSCodeFailed(erroCode);
            }
        });
    }

    /**
     * Arguments reach the model in the order phone, password, code, and all three are read from
     * the view at call time, so the code from the first step must already be entered.
     */
    public void regByCellphone() {
        mRegisterModel.regByCellphone(mIRegisterView.getPhoneNum()
                , mIRegisterView.getPsd()
                , mIRegisterView.getCode()
                , new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // The result's data is cast to UpdateUserInfoBean, so the model must
                        // supply that type on success or a ClassCastException is thrown here.
                        UpdateUserInfoBean updateUserInfoBean = (UpdateUserInfoBean) result.getData();
                        mIRegisterView.regByCellphoneOk(updateUserInfoBean);
                    }

                    @Override
                    public void onFailed(String erroCode) {
                        mIRegisterView.regByCellPhoneFailed(erroCode);
                    }
                });
    }
}
