/*
 * Fetches the user's level and task information through MyLevelModel and passes it to MyLevelIView
 * as a LevelInfoBean.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.MyLevelIView;
import com.ixbevo.closerange.page.me.model.MyLevelModel;

public class MyLevelPresenter extends MvpPresenter {

    private MyLevelIView mMyLevelIView;
    private MyLevelModel mMyLevelModel;

    public MyLevelPresenter(MyLevelIView myLevelIView, MvpActivity mvpActivity) {
        mMyLevelIView = myLevelIView;
        mMyLevelModel=new MyLevelModel(mvpActivity);
    }

    public void getMyLevelAndTask(){
        // The presenter sends no input, because the model call receives only the callback. A
        // failed request calls nothing on the view.
        mMyLevelModel.getMyLevelAndTaskInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // The cast requires the parsed data to be a LevelInfoBean; any other type throws
                // ClassCastException.
                LevelInfoBean levelInfoBean= (LevelInfoBean) baseBean1.getData();
                mMyLevelIView.loadMyLevelInfo(levelInfoBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });


    }
}
