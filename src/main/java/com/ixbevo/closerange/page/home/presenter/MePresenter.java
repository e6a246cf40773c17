/*
 * Presenter that loads the current user's paged content list for the profile page through MeModel.
 * It first checks LoginSp for a login. Whether logged out, failed or successful, the result
 * reaches the view through the same loadContentList call.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.IMeView;
import com.ixbevo.closerange.page.home.model.MeModel;
import com.ixbevo.closerange.sp.LoginSp;

public class MePresenter extends MvpPresenter<IMeView>{
    private MeModel mMeModel;
    private IMeView mIMeView;

    public MePresenter(IMeView iMeView,MvpLazyFragment mvpFragment){
        mIMeView=iMeView;
        mMeModel=new MeModel(mvpFragment);
    }

    public void loadContentListUserId(){
        // When logged out, no request is made, and an empty ListBean is delivered at once so the
        // view can clear its list.
        if(!LoginSp.getInstance().isLogin(mIMeView.getMeContext())){
            mIMeView.loadContentList(new ListBean<>());
            return;
        }

        // The page number and location come from the view at call time, so paging state lives in
        // the view.
        mMeModel.loadContentListUserId(mIMeView.getPageNum(), mIMeView.getAMapLocation(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                ListBean listBean=(ListBean)data.getData();
                mIMeView.loadContentList(listBean);
            }
            @Override
            public void onFailed(String msg) {
                // Failure also yields an empty ListBean, so the view cannot tell a failed load
                // from an empty one.
                mIMeView.loadContentList(new ListBean<>());
            }
        });

    }
}
