/*
 * Runs a single red-envelope grab. The caller passes the envelope id and the model built from the
 * activity sends the request. On success, the payload cast to RedEnvelopeGrabBean and the server
 * message go to the view's redEnvelopeGrabOver.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IRedEnvrlopeNoticieView;
import com.ixbevo.closerange.page.square.model.RedEnvrlopeNoticieModel;

public class RedEnvrlopeNoticiePresenter extends MvpPresenter {

    private IRedEnvrlopeNoticieView mIRedEnvrlopeNoticieView;
    private RedEnvrlopeNoticieModel mRedEnvrlopeNoticieModel;

    public RedEnvrlopeNoticiePresenter(IRedEnvrlopeNoticieView mIRedEnvrlopeNoticieView, MvpActivity mvpActivity) {
        this.mIRedEnvrlopeNoticieView = mIRedEnvrlopeNoticieView;
        mRedEnvrlopeNoticieModel = new RedEnvrlopeNoticieModel(mvpActivity);
    }

    /**
     * The envelope id comes from the caller rather than the view, so this grabs whatever id it is
     * given. A failed request makes no view call.
     */
    public void redEnvelopeGrab(String rbId) {
        mRedEnvrlopeNoticieModel.redEnvelopeGrab(rbId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                RedEnvelopeGrabBean bean = (RedEnvelopeGrabBean) t.getData();
                mIRedEnvrlopeNoticieView.redEnvelopeGrabOver(bean, t.getMsg());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

}
