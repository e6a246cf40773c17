/*
 * Connects the square screen to SquareModel. Each public method forwards one request to the model
 * with an anonymous callback, and on success passes the result back to the view held in
 * mISquareView. Content and sort results are cast out of BaseBean.getData before delivery, while
 * the collection, follow and delete actions only notify the view. The shield and unshield requests
 * report nothing either way. Only loadContentList tells the view about a failure; every other
 * onFailed body is empty.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.ISquareView;
import com.ixbevo.closerange.page.home.model.SquareModel;

import java.util.List;

public class SquarePresenter extends MvpPresenter<ISquareView> {

    /**
     * Set once in the constructor and read by every callback below to deliver results.
     */
    private ISquareView mISquareView;
    private SquareModel mSquareModel;

    public SquarePresenter(ISquareView view, MvpLazyFragment bgGetDataFragment) {
        this.mISquareView = view;
        //持有model对象
        mSquareModel = new SquareModel(bgGetDataFragment);
    }

    //获取动态数据
    public void loadContentList(){
        // The page number, location and extra data are read from the view when this runs. The view
        // must already hold the values it wants sent, and the page requested is whatever
        // getPageNum returns at that moment.
        mSquareModel.loadContentList(mISquareView.getPageNum(),mISquareView.getAMapLocation(),mISquareView.getData(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseVo) {
                ListBean listBean = (ListBean) baseVo.getData();
                mISquareView.loadContentList(listBean);
            }
            @Override
            public void onFailed(String msg) {
                // On failure the view is still called, with an empty ListBean. Both outcomes
                // therefore reach loadContentList, and the view can treat a failed load as a page
                // with no items.
                mISquareView.loadContentList(new ListBean<>());
            }
        });
    }

    //获取分类数据
    public void loadHotSord(){
        mSquareModel.loadHotSort(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseVo) {
                // The payload is taken as a raw List; a payload of any other type would throw
                // ClassCastException inside this callback.
                List sortBeanList = (List) baseVo.getData();
                mISquareView.loadHotSort(sortBeanList);
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }


    //添加收藏文章
    public void addCollectionArticle(String articleId){
        mSquareModel.addCollectionArticle(articleId,new MvpModel.OnRequestCallback(){
            @Override
            public void onSuccess(BaseBean baseVo) {
                // The whole response, not only its data, is handed on, so the view can read its
                // status or message itself.
                mISquareView.loadCollectionInfo(baseVo);
            }

            @Override
            public void onFailed(String msg) {
            }
        });

    }

    //取消收藏文章
    public void cancelCollectionArticle(String articleId){
        mSquareModel.cancelCollectionArticle(articleId,new MvpModel.OnRequestCallback(){
            @Override
            public void onSuccess(BaseBean baseVo) {
                mISquareView.loadCancelCollectionArticleInfo();
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    //屏蔽用户
    public void shieldUser(String targetUserId){
        // Both callbacks are empty, here and in cancelShieldUser, so the caller gets no sign of
        // whether the request went through.
        mSquareModel.shieldUser(targetUserId,new MvpModel.OnRequestCallback(){
            @Override
            public void onSuccess(BaseBean baseVo) {
            }

            @Override
            public void onFailed(String msg) {
            }
        });

    }

    //取消屏蔽
    public void cancelShieldUser(String targetUserId){
        mSquareModel.cancelShieldUser(targetUserId,new MvpModel.OnRequestCallback(){
            @Override
            public void onSuccess(BaseBean baseVo) {
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    //关注用户
    public void attentionUser(String targetUserId){
        mSquareModel.attentionUser(targetUserId,new MvpModel.OnRequestCallback(){
            @Override
            public void onSuccess(BaseBean baseVo) {
                mISquareView.loadAttentionUserSuccessInfo();
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    //取消关注用户
    public void cancelAttentionUser(String targetUserId){
        mSquareModel.cancelAttentionUser(targetUserId,new MvpModel.OnRequestCallback(){
            @Override
            public void onSuccess(BaseBean baseVo) {
                mISquareView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    //删除用户发布的内容
    public void delUserContent(String targetUserId, String targeArticleId, int position){
        // The request goes through the model's delMyPostArticle with both ids.
        mSquareModel.delMyPostArticle(targetUserId, targeArticleId, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseVo) {
                // position is captured when delUserContent is called and returned unchanged. If
                // the list changes before the reply, it still names the old index.
                mISquareView.loadDelContent(position);
            }
            @Override
            public void onFailed(String msg) {
            }
        });

    }
}
