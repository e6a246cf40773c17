/*
 * Search-screen view contract. Its getters supply the search key, page number and map location.
 * Its load methods receive search pages and the outcomes of shield, follow and collect actions.
 * Its enter and show methods open details, user pages, photo previews and dialogs.
 */
package com.ixbevo.closerange.page.home.iview;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;

import java.util.List;

public interface ISearchView {

    void loadSearchSuccessInfo(ListBean<NoticeBean> data);

    int getPageNum();

    AMapLocation getMapLocation();

    String getSearchKey();

    void showShareDialog(NoticeBean noticeBean);

    /**
     * Passes the adapter and item position alongside the item itself.
     */
    void showAttentionDialog(NoticeBean noticeBean, BaseQuickAdapter adapter, int pos);

    void enterItemDetail(NoticeBean noticeBean);

    void enterPreviewPhoto(View view, int imgPosition, int pos, List<NinePhotoInfoBean> lists);

    void enterUserInfo(NoticeBean noticeBean);

    void loadShieldSuccessInfo();

    void loadAttentionSucccessInfo();

    void loadCancelAttentionSuccessInfo();

    void loadCollectSuccessInfo();

    void loadCancelCollectionInfo();

}
