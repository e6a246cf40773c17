/*
 * View contract for a screen listing one user's content: the getters supply page number, request
 * type, user id and location, which match the arguments ICommonModel.loadContentListUserId takes,
 * and the load and enter methods receive results or open other screens.
 */
package com.ixbevo.closerange.page.square.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;

public interface ICommonView {

    int getPageNum();

    int getRequestType();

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

}
