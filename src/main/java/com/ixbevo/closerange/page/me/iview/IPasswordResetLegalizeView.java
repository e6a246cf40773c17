/*
 * Reset verification contract. It supplies the phone and code, receives the SMS send outcome with
 * its failure message, then shows the number or advances.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IPasswordResetLegalizeView {

    String getPhone();
    String getCode();
    void sendForgetPasswordSmsCodeOver(boolean success, String failedMessage);

    void showBindingPhoneNum(String phoneNum);
    void enterNextStep();

}
