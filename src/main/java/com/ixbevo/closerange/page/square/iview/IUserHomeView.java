/*
 * View contract for a user's home page; it declares every ICommonView method except
 * getRequestType, with identical signatures, and adds getUserDetailOk, which receives a
 * GetUserDetailBean.
 */
package com.ixbevo.closerange.page.square.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;

public interface IUserHomeView {

    int getPageNum();

    String getUserID();

    AMapLocation getAMapLocation();

    NoticeBean.UserBean getUserDetailInfo();

    void loadDelContent(int position);

    void loadContentList(ListBean<NoticeBean> listBean);

    void loadAttentionUserSuccessInfo();

    void loadCancelAttentionUserInfo();

    void loadCollectionInfo(BaseBean baseBean);

    void loadCancelCollectionArticleInfo();

    void enterNoticeDisplay(NoticeBean noticeBean);

    void enterRedEnvelope();
    void enterChatPage();


    void getUserDetailOk(GetUserDetailBean userBean);

}
