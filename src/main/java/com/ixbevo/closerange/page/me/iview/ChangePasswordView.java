/*
 * Screen contract that exposes the current and new password inputs, plus a completion hook.
 */
package com.ixbevo.closerange.page.me.iview;

public interface ChangePasswordView {

    String getNewPassword();

    String getPassword();

    void loadChangePasswordInfo();
}
