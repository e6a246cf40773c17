/*
 * Handles three profile edits through a UserVitaeModel: image bytes go to getUploadInfo, an image
 * URL goes to upUserDetail, and a sex value goes to upUserSex. Each success calls a matching view
 * method. The URL and sex calls echo their own argument back rather than reading anything from the
 * result.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUploadInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IUserVitaeView;
import com.ixbevo.closerange.page.me.model.UserVitaeModel;

public class UserVitaePresenter extends MvpPresenter {
    private UserVitaeModel mUserVitaeModel;
    private IUserVitaeView mIUserVitaeView;

    public UserVitaePresenter(IUserVitaeView iUserVitaeView, MvpActivity activity) {
        mIUserVitaeView = iUserVitaeView;
        mUserVitaeModel = new UserVitaeModel(activity);
    }

    /**
     * The result's data is cast to GetUploadInfoBean for upHandImgOk; the model must supply that
     * type or a ClassCastException is thrown here.
     */
    public void subHandIMG(byte[] data) {
        mUserVitaeModel.getUploadInfo(data, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                GetUploadInfoBean uploadInfoBean = (GetUploadInfoBean) result.getData();
                mIUserVitaeView.upHandImgOk(uploadInfoBean);
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }

    /**
     * url is captured by the callback, so replaceHandImageOk receives exactly the value that was
     * sent and nothing from the server's result.
     */
    public void replaceHandImg(final String url) {
        mUserVitaeModel.upUserDetail(url, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                mIUserVitaeView.replaceHandImageOk(url);
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }

    public void replaceSex(final int sex) {
        mUserVitaeModel.upUserSex(sex, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                mIUserVitaeView.replaceSexOk(sex);
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }
}
