/*
 * Loads and extends the list of article categories. getAllArticleSort fetches every category
 * through IChooseAndAddSortModel and gives the list to loadSortInfo. addArticleSort submits one
 * new name and gives the created SortBean to loadAddSortInfo. The two calls are independent of
 * each other.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.IChooseAndAddSortView;
import com.ixbevo.closerange.page.place.model.IChooseAndAddSortModel;

import java.util.List;

public class IChooseAndAddSortPresenter extends MvpPresenter {
    private IChooseAndAddSortView mIChooseAndAddSortView;
    private IChooseAndAddSortModel mIChooseAndAddSortModel;

    public IChooseAndAddSortPresenter(IChooseAndAddSortView iChooseAndAddSortView, final MvpActivity activity){
        mIChooseAndAddSortView = iChooseAndAddSortView;
        mIChooseAndAddSortModel = new IChooseAndAddSortModel(activity);
    }

    /**
     * 获取分类
     */
    public void getAllArticleSort(){
        mIChooseAndAddSortModel.getAllSort(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The unchecked cast only fixes the static type. If an element is not a SortBean,
                // the failure comes later when the view reads that element, not here.
                List<SortBean> data = (List<SortBean>) baseBean.getData();
                mIChooseAndAddSortView.loadSortInfo(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 添加分类
     * @param name
     */
    public void addArticleSort(String name){
        // The name goes to the model exactly as given; this presenter does no empty or duplicate
        // check before the request.
        mIChooseAndAddSortModel.addArticleSort(name, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                SortBean data = (SortBean) baseBean.getData();
                mIChooseAndAddSortView.loadAddSortInfo(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
}
