/*
 * Presenter for the followed-users screen. Each public method sends one request through the
 * IAttentionModel with an anonymous MvpModel.OnRequestCallback. On success the callback casts
 * data.getData() to the type it expects and passes it to the IAttentionView. The view and model
 * are fixed in the constructor. The page number and location are read from the view at the moment
 * of each call rather than stored here. Every onFailed body is empty, so a failed request leaves
 * the view as it was.
 */
package com.ixbevo.closerange.page.home.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.home.iview.IAttentionView;
import com.ixbevo.closerange.page.home.model.IAttentionModel;

import java.util.List;

public class IAttentionPresenter extends MvpPresenter {
    private IAttentionView mIAttentionView;
    private IAttentionModel mIAttentionModel;
    /**
     * The fragment goes only to the model, and the presenter keeps just the view reference. Both
     * fields are set once here and never reassigned.
     */
    public IAttentionPresenter(IAttentionView iAttentionView,MvpLazyFragment lazyFragment){
        mIAttentionView=iAttentionView;
        mIAttentionModel=new IAttentionModel(lazyFragment);
    }

    public void getAllAttentionUserInfo(){
        mIAttentionModel.getAttentionUserInfo(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // The List is raw, so its element type is whatever the model puts into the
                // payload. A payload that is not a List throws ClassCastException inside the
                // callback.
                List contentBeans=(List)data.getData();
                mIAttentionView.loadMyAttentionInfo(contentBeans);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }


    /**
     * 加载更多关注内容
     */
 public void getAttentionContent(){

        // getPageNum and getAMapLocation are read when the request starts. The view must advance
        // its page counter before calling, or the same page is fetched again.
        mIAttentionModel.getAttentionUserContentInfo(mIAttentionView.getPageNum(), mIAttentionView.getAMapLocation(),
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean data) {
                        // The payload is cast to a raw ListBean and handed over whole, so any
                        // paging fields inside it reach the view unchanged.
                        ListBean content=(ListBean)data.getData();
                        mIAttentionView.loadMyAttentionContentInfo(content);
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
     }

     //举报
    public void reportUser(String id,String content,List<Integer> reportType){
        // Both outcomes are ignored, so the caller gets no confirmation that the report was
        // accepted.
        mIAttentionModel.reportUser(id, content, reportType, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //屏蔽用户
    public void shieldUser(String id){
        // Unlike attentionUser below, success is not reported to the view, so any hiding of the
        // user's content must happen on the view side.
        mIAttentionModel.shieldUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //加载更多关注推荐内容
    public void getOfficalCommUserInfo(){
        // Only the location is sent, with no page number, so each call asks for the same
        // recommendation set for that place.
        mIAttentionModel.getOfficialRecommendationAttentionInfo(mIAttentionView.getAMapLocation(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                List listBeans=(List)data.getData();
                mIAttentionView.loadOfficialRecommendationAttentionInfo(listBeans);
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
        mIAttentionModel.attentionUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                // The success callback carries no data, so the view must already know which user
                // it followed and update that row itself.
                mIAttentionView.loadAttentionUserSuccessInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //取消关注用户
    public void cancelAttentionUser(String id){
        mIAttentionModel.cancelAttentionUser(id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                mIAttentionView.loadCancelAttentionUserInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //收藏动态
    public void collectionAirale(String airaleid){
        mIAttentionModel.CollectionArticle(airaleid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                mIAttentionView.loadCollectionInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //取消收藏
    public void cancelCollectionArticle(String aralid){

        mIAttentionModel.cancelCollectionArticle(aralid, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                mIAttentionView.loadCancelCollectionInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    //删除自己的文章
    public void delUserContent(String id,String user_id,int position){
        // The position is never sent to the model. The callback captures it and returns it through
        // loadDelContent, so the view can remove that list row once the server confirms the
        // delete.
        mIAttentionModel.delMyPostArticle(id, user_id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean data) {
                mIAttentionView.loadDelContent(position);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

}
