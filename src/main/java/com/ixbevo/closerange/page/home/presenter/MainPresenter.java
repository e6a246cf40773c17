/*
 * Presenter for the main activity. Through MainModel it fetches the merchant review state,
 * registers the push device token, loads the filter options for the release page and checks the
 * app version. Each request uses its own anonymous callback that forwards the cast payload to
 * IMainView. Only the merchant request also reports failures.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.IMainView;
import com.ixbevo.closerange.page.home.model.MainModel;

public class MainPresenter extends MvpPresenter {
    private IMainView iMainView;
    private MainModel mainModel;


    /**
     * The model is built from the activity, and the view reference is kept for every later
     * callback.
     */
    public MainPresenter(IMainView iMainView, MvpActivity mvpActivity) {
        this.iMainView = iMainView;
        mainModel = new MainModel(mvpActivity);
    }


    public void getMerChantInfo() {
        mainModel.getBusinessInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                MerChantReViewBean bean = (MerChantReViewBean) data.getData();
                iMainView.loadMechantReView(bean);
            }

            @Override
            public void onFailed(String msg) {
                // The raw failure message goes to the view, which decides how to show it. The
                // other requests in this class drop failures silently.
                iMainView.loadMechantReViewFailed(msg);
            }
        });
    }


    /**
     * Both values are passed unchanged, and the result is ignored either way, so a failed
     * registration is not retried from here.
     */
    public void saveDeviceToken(String deviceToken,String platformCode) {
        mainModel.saveDeviceToken(deviceToken,platformCode, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    //获取发布页面的筛选信息
    public void getAdPlaceFilterInfo() {
        mainModel.getRealeaseFilterInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // The payload must be an AdFilterBean. Any other type throws ClassCastException in
                // the callback, before loadFilterInfo runs.
                AdFilterBean adFilterBean = (AdFilterBean) data.getData();
                iMainView.loadFilterInfo(adFilterBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    public void getAppVersion(){
        // The current version comes from the view. On success loadVersionInfo gets the download
        // URL of a newer version (null when the app is current).
        mainModel.getAppVersion(iMainView.getVersion(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                iMainView.loadVersionInfo((String) data.getData());
            }

            // A failed version check does nothing, so the view is never told and loadVersionInfo
            // is not called.
            @Override
            public void onFailed(String msg) {

            }
        });
    }



}
