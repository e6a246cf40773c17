/*
 * Runs the withdrawal screen. sysRateGet loads the rate settings into the view. withdrawAdd
 * submits the amount entered in the view for the given account, then either reports the server
 * message or shows the error as a toast.
 */
package com.ixbevo.closerange.page.purse.presenter;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.SysRateGetBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.purse.iview.IWithdrawalView;
import com.ixbevo.closerange.page.purse.model.WithdrawalModel;

public class WithdrawalPresenter extends MvpPresenter {

    private IWithdrawalView mIWithdrawalView;
    private WithdrawalModel mWithdrawalModel;

    public WithdrawalPresenter(IWithdrawalView iWithdrawalView, MvpActivity mvpActivity) {
        this.mIWithdrawalView = iWithdrawalView;
        mWithdrawalModel = new WithdrawalModel(mvpActivity);

    }

    public void sysRateGet() {
        mWithdrawalModel.sysRateGet(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                SysRateGetBean data = (SysRateGetBean) bean.getData();
                mIWithdrawalView.sysRateGetOk(data);
            }

            @Override
            public void onFailed(String code) {

            }
        });
    }

    /**
     * The amount is read from the view at call time and type is always 0 on this path. accountNum
     * is sent as the openid field.
     */
    public void withdrawAdd(String accountNum) {

        mWithdrawalModel.withdrawAdd(accountNum, mIWithdrawalView.getEditMoney(), 0, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                mIWithdrawalView.subOk(bean.getMsg());
            }

            @Override
            public void onFailed(String code) {
                // Unlike a failed rate call, a failed submit reaches the user as a toast of the
                // error text.
                ToastUtils.show(code);
            }
        });
    }
}
