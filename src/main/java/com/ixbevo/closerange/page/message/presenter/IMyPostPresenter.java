/*
 * Drives a post list screen through MyPostModel. getMyCommentArticleInfo requests one page of
 * content using the view's page number and location, and the other methods follow, unfollow,
 * block, collect or uncollect by an id passed in. Each success calls its own view method, and
 * failures reach nothing. The collect and uncollect pair carries a
 * MyPostActivity.CollectionListener from the caller to the view unchanged, so the view receives
 * the same listener object the caller passed in.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.activity.MyPostActivity;
import com.ixbevo.closerange.page.message.iview.IMyPostView;
import com.ixbevo.closerange.page.message.model.MyPostModel;

public class IMyPostPresenter extends MvpPresenter {
    private IMyPostView mIMyPostView;
    private MyPostModel mMyPostModel;
    public IMyPostPresenter(IMyPostView iMyPostView, MvpActivity mvpActivity){
        mIMyPostView = iMyPostView;
        mMyPostModel = new MyPostModel(mvpActivity);
    }

    public void getMyCommentArticleInfo(MvpActivity activity) {
        // The page number and location are read from the view when the request starts. The reply
        // data is cast to ListBean, so a reply of another type throws ClassCastException before
        // the view is called.
        mMyPostModel.getCommentContent(mIMyPostView.getPageNum(), mIMyPostView.getAMapLocation(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                ListBean listBean = (ListBean) baseBean.getData();

                mIMyPostView.loadMyShareArticleInfo(listBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void attentionUser(final String userId) {
        mMyPostModel.attentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The view is told only that the follow succeeded, not which user was followed.
                mIMyPostView.loadAttentionSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void shieldUser(String userId) {
        mMyPostModel.shieldUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyPostView.loadShieldUserSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void addCollectionArticle(String articleId, final MyPostActivity.CollectionListener listener) {
        // The model method name is capitalised as shown. On success the view gets back the change
        // of this request.
        mMyPostModel.CollectionArticle(articleId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyPostView.loadMyCollectionInfo(listener);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Works like addCollectionArticle: each call's callback captures its own listener and hands it
     * to loadCancelCollectionInfo, so several requests running together keep their listeners
     * apart.
     */
    public void cancelCollectionArticle(String articleId, final MyPostActivity.CollectionListener listener) {
        mMyPostModel.cancelCollectionArticle(articleId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {

                mIMyPostView.loadCancelCollectionInfo(listener);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void cancelAttentionUser(String userId) {
        mMyPostModel.cancelAttentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success ends in loadCancelAttentionUserInfo without passing the user id.
                mIMyPostView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
