/*
 * Creates a reward payment order and checks a payment's state, both through a RewardModel built
 * from the activity. rewardAdd builds the order from values the IRewardView supplies and hands the
 * resulting PayBean back to the view. payQuery looks up a payment by the order number the caller
 * gives it. Both show the server's failure message as a toast and make no view call in that case.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IRewardView;
import com.ixbevo.closerange.page.square.model.RewardModel;

public class RewardPresenter extends MvpPresenter {

    private IRewardView mIRewardView;
    private RewardModel mRewardModel;

    public RewardPresenter(IRewardView mIRewardView, MvpActivity mPaMvpActivity) {
        this.mIRewardView = mIRewardView;
        mRewardModel = new RewardModel(mPaMvpActivity);
    }

    /**
     * Amount, target, message and type come from the view. On success the data must be a PayBean,
     * which goes to the view to continue payment.
     */
    public void rewardAdd() {
        mRewardModel.rewardAdd(mIRewardView.getRewardMoney(),
                mIRewardView.getRewardTarget(),
                mIRewardView.getRewardContent(),
                mIRewardView.getRewardType(),
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        PayBean bean = (PayBean) t.getData();
                        mIRewardView.rewardAddOk(bean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastUtils.show(msg);
                    }
                });
    }

    /**
     * Looks up the payment state for the given order number. The payload is cast to PayQueryBean
     * and passed with the server message to payQueryOver, so the view receives both the data and
     * the text.
     */
    public void payQuery(String orderNumber) {
        mRewardModel.payQuery(orderNumber, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIRewardView.payQueryOver((PayQueryBean) baseBean.getData(), baseBean.getMsg());
            }

            @Override
            public void onFailed(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

}
