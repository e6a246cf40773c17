/*
 * Submits a user report. The target user id, report text and selected categories are read from the
 * view and sent through IReportUserModel, and the view is notified only when the request succeeds.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IReportUserView;
import com.ixbevo.closerange.page.square.model.IReportUserModel;

public class IReportUserPresenter extends MvpPresenter {
    private IReportUserView mIReportUserView;
    private IReportUserModel mIReportUserModel;

    public IReportUserPresenter(IReportUserView reportUserView, MvpActivity mvpActivity) {
        mIReportUserView = reportUserView;
        mIReportUserModel = new IReportUserModel(mvpActivity);
    }

    /**
     * 举报
     */
    public void reportUser() {
        // Values are taken from the view when reportUser is called, so the view must already hold
        // the final text and category list. A failed report calls nothing on the view, and the
        // success notice carries no data.
        mIReportUserModel.reportUser(mIReportUserView.getUserId_2(), mIReportUserView.getReportContent(),
                mIReportUserView.getReprotCategoriesList(), new MvpModel.OnRequestCallback() {
                                         @Override
                                         public void onSuccess(BaseBean baseBean) {
                                             mIReportUserView.loadReportSuccessInfo();
                                         }

                                         @Override
                                         public void onFailed(String msg) {

                                         }
                                     });
    }
}
