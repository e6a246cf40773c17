/*
 * Mediates between an ICommonView and an ICommonModel built from a lazy fragment, covering post
 * lists and post actions. Each public method reads what it needs from the view or its arguments
 * and calls the matching model method. An anonymous OnRequestCallback then pushes the result back
 * to the view. Only the list request reacts to failure. Other failures, and both outcomes of
 * blocking and unblocking, leave the view untouched.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.ICommonView;
import com.ixbevo.closerange.page.square.model.ICommonModel;

public class ICommonPresenter extends MvpPresenter {
    private ICommonView iCommonView;
    private ICommonModel iCommonModel;

    /**
     * The model is built from the fragment passed in, and the view reference is kept for use by
     * every callback.
     */
    public ICommonPresenter(ICommonView iCommonView, MvpLazyFragment mvpFragment) {
        this.iCommonView = iCommonView;
        iCommonModel = new ICommonModel(mvpFragment);
    }

    /**
     * 请求帖子列表
     */
    public void loadContentListUserId() {
        // All request parameters, including page, user id, request type and location, are pulled
        // from the view at call time. The view must therefore hold current values before each
        // call.
        iCommonModel.loadContentListUserId(iCommonView.getPageNum(), iCommonView.getUserID(),
                iCommonView.getRequestType(), iCommonView.getAMapLocation(), new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Data is cast to a raw ListBean. A payload of another type throws
                        // ClassCastException here, and a null payload reaches the view as null.
                        ListBean noticeBean = (ListBean) baseBean.getData();
                        iCommonView.loadContentList(noticeBean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // On failure the view still gets a call, with a new empty ListBean, so
                        // loadContentList is invoked on both paths.
                        iCommonView.loadContentList( new ListBean<>() );
                    }
                });
    }

    /**
     * 收藏
     *
     * @param contentId
     */
    public void addCollectionArticle(String contentId) {
        iCommonModel.addCollectionArticle(contentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The whole BaseBean is handed to the view, not just its data.
                iCommonView.loadCollectionInfo(baseBean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 取消收藏
     *
     * @param contentId
     */
    public void cancelCollectionArticle(String contentId) {
        iCommonModel.cancelCollectionArticle(contentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                iCommonView.loadCancelCollectionArticleInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 屏蔽
     *
     * @param userId
     */
    public void shieldUser(String userId) {
        // Both callbacks are empty, so the view is not told whether blocking worked.
        iCommonModel.shieldUser(userId, new MvpModel.OnRequestCallback() {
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
        iCommonModel.cancelShieldUser(userId, new MvpModel.OnRequestCallback() {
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
        iCommonModel.attentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                iCommonView.loadAttentionUserSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 删除关注
     */
    public void cancelAttentionUser(String userId) {
        iCommonModel.cancelAttentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                iCommonView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * 删除自己的帖子
     */
    public void delUserContent(String userId, String contentId, final int position) {
        // position is not sent to the server; it is captured and passed back to loadDelContent
        // only on success.
        iCommonModel.delMyPostArticle(userId, contentId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                iCommonView.loadDelContent(position);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
