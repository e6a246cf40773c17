/*
 * Profile-screen view contract that supplies the page number, a Context and the location for
 * content requests, and receives content pages plus calls to open display, login and more.
 */
package com.ixbevo.closerange.page.home.iview;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;

public interface IMeView {

    int getPageNum();

    Context getMeContext();

    void loadContentList(ListBean<NoticeBean> data);

    AMapLocation getAMapLocation();

    void enterNoticeDisplay(NoticeBean noticeBean);

    void showUserInfo();

    void enterLogin();

    void enterMore();
}
