/*
 * Presenter for the search screen. getSearchContent reads the location, search key and page number
 * from ISearchView and shows the ListBean result. The remaining methods run actions on a result
 * item: shield, follow, unfollow, collect and uncollect. Each success triggers its own no-argument
 * view callback, and every failure is ignored.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.ISearchView;
import com.ixbevo.closerange.page.home.model.SearchModel;

public class SearchPresenter extends MvpPresenter {
    private ISearchView mISearchView;
    private SearchModel mSearchModel;
    public SearchPresenter(ISearchView iSearchView, MvpActivity mvpActivity){
        mISearchView=iSearchView;
        mSearchModel=new SearchModel(mvpActivity);
    }

    public void getSearchContent(){
        // All three inputs are read fresh on each call. For a new key, the view must reset its
        // page number before calling, or the search starts at the old page.
        mSearchModel.getSearchResult(mISearchView.getMapLocation(), mISearchView.getSearchKey(), mISearchView.getPageNum(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // The result is passed to the view as a raw ListBean. Appending versus replacing
                // is left to loadSearchSuccessInfo.
                ListBean searchBean = (ListBean) data.getData();
                mISearchView.loadSearchSuccessInfo(searchBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //屏蔽用户
    public void shieldUser(String id){
        mSearchModel.shieldUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // Unlike IAttentionPresenter.shieldUser, success is reported here, so the search
                // view can drop the shielded user's items.
                mISearchView.loadShieldSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 关注用户
     */
    public void attentionUser(String id){
        mSearchModel.attentionUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // The callbacks carry no id, so the view must remember which item started the
                // follow or unfollow.
                mISearchView.loadAttentionSucccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //取消关注用户
    public void cancelAttentionUser(String id){
        mSearchModel.cancelAttentionUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                mISearchView.loadCancelAttentionSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //收藏动态
    public void collectionAirale(String airaleid){
        mSearchModel.CollectionArticle(airaleid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // As with the other actions, a failed collect is silent, so the view should change
                // its UI only after loadCollectSuccessInfo.
                mISearchView.loadCollectSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //取消收藏
    public void cancelCollectionArticle(String aralid){

        mSearchModel.cancelCollectionArticle(aralid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                mISearchView.loadCancelCollectionInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }




}
