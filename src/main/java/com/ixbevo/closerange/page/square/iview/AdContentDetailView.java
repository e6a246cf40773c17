/*
 * Declares a single view getter returning the NoticeBean a presenter works on.
 */
package com.ixbevo.closerange.page.square.iview;

import com.ixbevo.closerange.bean.NoticeBean;

public interface AdContentDetailView {

    NoticeBean getContent();

}
