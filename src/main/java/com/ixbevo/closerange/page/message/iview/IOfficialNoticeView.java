/*
 * Exposes the page number to fetch and takes one OfficialNoticeBean result per load.
 */
package com.ixbevo.closerange.page.message.iview;

import com.ixbevo.closerange.bean.OfficialNoticeBean;

public interface IOfficialNoticeView {

    public int getPageNum();
    void loadOfficialNoticeInfo(OfficialNoticeBean officialNoticeBean);
}
