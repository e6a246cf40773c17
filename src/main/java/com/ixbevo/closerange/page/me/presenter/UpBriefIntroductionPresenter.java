/*
 * Saves the brief introduction held by the view through an UpBriefIntroductionModel and, on
 * success, passes the server message and the brief back to the view.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IUpBriefIntroductionView;
import com.ixbevo.closerange.page.me.model.UpBriefIntroductionModel;

public class UpBriefIntroductionPresenter extends MvpPresenter {
    private UpBriefIntroductionModel mUpBriefIntroductionModel;
    private IUpBriefIntroductionView mIUpBriefIntroductionView;

    public UpBriefIntroductionPresenter(IUpBriefIntroductionView iUpBriefIntroductionView, MvpActivity activity) {
        mIUpBriefIntroductionView = iUpBriefIntroductionView;
        mUpBriefIntroductionModel = new UpBriefIntroductionModel(activity);
    }

    public void upUserDetail() {
        mUpBriefIntroductionModel.upUserDetail(mIUpBriefIntroductionView.getBrief(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // getBrief is read again here instead of being captured before the request, so the
                // view receives whatever the field holds when the reply arrives; an edit made in
                // between would be reported instead of the text that was sent.
                mIUpBriefIntroductionView.upUserDetailOk(result.getMsg(), mIUpBriefIntroductionView.getBrief());
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }
}
