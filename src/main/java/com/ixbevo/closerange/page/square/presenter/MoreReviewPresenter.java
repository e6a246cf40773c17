/*
 * Handles the replies under one comment: it pages through a comment's replies, posts a reply to
 * it, and posts a comment with optional images. Each call reads the comment id and other context
 * from MoreReviewView and goes through MoreReviewModel. The reply list and a successful comment
 * post are reported back to the view. Posting a reply reports nothing on either outcome.
 */
package com.ixbevo.closerange.page.square.presenter;

import android.app.Dialog;

import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.MoreReviewView;
import com.ixbevo.closerange.page.square.model.MoreReviewModel;
import com.ixbevo.closerange.utils.EmptyUtils;

public class MoreReviewPresenter extends MvpPresenter {
    private MoreReviewView moreReviewView;
    private MoreReviewModel moreReviewModel;

    public MoreReviewPresenter(MoreReviewView moreReviewView, MvpActivity mvpActivity) {
        this.moreReviewView = moreReviewView;
        this.moreReviewModel = new MoreReviewModel(mvpActivity);
    }

    /**
     * 更多某条评论的回复
     */
    public void getSubComment() {
        // Comment id and page number are read from the view at call time. The result is cast to a
        // raw ListBean before it reaches loadSubCommentList.
        moreReviewModel.getSubComment(moreReviewView.getCommentId(), moreReviewView.getPageNum(),
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ListBean list = (ListBean) baseBean.getData();
                        moreReviewView.loadSubCommentList(list);
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * 添加对某条评论的回复
     */
    public void addSubComment(String content, boolean isAnonymous) {
        // The comment id is checked before any request. When it is empty, a toast saying the
        // comment id must not be empty is shown and nothing is sent.
        if (EmptyUtils.isEmpty(moreReviewView.getCommentId())) {
            ToastUtils.show("评论id不能为空");
            return;
        }
        // Reply target, location and anonymity flag are sent along with the content, and neither
        // callback updates the view.
        moreReviewModel.addSubComment(content, isAnonymous, moreReviewView.getCommentId(),
                moreReviewView.getReplyUserId(), moreReviewView.getAMapLocation(),
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * 添加评论
     *
     * @param dialog
     * @param message
     * @param isAnonymous
     * @param imgUrlList
     */
    public void addComment(final Dialog dialog, String message, boolean isAnonymous, String imgUrlList) {
        // Unlike addSubComment, there is no emptiness check here. The dialog is captured and
        // handed back to loadSubmitSubCommentResult only on success, so a failed post never
        // reaches the view.
        moreReviewModel.commentAdd(moreReviewView.getCommentId(), moreReviewView.getContentId(),
                moreReviewView.getUserId_2(), message, imgUrlList, moreReviewView.getAMapLocation(), isAnonymous,
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        moreReviewView.loadSubmitSubCommentResult(dialog);
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }
}
