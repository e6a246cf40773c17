/*
 * View for merchant certification. It supplies the business name, license name, ID number, phone
 * and three photo paths. It receives image upload results, the submit success, and the existing
 * review record or the failure message.
 */
package com.ixbevo.closerange.page.place.iview;

import com.ixbevo.closerange.bean.MerChantReViewBean;

import java.util.List;

public interface IMerchantCertificationView {
    //获取商家的名称
    String getBusinessName();
    //获取商家的执照名称
    String getLicenseName();
    //获取商家的身份证号
    String getBusinessIDCard();
    //获取商家的联系电话
    String getBusinessTelNum();
    //获取业务许可证照片
    String getBusinessLicensePhoto();
    //证件背面照片
    String getBackPhoto();
    //证件正面照片
    String getFontPhoto();

    void loadSuccessBusinessInfo();

    void loadSuccessUploadImageInfo(List<String> data);

    void loadMechantReView(MerChantReViewBean merChantReViewBean);
    void loadMechantReViewFailed(String msg);

    void clickAddPhoto();
}
