/*
 * Asks IdLegalizeMode to add a user certification and hands the server's answer to IIdLegalizeView
 * as a UserCertificationAddBean.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.UserCertificationAddBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IIdLegalizeView;
import com.ixbevo.closerange.page.me.model.IdLegalizeMode;

public class IdLegalizePresenter extends MvpPresenter {

    private IIdLegalizeView mIIdLegalizeView;
    private IdLegalizeMode mIdLegalizeMode;

    public IdLegalizePresenter(IIdLegalizeView iIdLegalizeView, MvpActivity mvpActivity) {
        mIIdLegalizeView = iIdLegalizeView;
        mIdLegalizeMode=new IdLegalizeMode(mvpActivity);
    }

    public void userCertificationAdd(){
        // No input is read from the view: the model call gets only the callback, so whatever is
        // sent is built inside IdLegalizeMode.
        mIdLegalizeMode.userCertificationAdd(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // The cast relies on the model having parsed the data as UserCertificationAddBean;
                // any other type throws ClassCastException in this callback.
                UserCertificationAddBean userCertificationAddBean= (UserCertificationAddBean) baseBean1.getData();
                mIIdLegalizeView.userCertificationAddOk(userCertificationAddBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
