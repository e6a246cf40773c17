/*
 * View contract for one category's content list: getters give page number, location and kind id
 * for the request, loadSortDetailInfo receives each page, and the follow and collect callbacks
 * report results. showAttentionDialog and updateCollectState take the list adapter and the item
 * position along with the NoticeBean, so the screen knows which row the action came from.
 */
package com.ixbevo.closerange.page.square.iview;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;

public interface ISortDetailView {
    int getPageNum();

    AMapLocation getAMapLocation();

    String getKindId();

    void showShareDialog(NoticeBean noticeBean);

    void showAttentionDialog(BaseQuickAdapter adapter, NoticeBean noticeBean, int position);

    void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeBean, int position);

    void enterUserHome(NoticeBean noticeBean);

    void enterComment(NoticeBean noticeBean);

    void loadSortDetailInfo(ListBean<NoticeBean> listBean);

    void loadAttentionUserSuccessInfo();

    void loadCancelAttentionUserInfo();

    void loadCollectionInfo(BaseBean baseBean);

    void loadCancelCollectionArticleInfo();
}
