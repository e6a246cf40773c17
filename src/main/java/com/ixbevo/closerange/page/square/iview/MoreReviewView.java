/*
 * View contract for a comment's reply list: getters supply the comment id, reply user, content id,
 * text, add type and location used to post a reply, loadSubCommentList receives each page, and
 * loadSubmitSubCommentResult is handed a Dialog.
 */
package com.ixbevo.closerange.page.square.iview;

import android.app.Dialog;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.ReviewBean;

public interface MoreReviewView {

    int getPageNum();

    String getCommentId();

    String getReplyUserId();

    String getUserId_2();

    int getAddCommentType();

    String getContentId();

    String getCommentContent();


    void loadSubCommentList(ListBean<ReviewBean> listBean);

    void loadSubmitSubCommentResult(Dialog dialog);

    AMapLocation getAMapLocation();
}
