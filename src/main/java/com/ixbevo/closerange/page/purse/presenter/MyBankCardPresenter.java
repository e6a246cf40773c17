/*
 * Drives the card list screen. bankcardList fetches the page the view reports and delivers it.
 * bankcardDel removes one card by id and returns the server message together with the caller's
 * request value.
 */
package com.ixbevo.closerange.page.purse.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.UserBankInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.purse.iview.IMyBankCardView;
import com.ixbevo.closerange.page.purse.model.MyBankCardModel;

public class MyBankCardPresenter extends MvpPresenter {
    private IMyBankCardView mIMyBankCardView;
    private MyBankCardModel mMyBankCardModel;

    public MyBankCardPresenter(IMyBankCardView iMyBankCardView, MvpActivity mvpActivity) {
        this.mIMyBankCardView = iMyBankCardView;
        mMyBankCardModel = new MyBankCardModel(mvpActivity);

    }

    /**
     * getPageNum is read again on every call, so the view must set the page it wants before
     * calling.
     */
    public void bankcardList() {
        mMyBankCardModel.bankcardList(mIMyBankCardView.getPageNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // This cast relies on the model's subscriber being typed for
                // ListBean<UserBankInfoBean>.
                ListBean<UserBankInfoBean> data = (ListBean<UserBankInfoBean>) bean.getData();

                mIMyBankCardView.getDataOk(data);
            }

            @Override
            public void onFailed(String code) {
                // A failure still calls getDataOk, with an empty ListBean, so the view takes the
                // same path as for a page with no cards.
                mIMyBankCardView.getDataOk(new ListBean<>());
            }
        });
    }

    /**
     * 银行卡删除
     */
    public void bankcardDel(String id, int request) {
        mMyBankCardModel.bankcardDel(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean bean) {
                // request is returned unchanged so the view knows which tap this delete result
                // belongs to.
                mIMyBankCardView.bankcardDel(bean.getMsg(), request);
            }

            @Override
            public void onFailed(String code) {

            }
        });

    }
}
