/*
 * Declares what a post list screen exposes: an AMapLocation and a page number for fetching, and a
 * callback for a ListBean page of NoticeBean items. It also declares callbacks for collect, share,
 * report, shield and follow actions.
 */
package com.ixbevo.closerange.page.message.iview;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.page.message.activity.MyPostActivity;

public interface IMyPostView {

    AMapLocation getAMapLocation();

    int getPageNum();

    void loadMyShareArticleInfo(ListBean<NoticeBean> list);

    /**
     * Unlike the matching methods in IMyShareView, the collect and uncollect callbacks here take a
     * MyPostActivity.CollectionListener.
     */
    void loadMyCollectionInfo(MyPostActivity.CollectionListener listener);

    void loadCancelCollectionInfo(MyPostActivity.CollectionListener listener);

    //点击分享
    void showShareDialog(NoticeBean item);

    //举报
    void enterReportPage(String userId);

    void loadShieldUserSuccessInfo();

    void loadAttentionSuccessInfo();

    void loadCancelAttentionUserInfo();

    void showAttentionDialog(NoticeBean item, BaseQuickAdapter adapter, int position);
}
