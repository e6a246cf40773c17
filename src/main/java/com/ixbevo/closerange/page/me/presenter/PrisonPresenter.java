/*
 * Loads pages of the blacklist and removes entries from it through a PrisonModel built from the
 * hosting activity. The view receives a ListBean after each load and the caller's request value
 * after each removal.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IPrisonView;
import com.ixbevo.closerange.page.me.model.PrisonModel;

public class PrisonPresenter extends MvpPresenter {
    private PrisonModel mPrisonModel;
    private IPrisonView mIPrisonView;

    public PrisonPresenter(IPrisonView iPrisonView, MvpActivity activity) {
        mIPrisonView = iPrisonView;
        mPrisonModel = new PrisonModel(activity);
    }

    /**
     * The page number comes from the view when this runs. getDataOk is called on both paths: on
     * success with the result's data, and on failure with a new ListBean from its no-argument
     * constructor, so the view should not rely on a separate failure callback.
     */
    public void blacklistList() {
        mPrisonModel.blacklistList(mIPrisonView.getPageNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // The cast assumes the model stored a ListBean as the result's data; any other
                // type throws ClassCastException here.
                ListBean list = (ListBean) result.getData();
                mIPrisonView.getDataOk(list);
            }

            @Override
            public void onFailed(String erroCode) {
                ListBean list = new ListBean();
                mIPrisonView.getDataOk(list);
            }
        });
    }

    public void blacklistDel(String friendID, int request) {
        mPrisonModel.blacklistDel(friendID, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean result) {
                // request comes back unchanged so the view knows which tap this reply is for.
                mIPrisonView.blacklistDelOk(result.getMsg(), request);
            }

            @Override
            public void onFailed(String erroCode) {

            }
        });
    }
}
