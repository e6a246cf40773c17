/*
 * Loads level descriptions through LevelDescriptionModel and passes the resulting list to
 * LevelDescriptionView.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.LevelDescriptionView;
import com.ixbevo.closerange.page.me.model.LevelDescriptionModel;

import java.util.List;

public class LevelDescriptPresenter extends MvpPresenter {

    private LevelDescriptionView mLevelDescriptionView;
    private LevelDescriptionModel mLevelDescriptionModel;

    public LevelDescriptPresenter(LevelDescriptionView levelDescriptionView, MvpActivity mvpActivity) {
        mLevelDescriptionView = levelDescriptionView;
        mLevelDescriptionModel=new LevelDescriptionModel(mvpActivity);
    }

    public void getLevelInfo(){
        // The request takes no input from the view; the model decides what to ask for.
        mLevelDescriptionModel.getLevelInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // The data is cast to a raw List. A null payload therefore reaches the view as
                // null, and a payload that is not a list throws ClassCastException here.
                List levelInfos= (List) baseBean1.getData();
                mLevelDescriptionView.loadLevelInfo(levelInfos);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
