/*
 * Password reset contract that supplies the phone, the code and two password entries, and receives
 * a result message.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IPasswordResetView {

    String getPhone();
    String getCode();
    String getPsd1();
    String getPsd2();

    void psdResetOver(String message);

}
