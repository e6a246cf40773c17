/*
 * Loads and changes follow relations through IMyAttentionModel. There are two list requests,
 * getMyAttentionInfo and getAttentionMeUserInfo. Both cast the reply data to a raw List and pass
 * it to the same view method, loadMyAttentionInfo. Follow and unfollow take the target user id as
 * an argument instead of reading it from the view, and each reports success through its own view
 * method. Failed requests leave the view uncalled.
 */
package com.ixbevo.closerange.page.message.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.message.iview.IMyAttentionView;
import com.ixbevo.closerange.page.message.model.IMyAttentionModel;

import java.util.List;

public class IMyAttentionPresenter extends MvpPresenter {
    private IMyAttentionView mIMyAttentionView;
    private IMyAttentionModel mIMyAttentionModel;
    public IMyAttentionPresenter(IMyAttentionView iMyAttentionView, MvpActivity mvpActivity){
        mIMyAttentionView = iMyAttentionView;
        mIMyAttentionModel = new IMyAttentionModel(mvpActivity);
    }
    public void getAllAttentionInfo(){
        mIMyAttentionModel.getMyAttentionInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List list = (List) baseBean.getData();
                mIMyAttentionView.loadMyAttentionInfo(list);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    public void getAttentionMeInfo() {
        mIMyAttentionModel.getAttentionMeUserInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List list = (List) baseBean.getData();
                // This goes to the same view method as getAllAttentionInfo, so the call alone does
                // not tell the view which list arrived; the caller has to know which one it asked
                // for.
                mIMyAttentionView.loadMyAttentionInfo(list);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
    /**
     * userId is passed to the model exactly as given; there is no null or empty check here.
     */
    public void attentionUser(String userId){
        mIMyAttentionModel.attentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyAttentionView.loadAttentionUserSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
    public void cancelAttentionUser(String userId){
        mIMyAttentionModel.cancelAttentionUser(userId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                mIMyAttentionView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
