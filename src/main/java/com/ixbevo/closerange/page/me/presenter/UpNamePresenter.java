/*
 * Saves the name held by the view through an UpNameModel and, on success, reports the server
 * message plus the name to the view.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IUpNameView;
import com.ixbevo.closerange.page.me.model.UpNameModel;

public class UpNamePresenter extends MvpPresenter {
    private UpNameModel mUpNameModel;
    private IUpNameView mIUpNameView;

    public UpNamePresenter(IUpNameView iUpNameView, MvpActivity activity) {
        mIUpNameView = iUpNameView;
        mUpNameModel = new UpNameModel(activity);
    }

    public void upUserDetail() {
        mUpNameModel.upUserDetail(mIUpNameView.getName(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The name is read from the view again at reply time instead of being captured
                // when sending, so an edit made in between would be reported instead of the value
                // that was sent.
                mIUpNameView.upUserDetailOk(result.getMsg(), mIUpNameView.getName());
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }
}
