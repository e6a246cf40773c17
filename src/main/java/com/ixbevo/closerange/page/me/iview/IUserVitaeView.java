/*
 * Profile detail contract. It has display hooks and one click handler per editable field. It also
 * has callbacks for when the avatar upload, the avatar replacement or the sex change succeeds.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.GetUploadInfoBean;

public interface IUserVitaeView {

    void showBrief();
    void showUserInfo();

    void clickBriefIntroduction();
    void clickName();
    void clickSex();
    void clickHand();

    void upHandImgOk(GetUploadInfoBean bean);
    void replaceHandImageOk(String imageId);
    void replaceSexOk(int sex);
}
