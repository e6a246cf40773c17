/*
 * Backs a user's home page. Each method sends one request through a UserHomeModel built from the
 * activity and reports the result to the IUserHomeView passed in, reading the user id, page number
 * and location from that view where a request needs them. The requests cover the profile, a paged
 * post list, collecting and uncollecting articles, shielding, attention and deleting a post.
 * Success payloads are cast to the type the view expects. On failure only the post list reacts, by
 * passing the view an empty list.
 */
package com.ixbevo.closerange.page.square.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.IUserHomeView;
import com.ixbevo.closerange.page.square.model.UserHomeModel;

public class UserHomePresenter extends MvpPresenter {
    private IUserHomeView mIUserHomeView;
    private UserHomeModel mUserHomeModel;

    public UserHomePresenter(IUserHomeView iUserHomeView, MvpActivity mvpActivity) {
        this.mIUserHomeView = iUserHomeView;
        mUserHomeModel = new UserHomeModel(mvpActivity);

    }

    /**
     * Loads the profile for the view's user id, then casts the payload to GetUserDetailBean before
     * handing it to getUserDetailOk.
     */
    @SuppressWarnings("unchecked")
    public void getUserDetail()  {
        mUserHomeModel.getUserDetail(mIUserHomeView.getUserID(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                GetUserDetailBean bean = (GetUserDetailBean) t.getData();
                mIUserHomeView.getUserDetailOk(bean);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Loads one page of that user's posts, using the view's page number and location at call time.
     */
    @SuppressWarnings("unchecked")
    public void loadContentListUserId()  {
        mUserHomeModel.loadContentListUserId(mIUserHomeView.getPageNum(), mIUserHomeView.getUserID(),
                mIUserHomeView.getAMapLocation(), new MvpModel.OnRequestCallback() {

                    @Override
                    public void onSuccess(BaseBean t) {
                        ListBean bean = (ListBean) t.getData();
                        mIUserHomeView.loadContentList(bean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // Substituting an empty ListBean means loadContentList runs on both
                        // outcomes, so the view's list handling does not wait forever on a failed
                        // page.
                        mIUserHomeView.loadContentList(new ListBean<>());
                    }
                });
    }

    /**
     * Passes the raw BaseBean, not its data, to loadCollectionInfo, so the view reads the response
     * fields itself.
     */
    public void addCollectionArticle(String article_id) {
        mUserHomeModel.addCollectionArticle(article_id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                mIUserHomeView.loadCollectionInfo(t);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void cancelCollectionArticle(String article_id) {
        mUserHomeModel.cancelCollectionArticle(article_id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                mIUserHomeView.loadCancelCollectionArticleInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Sends the shield request for user_id. Neither outcome calls the view, so no confirmation
     * reaches it from here.
     */
    public void shieldUser(String user_id) {
        mUserHomeModel.shieldUser(user_id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Mirrors shieldUser: the request goes out and neither outcome calls the view.
     */
    public void cancelShieldUser(String user_id) {
        mUserHomeModel.cancelShieldUser(user_id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Sends an attention request for toId. The success callback carries no id, so the view must
     * already know which user it acted on.
     */
    public void attentionUser(String toId) {
        mUserHomeModel.attentionUser(toId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                mIUserHomeView.loadAttentionUserSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Undoes attention for toId. Only success reaches the view, again through a callback with no
     * arguments.
     */
    public void cancelAttentionUser(String toId) {
        mUserHomeModel.cancelAttentionUser(toId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                mIUserHomeView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Deletes the post with the given id for userId through the model's delMyPostArticle. The
     * position is not sent to the server; it is only handed back to loadDelContent on success, so
     * the view knows which item the deletion was for.
     */
    public void delUserContent(String id,String userId,int position) {
        mUserHomeModel.delMyPostArticle(id, userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                mIUserHomeView.loadDelContent(position);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
