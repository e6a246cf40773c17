/*
 * Starts a reward request and checks an order through RedEnvelopeModel. rewardAdd sends the
 * amount, recipient id and remark and returns a PayBean along with the server message. payQuery
 * looks up an order by its number and returns a PayQueryBean. Unlike the other presenters in this
 * package, both failure paths show the error text as a toast through ToastUtils.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IRedEnvelopeView;
import com.ixbevo.closerange.page.message.model.RedEnvelopeModel;

public class RedEnvelopePresenter extends MvpPresenter {
    private IRedEnvelopeView mIRedEnvelopeView;
    private RedEnvelopeModel mRedEnvelopeModel;

    public RedEnvelopePresenter(IRedEnvelopeView iRedEnvelopeView, MvpActivity mvpActivity) {
        mIRedEnvelopeView = iRedEnvelopeView;
        mRedEnvelopeModel = new RedEnvelopeModel(mvpActivity);
    }

    public void rewardAdd() {
        // The money, user id and remark are read from the view at call time; none of them is
        // checked here before the request is sent.
        mRedEnvelopeModel.rewardAdd(mIRedEnvelopeView.getMoney(),
                mIRedEnvelopeView.getUserID(),
                mIRedEnvelopeView.getRemark(), new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        PayBean payBean = (PayBean) baseBean.getData();
                        mIRedEnvelopeView.rewardAddOver(payBean, baseBean.getMsg());
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }
    /**
     * orderNumber is passed as given; the presenter keeps no order state, so the caller has to
     * supply the number for each query.
     */
    public void payQuery(String orderNumber){
        mRedEnvelopeModel.payQuery(orderNumber, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                PayQueryBean payQueryBean = (PayQueryBean) baseBean.getData();
                mIRedEnvelopeView.payQueryOver(payQueryBean,baseBean.getMsg());
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
