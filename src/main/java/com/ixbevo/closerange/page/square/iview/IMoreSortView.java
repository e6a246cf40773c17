/*
 * View contract receiving a list of SortBean, the payload IMoreSortModel.getAllSort requests.
 */
package com.ixbevo.closerange.page.square.iview;

import com.ixbevo.closerange.bean.SortBean;

import java.util.List;

public interface IMoreSortView {

    void loadMoreSortInfo(List<SortBean> sortBeans);

}
