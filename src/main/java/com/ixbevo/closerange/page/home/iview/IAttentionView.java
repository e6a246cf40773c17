/*
 * View contract for a followed-users screen. Its getters supply the page number and map location
 * used as request inputs. Its load methods receive results such as followed users, feed pages and
 * the outcomes of follow and collect actions.
 */
package com.ixbevo.closerange.page.home.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.bean.NoticeBean;

import java.util.List;

public interface IAttentionView {

    void loadMyAttentionInfo(List<MyAttention> myAttentions);

    void loadAttentionUserSuccessInfo();

    void loadCancelAttentionUserInfo();

    void loadDelContent(int position);

    void loadMyAttentionContentInfo(ListBean<NoticeBean> data);

    void enterUserDetail(NoticeBean noticeBean);

    void enterArticle(NoticeBean noticeBean);

    int getPageNum();

    AMapLocation getAMapLocation();

    void loadCollectionInfo();

    void loadCancelCollectionInfo();

    void enterReport(String id);


    /**
     * Takes the user entries nested in MyAttention, not whole MyAttention records as
     * loadMyAttentionInfo does.
     */
    void loadOfficialRecommendationAttentionInfo(List<MyAttention.UserBean> data);
}
