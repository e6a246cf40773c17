/*
 * Declares the callbacks a chat-settings screen offers for blacklisting, shielding and unshielding
 * a peer, and for opening a complaint.
 */
package com.ixbevo.closerange.page.message.iview;

public interface IChatMoreView {
    //加入黑名单
    void clickAddBlackList();

    String getUserId_2();

    void blacklistAddOk(String msg);

    //屏蔽：TA的动态将不会展示给你
    void addShieldUser();

    //解除屏蔽响应
    void delShieldUser();

    void enterComplaint();

}
