/*
 * Drives a category detail screen: it loads a page of posts for a category and runs follow,
 * unfollow, block, unblock, favourite and unfavourite through ISortDetailModel. All of these go
 * through one model built on the same activity. Results flow back through anonymous callbacks into
 * ISortDetailView. Every onFailed here is empty, and blocking and unblocking report nothing on
 * success either.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.ISortDetailView;
import com.ixbevo.closerange.page.square.model.ISortDetailModel;

public class ISortDetailPresenter extends MvpPresenter {
    private ISortDetailView mISortDetailView;
    private ISortDetailModel mISortDetailModel;

    public ISortDetailPresenter(ISortDetailView iSortDetailView, MvpActivity mvpActivity) {
        mISortDetailView = iSortDetailView;
        mISortDetailModel = new ISortDetailModel(mvpActivity);
    }

    /**
     * 请求分类详情
     */
    public void loadSortDetail() {
        // Page number, location and category id are read from the view when the call is made. The
        // presenter keeps no paging state of its own.
        mISortDetailModel.getSortDetailInfo(mISortDetailView.getPageNum(), mISortDetailView.getAMapLocation(),
                mISortDetailView.getKindId(), new MvpModel.OnRequestCallback() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Cast to a raw ListBean. Unlike ICommonPresenter, a failed load does not
                        // call the view, so it receives no empty list.
                        ListBean noticeBeanList = (ListBean) baseBean.getData();
                        mISortDetailView.loadSortDetailInfo(noticeBeanList);
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * 屏蔽用户
     *
     * @param userId
     */
    public void shieldUser(String userId) {
        // Success and failure are both ignored, so the view never learns the block result.
        mISortDetailModel.shieldUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 取消屏蔽
     *
     * @param userId
     */
    public void cancelShieldUser(String userId) {
        // Mirrors shieldUser: neither outcome of unblocking reaches the view.
        mISortDetailModel.cancelShieldUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 添加关注
     *
     * @param userId
     */
    public void attentionUser(String userId) {
        mISortDetailModel.attentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a successful follow triggers the view; it gets the notification with no
                // data.
                mISortDetailView.loadAttentionUserSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 删除关注
     */
    public void cancelAttentionUser(String userId){
        mISortDetailModel.cancelAttentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Unfollow success is reported with no payload, and failure is silent.
                mISortDetailView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 收藏
     * @param contentId
     */
    public void addCollectionArticle(String contentId){
        mISortDetailModel.addCollectionArticle(contentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The full BaseBean, not only its data, is passed to the view.
                mISortDetailView.loadCollectionInfo(baseBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 取消收藏
     * @param contentId
     */
    public void cancelCollectionArticle(String contentId){
        mISortDetailModel.cancelCollectionArticle(contentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The view is told of a successful unfavourite without any response data.
                mISortDetailView.loadCancelCollectionArticleInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
