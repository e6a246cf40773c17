/*
 * Profile-screen view contract that supplies a Context and receives balance, merchant review and
 * level data. Most of its methods are navigation or dialog hooks taking no arguments, such as
 * login, cash out, invite, share and posting.
 */
package com.ixbevo.closerange.page.home.iview;

import android.content.Context;

import com.ixbevo.closerange.bean.LevelInfoBean;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.UserAcountBalanceInfoBean;

public interface iMeView1 {
    Context getContext();

    void enterUserInfo();

    void enterLogin();

    void enterCashOut();

    void showInvite();

    /**
     * Receives an already fetched balance bean as input and returns nothing.
     */
    void getUserAccountBalance(UserAcountBalanceInfoBean userAcountBalanceInfoBean);

    void enterRead();

    void loadMechantReView(MerChantReViewBean merChantReViewBean);

    void loadMechantReViewFailed(String msg);

    void enterLocation();

    void enterMessage();

    void loadMyLevelInfo(LevelInfoBean levelInfoBean);

    void enterUserLevel();

    void enterUserInfoDetail();

    void enterPostComment();

    void enterPostContent();

    void showShare();

    void showInviteFriend();
}
