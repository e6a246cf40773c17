/*
 * Drives a share list through IMyShareModel. getMyCommentArticleInfo requests one page of content,
 * passing the user id that LoginSp stores together with the view's page number and location, and
 * gives the resulting ListBean to the view. The other methods follow, unfollow, block, collect,
 * uncollect or delete by an id passed in. Each success calls its own view method with no data, and
 * the failure callbacks are empty.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IMyShareView;
import com.ixbevo.closerange.page.message.model.IMyShareModel;
import com.ixbevo.closerange.sp.LoginSp;

public class IMySharePersenter extends MvpPresenter {
    private IMyShareView mIMyShareView;
    private IMyShareModel mIMyShareModel;
    public IMySharePersenter(IMyShareView iMyShareView, MvpActivity mvpActivity){
        mIMyShareView = iMyShareView;
        mIMyShareModel = new IMyShareModel(mvpActivity);
    }
    
    public void getMyCommentArticleInfo(MvpActivity activity) {
        // The user id comes from LoginSp through the given activity, not from the view, so this
        // request uses whatever LoginSp holds and ignores any id the view exposes.
        mIMyShareModel.loadContentListUserId(mIMyShareView.getPageNum(),
                LoginSp.getInstance().getSpUserId(activity),
                mIMyShareView.getAMapLocation(),
                new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The reply data is cast to ListBean; a reply of another type throws
                // ClassCastException before loadMyShareArticleInfo runs.
                ListBean listBean = (ListBean) baseBean.getData();
    
                mIMyShareView.loadMyShareArticleInfo(listBean);
            }
    
            @Override
            public void onFailed(String msg) {
    
            }
        });
    }

    public void attentionUser(String userId) {
        mIMyShareModel.attentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyShareView.loadAttentionSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void shieldUser(String userId) {
        mIMyShareModel.shieldUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyShareView.loadShieldUserSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void addCollectionArticle(String articleId) {
        // Calls the model's CollectionArticle method. Unlike the IMyPostPresenter version, no
        // listener is passed, so the view gets a bare loadMyCollectionInfo call.
        mIMyShareModel.CollectionArticle(articleId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyShareView.loadMyCollectionInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void cancelCollectionArticle(String articleId) {
        mIMyShareModel.cancelCollectionArticle(articleId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyShareView.loadCancelCollectionInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void cancelAttentionUser(String userId) {
        mIMyShareModel.cancelAttentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyShareView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * articleId and type go to delMyPostArticle as given. Success calls laodDelMyPostArticel with
     * no id or position, so the view has to keep track of which item it asked to delete.
     */
    public void delMyPostDel(String articleId, String type) {
        mIMyShareModel.delMyPostArticle(articleId, type, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyShareView.laodDelMyPostArticel();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
