/*
 * Collects the card fields from the add-card view, hands them to BankCardAddModel, and passes the
 * server's reply message back to the view.
 */
package com.ixbevo.closerange.page.purse.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.purse.iview.IBankCardAddView;
import com.ixbevo.closerange.page.purse.model.BankCardAddModel;

public class BankCardAddPresenter extends MvpPresenter {
    private IBankCardAddView mIBankCardAddView;
    private BankCardAddModel mBankCardAddModel;

    public BankCardAddPresenter(IBankCardAddView iBankCardAddView, MvpActivity mvpActivity) {
        this.mIBankCardAddView = iBankCardAddView;
        mBankCardAddModel = new BankCardAddModel(mvpActivity);

    }


    /**
     * Every field is read from the view at call time. The order matters: the model's third
     * argument is the phone and its fourth is the ID, so getBankPhone comes before getCKRId here.
     */
    public void bankcardAdd() {
        mBankCardAddModel.bankcardAdd(mIBankCardAddView.getCardNum(), mIBankCardAddView.getCKRName(), mIBankCardAddView.getBankPhone(),
                mIBankCardAddView.getCKRId(), "", "", new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // On success the view receives only the server's message text, not any
                        // card data.
                        mIBankCardAddView.enterAddBankCardOver(bean.getMsg());
                    }

                    @Override
                    public void onFailed(String code) {

                    }
                });
    }


}
