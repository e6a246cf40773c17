/*
 * View contract for a square content list. Getters supply the paging, location and saved-location
 * inputs. Load methods receive hot sorts, content pages and the outcomes of collect, follow and
 * delete actions. Enter methods open display, comment, search and user pages.
 */
package com.ixbevo.closerange.page.home.iview;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.bean.SortBean;

import java.util.List;

public interface ISquareView {

    void loadHotSort(List<SortBean> sortBeans);

    void loadContentList(ListBean<NoticeBean> data);

    void enterNoticeDisplay(NoticeBean noticeBean);

    AMapLocation getAMapLocation();

    int getPageNum();

    /**
     * getLat, getLon and getPoiName expose a coordinate and place name separately from
     * getAMapLocation and getData.
     */
    double getLat();

    double getLon();

    String getPoiName();

    QueryEverLocationBean getData();


    void loadCollectionInfo(BaseBean bean);

    void loadAttentionUserSuccessInfo();

    void loadCancelCollectionArticleInfo();

    void loadCancelAttentionUserInfo();

    void loadDelContent(int position);

    void enterComment(NoticeBean noticeBean);

    void enterSearch();

    void enterUserHome(NoticeBean noticeBean);
}
