/*
 * Forgotten-password contract that supplies the phone and SMS code and receives the code-sent
 * message.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IPasswordForgetView {

    void sendQuickLoginSmsCodeOk(String message);

    String getPhoneNum();

    String getCodeNum();

}
