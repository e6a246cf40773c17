/*
 * Connects the add-person-info screen to AddPersonInfoModel. Each public method asks the model for
 * one request and, on success, passes the result back through a dedicated view method. Input
 * values are pulled from the view when the method runs, and failures call nothing on the view.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.AddPersonInfoView;
import com.ixbevo.closerange.page.me.model.AddPersonInfoModel;

import java.io.File;
import java.util.List;

public class AddPersonInfoPersenter extends MvpPresenter {
    private AddPersonInfoView mAddPersonInfoView;
    private AddPersonInfoModel mAddPersonInfoModel;

    public AddPersonInfoPersenter(AddPersonInfoView addPersonInfoView, MvpActivity mvpActivity) {
        mAddPersonInfoView = addPersonInfoView;
        mAddPersonInfoModel = new AddPersonInfoModel(mvpActivity);
    }

    public void updateUserInfo() {
        // Name, sex and avatar URL are read from the view at this moment. The URL list returned by
        // updateImage is not copied here, so the view must already hold the avatar URL it wants
        // saved.
        mAddPersonInfoModel.AddUserDetail(mAddPersonInfoView.getUserName(), mAddPersonInfoView.getUserSex(), mAddPersonInfoView.getUserAvatarUrl(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                mAddPersonInfoView.loadSetUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void updateImage(File file){
        mAddPersonInfoModel.upImage(file, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                // The response data is treated as a raw List and passed on unchanged; its element
                // type is whatever the model parsed.
                List urls= (List) baseBean1.getData();
                mAddPersonInfoView.loadUserIcon(urls);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void getUserDetail(){
        mAddPersonInfoModel.getUserDetail(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean1) {
                GetUserDetailBean getUserDetailBean= (GetUserDetailBean) baseBean1.getData();
                mAddPersonInfoView.getUserDetailOk(getUserDetailBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
