/*
 * Forwards a password change from ChangePasswordView to ChangePasswordModel and tells the view
 * when the server accepts it.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.ChangePasswordView;
import com.ixbevo.closerange.page.me.model.ChangePasswordModel;

public class ChangePasswordPresenter extends MvpPresenter {

    private ChangePasswordView mChangePasswordView;
    private ChangePasswordModel mChangePasswordModel;

    public ChangePasswordPresenter(ChangePasswordView changePasswordView, MvpActivity mvpActivity) {
        mChangePasswordView = changePasswordView;
        mChangePasswordModel = new ChangePasswordModel(mvpActivity);
    }

    public void changePassword(){
        // Argument order matters: the value from getNewPassword goes first and the value from
        // getPassword second, both read from the view when changePassword runs. Swapping them
        // would put each value in the other's slot.
        mChangePasswordModel.changePassword(mChangePasswordView.getNewPassword(), mChangePasswordView.getPassword(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // Only success reaches the view; after a failed request loadChangePasswordInfo is
                // not called.
                mChangePasswordView.loadChangePasswordInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
