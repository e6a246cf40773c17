/*
 * Declares the same list-screen contract as IMyPostView for shared posts, with parameterless
 * collect callbacks and an extra callback for deleting a post.
 */
package com.ixbevo.closerange.page.message.iview;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;

public interface IMyShareView {

    AMapLocation getAMapLocation();

    int getPageNum();

    void loadMyShareArticleInfo(ListBean<NoticeBean> list);

    void loadMyCollectionInfo();

    void loadCancelCollectionInfo();

    //点击分享
    void showShareDialog(NoticeBean item);

    //删除
    void laodDelMyPostArticel();
    //举报
    void enterReportPage(String userId);

    void loadShieldUserSuccessInfo();

    void loadAttentionSuccessInfo();

    void loadCancelAttentionUserInfo();

    void showAttentionDialog(NoticeBean item, BaseQuickAdapter adapter, int position);
}
