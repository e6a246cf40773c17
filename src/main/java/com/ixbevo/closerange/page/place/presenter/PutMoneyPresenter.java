/*
 * Places a red envelope on its own and then checks payment. addByRedEnvelope sends the notice
 * bean, amount, count and remark from IPutMoneyView through PutMoneyModel and returns the PayBean
 * plus the server message to addByRedEnvelopeOver. payQuery looks up an order number and passes
 * the PayQueryBean and message to placeOver.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.IPutMoneyView;
import com.ixbevo.closerange.page.place.model.PutMoneyModel;

public class PutMoneyPresenter extends MvpPresenter {
    private IPutMoneyView mIPutMoneyView;
    private PutMoneyModel mPutMoneyModel;

    public PutMoneyPresenter(IPutMoneyView iPutMoneyView,final MvpActivity activity){
        mIPutMoneyView = iPutMoneyView;
        mPutMoneyModel = new PutMoneyModel(activity);
    }

    /**
     * 仅发布红包
     */
    public void addByRedEnvelope(){
        // The literal 0 is a fixed fifth argument to the model. The amount is passed in whatever
        // type getMoney() returns, with no parsing done here.
        mPutMoneyModel.addByRedEnvelope(mIPutMoneyView.getPlaceNoticeBean(), mIPutMoneyView.getMoney(),
                mIPutMoneyView.getSize(), mIPutMoneyView.getRemark(), 0, new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        PayBean data = (PayBean) baseBean.getData();
                        mIPutMoneyView.addByRedEnvelopeOver(data,baseBean.getMsg());
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
    }

    /**
     * 查询红包是否支付
     * @param orderNo
     */
    public void payQuery(String orderNo){
        // Each call sends a fresh request, so repeated queries for one order each produce a
        // separate placeOver call.
        mPutMoneyModel.payQuery(orderNo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                PayQueryBean data = (PayQueryBean) baseBean.getData();
                mIPutMoneyView.placeOver(data,baseBean.getMsg());
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
}
