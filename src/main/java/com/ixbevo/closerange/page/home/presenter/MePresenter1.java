/*
 * Presenter for the second profile page. Through MeModel1 it fetches the account balance, the
 * merchant review state, and the user's level and task info, and passes each cast result to
 * iMeView1. The balance and level requests are skipped entirely when LoginSp reports no login. The
 * merchant request has no such check and is the only one that forwards failures.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.UserAcountBalanceInfoBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.iMeView1;
import com.ixbevo.closerange.page.home.model.MeModel1;
import com.ixbevo.closerange.sp.LoginSp;

public class MePresenter1 extends MvpPresenter<iMeView1> {
    private MeModel1 mMeModel1;
    private iMeView1 mIMeView1;

    public MePresenter1(iMeView1 iMeView1,MvpLazyFragment mvpFragment){
        mIMeView1=iMeView1;
        mMeModel1=new MeModel1(mvpFragment);
    }

    public void getUserInfo(){
        // When logged out the method returns without a request or a view callback, so the view
        // keeps whatever balance it last showed.
        if(!LoginSp.getInstance().isLogin(mIMeView1.getContext())) return;
        mMeModel1.getUserAcountBalanceInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                UserAcountBalanceInfoBean bean=(UserAcountBalanceInfoBean)data.getData();
                // Despite its get prefix, this view method receives the balance; the presenter
                // pushes the bean into it.
                mIMeView1.getUserAccountBalance(bean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * There is no login check here, so the request is sent even when logged out. Its failure
     * message goes to loadMechantReViewFailed.
     */
    public void getMerChantInfo() {
        mMeModel1.getBusinessInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                MerChantReViewBean bean = (MerChantReViewBean) data.getData();
                mIMeView1.loadMechantReView(bean);
            }

            @Override
            public void onFailed(String msg) {
                mIMeView1.loadMechantReViewFailed(msg);
            }
        });
    }


    public void getMyLevelAndTask(){
        // This is the same login guard as getUserInfo: when logged out, nothing is requested and
        // the view is not notified.
        if(!LoginSp.getInstance().isLogin(mIMeView1.getContext())) return;
        mMeModel1.getMyLevelAndTaskInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                LevelInfoBean bean=(LevelInfoBean)data.getData();
                // The payload must be a LevelInfoBean. A failure leaves the level display
                // unchanged, since onFailed is empty.
                mIMeView1.loadMyLevelInfo(bean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }


}
