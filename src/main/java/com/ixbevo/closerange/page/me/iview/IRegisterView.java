/*
 * Registration contract. The presenter reads the phone number, SMS code and password. It reports
 * SMS sending and registration separately as success or failure, passing either the server message
 * or the returned user bean.
 */
package com.ixbevo.closerange.page.me.iview;

import com.ixbevo.closerange.bean.UpdateUserInfoBean;

public interface IRegisterView {

    String getPhoneNum();

    String getCode();

    String getPsd();

    void sendRegisterSmsCodeOk(String message);

    void sendRegisterSMSCodeFailed(String message);

    void regByCellPhoneFailed(String message);

    void regByCellphoneOk(UpdateUserInfoBean bean);
}
