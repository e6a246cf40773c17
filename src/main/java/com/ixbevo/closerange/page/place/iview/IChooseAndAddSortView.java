/*
 * View for picking a category: it loads all top-level categories, supplies a new second-level name
 * and receives the created one.
 */
package com.ixbevo.closerange.page.place.iview;

import com.ixbevo.closerange.bean.SortBean;

import java.util.List;

public interface IChooseAndAddSortView {
    //显示添加二类标签的对话框
    void showAddSortDialog();
    //获取需要添加的二类标签的名字
    String getNeedAddSortName();
    //加载所有的一类标签
    void loadSortInfo(List<SortBean> soryBeanList);
    //加载添加二类标签
    void loadAddSortInfo(SortBean s);
}
