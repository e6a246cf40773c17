/*
 * Login screen contract. It supplies the phone number and password, and receives either failure
 * text or the login bean, plus user details. The remaining callbacks navigate to the alternative
 * login, password recovery and registration screens.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;

public interface ILoginView {
    void enterWeixinLogin();
    void enterWeiboLogin();
    void enterQQLogi();
    void enterLoginPassage();
    void enterPsdForget();
    void enterRegister();

    String getPhoneNum();

    String getPsd();
    void loginFailed(String failedMessages);

    void loginOver(LoginByCellphoneBean bean);

    void getUserDetailOk(GetUserDetailBean bean);
}
