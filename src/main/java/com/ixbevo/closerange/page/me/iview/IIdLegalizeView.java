/*
 * Identity verification contract with three image-pick click handlers and a callback that receives
 * the certification request's result bean.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.UserCertificationAddBean;

public interface IIdLegalizeView {

    void clickGuohui();
    void clickShouchi();
    void clickRenxiang();

    void userCertificationAddOk(UserCertificationAddBean bean);

}
