/*
 * Profile menu contract with navigation callbacks to related screens, plus logout and user-info
 * display hooks.
 */
package com.ixbevo.closerange.page.me.iview;

public interface IMeMoreView {

    void enterUserInfoBrief();
    void enterUserSetting();
    void enterInvite();
    void enterUserAward();
    void enterUserLocation();

    void quitLogin();
    void showUserInfo();


}
