/*
 * Submits a complaint. complaintAdd reads the user id, complaint text and type from the view and
 * sends them through a ComplaintModel built from the activity. On success it hands the server's
 * message to complaintAddOK. A failed request calls nothing in the view.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IComplaintView;
import com.ixbevo.closerange.page.message.model.ComplaintModel;

public class ComplaintPresenter extends MvpPresenter {

    private IComplaintView mIComplaintView;
    private ComplaintModel mComplaintModel;

    public ComplaintPresenter(IComplaintView iComplaintView, MvpActivity mvpActivity) {
        mIComplaintView = iComplaintView;
        mComplaintModel = new ComplaintModel(mvpActivity);
    }
    public void complaintAdd(){
        mComplaintModel.complaintAdd(mIComplaintView.getUserID(),
                mIComplaintView.getComplaint(),
                mIComplaintView.getType(),
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The text comes from the server reply, not from local strings, so the
                        // view shows whatever message the reply carries.
                        mIComplaintView.complaintAddOK(baseBean.getMsg());
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }
}
