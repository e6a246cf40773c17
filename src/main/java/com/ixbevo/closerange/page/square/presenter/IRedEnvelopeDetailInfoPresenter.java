/*
 * Loads the grab details of a post's red envelope. Every query argument is read from the view and
 * sent through IRedEnvelopeDetailInfoModel, and the resulting RedEnvelopeReceiveDetailInfoBean is
 * returned to the view.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.RedEnvelopeReceiveDetailInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IRedEnvelopeDetailInfoView;
import com.ixbevo.closerange.page.square.model.IRedEnvelopeDetailInfoModel;

public class IRedEnvelopeDetailInfoPresenter extends MvpPresenter {
    private IRedEnvelopeDetailInfoModel mIRedEnvelopeDetailInfoModel;
    private IRedEnvelopeDetailInfoView mIView;

    public IRedEnvelopeDetailInfoPresenter(IRedEnvelopeDetailInfoView iView, MvpActivity mvpActivity) {
        mIRedEnvelopeDetailInfoModel = new IRedEnvelopeDetailInfoModel(mvpActivity);
        mIView = iView;
    }

    /**
     * 获取帖子红包领取详情
     */
    public void getRedEnvelopeDetail() {
        // getRequestInfo() and its getRedEnvelope() must be non-null before this call, or the
        // chained getType() throws NullPointerException. Paging, start and end, name, sex and
        // state filters all come from the view at call time.
        mIRedEnvelopeDetailInfoModel.getRedEnvelopeGrabDetailInfo(mIView.getCountentId(),
                mIView.getRequestInfo().getRedEnvelope().getType(), mIView.getQueryStart(), mIView.getQueryEnd(), mIView.getQueryName(),
                mIView.getPageNo(), mIView.getPageSizeA(), mIView.getQuerySex(), mIView.getQueryState(), new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // A payload that is not a RedEnvelopeReceiveDetailInfoBean throws
                        // ClassCastException here.
                        RedEnvelopeReceiveDetailInfoBean listBean = (RedEnvelopeReceiveDetailInfoBean) baseBean.getData();
                        mIView.getRedEnvelopeDetailInfo(listBean);
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }
}
