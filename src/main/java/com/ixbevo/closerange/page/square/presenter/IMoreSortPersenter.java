/*
 * Requests the full category list through IMoreSortModel and hands the returned data to the view
 * as a raw List. A failed request calls nothing on the view.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IMoreSortView;
import com.ixbevo.closerange.page.square.model.IMoreSortModel;

import java.util.List;

public class IMoreSortPersenter extends MvpPresenter {
    private IMoreSortView mIMoreSortView;
    private IMoreSortModel mIMoreSortModel;

    public IMoreSortPersenter(IMoreSortView iMoreSortView, MvpActivity mvpActivity) {
        mIMoreSortView = iMoreSortView;
        mIMoreSortModel = new IMoreSortModel(mvpActivity);
    }

    /**
     * 获取所有分类
     */
    public void getAllSort() {
        mIMoreSortModel.getAllSort(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload is cast to a raw List without element checks. A non-list payload
                // throws ClassCastException, and null passes through to loadMoreSortInfo.
                List sortBeanList = (List) baseBean.getData();
                mIMoreSortView.loadMoreSortInfo(sortBeanList);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
