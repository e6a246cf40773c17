/*
 * Navigation contract whose three callbacks each move the screen on to another account-security
 * step.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IAccountSecurityView {
    void enterIdLegalize();
    void enterBindingPhone();
    void enterchangePsd();
}
