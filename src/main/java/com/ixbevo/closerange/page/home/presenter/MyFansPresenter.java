/*
 * Presenter for the fans list. It asks MyFansModel for the users who follow the current user and
 * passes the raw List to IMyFansView. The model is built from the hosting activity.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.IMyFansView;
import com.ixbevo.closerange.page.home.model.MyFansModel;

import java.util.List;

public class MyFansPresenter extends MvpPresenter {
    private IMyFansView mIMyFansView;
    private MyFansModel mMyFansModel;

    public MyFansPresenter(IMyFansView iMyFansView, MvpActivity mvpActivity) {
        mIMyFansView = iMyFansView;
        mMyFansModel = new MyFansModel(mvpActivity);
    }


    public void getAttentionMeInfo(){

        // On success the list goes to loadMyAttentionInfo. An empty onFailed means a failed
        // request leaves the list as it was.
        mMyFansModel.getAttentionMeUserInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // The raw List cast accepts any element type, so the view must know what the model
                // puts inside.
                List contentBeans=(List)data.getData();
                mIMyFansView.loadMyAttentionInfo(contentBeans);
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }


}
