/*
 * Backs a collection list screen through IMyCollectionModel. One method loads the whole list. The
 * others act on a single article or user by an id passed in: uncollect, collect, follow, unfollow,
 * block and delete. Ids arrive as arguments, not from view getters. Each success except
 * shieldUser's calls its own view method. The list load casts the reply data to a raw List, and
 * the failure callbacks are empty.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IMyCollentionView;
import com.ixbevo.closerange.page.message.model.IMyCollectionModel;

import java.util.List;

public class IMyCollectionPresenter extends MvpPresenter {
    private IMyCollentionView mIMyCollentionView;
    private IMyCollectionModel mIMyCollectionModel;
    public IMyCollectionPresenter(IMyCollentionView iMyCollentionView, MvpActivity mvpActivity){
        mIMyCollentionView = iMyCollentionView;
        mIMyCollectionModel = new IMyCollectionModel(mvpActivity);
    }
    public void getAllMyCollectionInfo() {
        mIMyCollectionModel.getMyCollection(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // This is an unchecked raw List cast: a reply of another type throws
                // ClassCastException here, and element types are only checked where the view uses
                // them.
                List list = (List) baseBean.getData();
                mIMyCollentionView.loadMyCollectionInfo(list);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void cancelMyCollection(String id) {
        mIMyCollectionModel.cancelMyCollection(id, new MvpModel.OnRequestCallback() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyCollentionView.loadCancelMyCollectionInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void attentionUser(final String id) {
        mIMyCollectionModel.attentionUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyCollentionView.loadAttentionSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
    
    public void shieldUser(String userId) {
        mIMyCollectionModel.shieldUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
            
            }

            @Override
            public void onFailed(String msg) {
            
            }
        });
    }

    public void addCollectionArticle(String articleId) {
        // The model method is CollectionArticle, with a capital C; on success
        // loadCollectionArticle is called with no argument.
        mIMyCollectionModel.CollectionArticle(articleId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyCollentionView.loadCollectionArticle();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void cancelAttentionUser(final String id) {
        mIMyCollectionModel.cancelAttentionUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyCollentionView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * position is captured at call time, so the reply reports back that same index. For example,
     * delUserContent("a1", "2", 3) ends in loadDelContent(3). If the list shifts before the reply
     * arrives, that index points at the row's old place. type is passed to delMyPostArticle
     * unchanged.
     */
    public void delUserContent(String articleId, String type, final int position) {
        mIMyCollectionModel.delMyPostArticle(articleId, type,new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyCollentionView.loadDelContent(position);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
