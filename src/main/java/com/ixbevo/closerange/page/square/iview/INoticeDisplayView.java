/*
 * View contract for a notice detail screen: getters expose page number, user, content, comment and
 * notice ids, location and red envelope data for a presenter to read, while the load and callback
 * methods receive the notice detail, paged comments, collect results and red envelope outcomes.
 * getNoticeInfo and redEnvelopeGrabOver have the same signatures as in IRedEnvrlopeNoticieView, so
 * a class implementing both needs only one of each.
 */
package com.ixbevo.closerange.page.square.iview;

import android.app.Dialog;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.bean.ReviewBean;

public interface INoticeDisplayView {

    int getPageNum();

    String getUserID();

    String getContentId();

    String getCommentId();

    String getNoticeId();

    AMapLocation getAmapLocation();

    NoticeDetailBean.RedEnvelopeBean getRedEnvelopeDatail();

    void commentAddOk(Dialog dialog, String commentId);

    void enterUserHome(String commentId, int adapterPosition);

    /**
     * The requestType and isSuccess flags let this one callback report several kinds of red
     * envelope request, each with its envelope id.
     */
    void redEnvelopeOver(int requestType, String redEnvelopId, boolean isSuccess);

    void clickComment(String commentId);

    void clickReward(NoticeDetailBean noticeDetail);

    NoticeDetailBean getNoticeInfo();

    void redEnvelopeGrabOver(RedEnvelopeGrabBean bean, String redEnvelopId);

    void loadContentDetail(NoticeDetailBean noticeDetailBean);

    void loadCommentList(ListBean<ReviewBean> listBean);

    void loadCancelCollectionArticleInfo();

    void loadCollectionInfo(BaseBean baseBean);

    void redEnvelopGrabType();

}
