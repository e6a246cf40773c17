/*
 * Submits an organisation certification. upDateOrganCertification collects the name, phone, image
 * and map location from OrganCertificationView and sends them through OrganCertificationModel. It
 * then calls loadUpDateOrganInfoSuccess on the view when the server accepts them.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.OrganCertificationView;
import com.ixbevo.closerange.page.me.model.OrganCertificationModel;

public class OrganCertificationPresenter extends MvpPresenter {

    private OrganCertificationView mOragnCertificationView;
    private OrganCertificationModel organCertificationModel;

    public OrganCertificationPresenter(OrganCertificationView organCertificationView, MvpActivity mvpActivity) {
        mOragnCertificationView = organCertificationView;
        organCertificationModel=new OrganCertificationModel(mvpActivity);
    }

    public void upDateOrganCertification(){
        // All four values are read from the view when the method runs and are passed in this
        // argument order. This presenter does no checks, so an empty field or a missing location
        // is passed along exactly as the view returns it.
        organCertificationModel.upDateOrganCertificationInfo(mOragnCertificationView.getOrganName(),
                mOragnCertificationView.getOrganPhone(), mOragnCertificationView.getImage(),
                mOragnCertificationView.getAMapLocation(), new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean1) {
                        mOragnCertificationView.loadUpDateOrganInfoSuccess();
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }


}
