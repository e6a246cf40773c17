/*
 * Connects the wallet screen to MyPurseModel. getUserDetail passes the fetched user details to the
 * view. financialLogList fetches a funds log page using the view's page number and transaction
 * type plus a type chosen by the caller.
 */
package com.ixbevo.closerange.page.purse.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.FinancialLogListBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.activity.AboutMyAppActivity;
import com.ixbevo.closerange.page.purse.iview.IMyPurseView;
import com.ixbevo.closerange.page.purse.model.MyPurseModel;

public class MyPursePresenter extends MvpPresenter {
    private IMyPurseView mIMyPurseView;
    private MyPurseModel mMyPurseModel;

    /**
     * Builds its own model from the activity and keeps the view to receive callbacks.
     */
    public MyPursePresenter(IMyPurseView iMyPurseView, MvpActivity mvpActivity) {
        this.mIMyPurseView = iMyPurseView;
        mMyPurseModel = new MyPurseModel(mvpActivity);

    }

    // Leaves the view and the model unset.
    public MyPursePresenter(IMyPurseView iMyPurseView, AboutMyAppActivity aboutMyAppActivity) {
    }

    /**
     * 获取用户信息
     */
    public void getUserDetail() {
        mMyPurseModel.getUserDetail(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // Casts getData to the type that the model's subscriber requested.
                GetUserDetailBean data = (GetUserDetailBean) bean.getData();
                mIMyPurseView.getUserDetailOk(data);
            }

            @Override
            public void onFailed(String code) {

            }
        });
    }

    /**
     * 资金明细
     */
    public void financialLogList(int type) {
        // The view's transaction type fills the model's synthesize argument, sent as
        // transactionType. This method's type argument fills the model's transaction argument,
        // sent as type.
        mMyPurseModel.financialLogList(mIMyPurseView.getPageNum(), mIMyPurseView.getTransactionType(),
                type, new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ListBean<FinancialLogListBean> data = (ListBean<FinancialLogListBean>) bean.getData();

                        mIMyPurseView.financialLogListOver(data);
                    }

                    @Override
                    public void onFailed(String code) {
                        // On failure the view still gets financialLogListOver, with an empty
                        // ListBean, the same as an empty page.
                        mIMyPurseView.financialLogListOver(new ListBean<>());
                    }
                });
    }
}
