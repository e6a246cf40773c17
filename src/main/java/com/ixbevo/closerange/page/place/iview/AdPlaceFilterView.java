/*
 * View that receives the filter condition data loaded for ad placement.
 */
package com.ixbevo.closerange.page.place.iview;

import com.ixbevo.closerange.bean.AdFilterBean;

public interface AdPlaceFilterView {
    //加载筛选条件数据
    void loadFilterInfo(AdFilterBean adFilterBean);
}
