/*
 * Handles merchant certification. upImage uploads one photo and returns the resulting string list
 * to the view. addMerChat checks that the business licence photo, the ID front photo and the ID
 * back photo are present, then submits them with the business name, ID number, licence name and
 * phone number. getMerChantInfo loads the current review record or reports the error. The view is
 * both the source of the form values and the target of every result.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.IMerchantCertificationView;
import com.ixbevo.closerange.page.place.model.IMerchantCertificationModel;
import com.ixbevo.closerange.utils.StringUtils;

import java.io.File;
import java.util.List;

public class MerchantCertificationPersenter extends MvpPresenter {
    private IMerchantCertificationView mIMerchantCertificationView;
    private IMerchantCertificationModel mIMerchantCertificationModel;

    public MerchantCertificationPersenter(IMerchantCertificationView iMerchantCertificationView, final MvpActivity activity){
        mIMerchantCertificationView = iMerchantCertificationView;
        mIMerchantCertificationModel = new IMerchantCertificationModel(activity);
    }

    /**
     * 图片上传
     */
    public void upImage(File file){
        // A single File is sent, and the success payload is cast to List<String> and passed whole
        // to loadSuccessUploadImageInfo.
        mIMerchantCertificationModel.upImage(file, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<String> data = (List<String>) baseBean.getData();
                mIMerchantCertificationView.loadSuccessUploadImageInfo(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 添加商户
     */
    public void addMerChat(){
        // The three checks run in a fixed order: licence photo, then ID front, then ID back. Each
        // returns at the first missing value, so the user sees one toast at a time and no request
        // is sent until all three are non-empty.
        if (StringUtils.isEmpty(mIMerchantCertificationView.getBusinessLicensePhoto())){
            ToastUtils.show("请上传商户营业执照照片");
            return;
        }

        if (StringUtils.isEmpty(mIMerchantCertificationView.getFontPhoto())){
            ToastUtils.show("请上传商户身份证正面照片");
            return;
        }

        if (StringUtils.isEmpty(mIMerchantCertificationView.getBackPhoto())){
            ToastUtils.show("请上传身份证背面照片");
            return;
        }


        // The argument order differs from the check order: the back photo comes first, then the
        // licence photo, then the front photo, followed by the text fields. This order must match
        // the model's parameter list.
        mIMerchantCertificationModel.addMerChat(mIMerchantCertificationView.getBackPhoto(),
                                                mIMerchantCertificationView.getBusinessLicensePhoto(),
                                                mIMerchantCertificationView.getFontPhoto(),
                                                mIMerchantCertificationView.getBusinessName(),
                                                mIMerchantCertificationView.getBusinessIDCard(),
                                                mIMerchantCertificationView.getLicenseName(),
                                                mIMerchantCertificationView.getBusinessTelNum(),
                                                new MvpModel.OnRequestCallback() {
                                                    @Override
                                                    public void onSuccess(BaseBean baseBean) {
                                                        // Success carries no payload to the view, only the
                                                        // notification.
                                                        mIMerchantCertificationView.loadSuccessBusinessInfo();
                                                    }

                                                    @Override
                                                    public void onFailed(String error) {

                                                    }
                                                });
    }

    public void getMerChantInfo(){
        mIMerchantCertificationModel.getBusinessInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                MerChantReViewBean data = (MerChantReViewBean) baseBean.getData();
                mIMerchantCertificationView.loadMechantReView(data);
            }

            @Override
            public void onFailed(String error) {
                // On failure the error text goes to loadMechantReViewFailed, so the view can tell
                // a failed lookup from a loaded review.
                mIMerchantCertificationView.loadMechantReViewFailed(error);
            }
        });
    }
}
