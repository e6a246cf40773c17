/*
 * Settings screen contract with four navigation callbacks and a logout action.
 */
package com.ixbevo.closerange.page.me.iview;

public interface ISettingView {
    void enterAccountSecurity();
    void enterBlackList();
    void enterPopMsg();
    void enterAboutMyApp();
    void quitLogin();
}
