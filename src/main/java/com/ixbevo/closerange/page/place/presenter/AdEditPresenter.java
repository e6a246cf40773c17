/*
 * Sends an edited ad to the server and reports the outcome to the screen. The constructor builds
 * an AdEditModel from the activity. upDateContent then reads the original content, the edited text
 * and the pictures from the AdEditView and forwards either success or the error text back to that
 * same view.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.AdEditView;
import com.ixbevo.closerange.page.place.model.AdEditModel;

public class AdEditPresenter extends MvpPresenter {
    private AdEditView mAdEditView;
    private AdEditModel mAdEditModel;

    public AdEditPresenter(AdEditView adEditView,final MvpActivity activity){
        mAdEditView = adEditView;
        mAdEditModel = new AdEditModel(activity);
    }

    /**
     * 修改广告
     */
    public void upDateContent(){
        // All three view getters are read when this method is called, so the view must already
        // hold the edited text and the picture list.
        mAdEditModel.upDateContent(mAdEditView.getContent(), mAdEditView.getEditContent(), mAdEditView.getPics(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mAdEditView.loadUpdateSuccess();
            }

            @Override
            public void onFailed(String error) {
                mAdEditView.loadUpdateFailed(error);
            }
        });
    }
}
