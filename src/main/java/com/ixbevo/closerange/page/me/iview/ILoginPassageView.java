/*
 * SMS quick-login contract that supplies the phone and code inputs and receives the code-sent
 * message and the login bean.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.LoginByCellphoneBean;

public interface ILoginPassageView {

    void sendQuickLoginSmsCodeOk(String message);

    String getPhoneNum();

    String getCodeNum();

    void quickLoginOk(LoginByCellphoneBean bean);

}
