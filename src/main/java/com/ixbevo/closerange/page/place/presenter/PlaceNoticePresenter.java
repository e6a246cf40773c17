/*
 * Supports publishing a notice without a red envelope. upLoadImage sends picture files and returns
 * the resulting strings through getUploadImageInfo. getPageTitleToast loads the page's title
 * toast. addByNoRedEnvelope submits the notice, reading the text, photos, location, chosen POI,
 * incognito, secret-base, name-display and category values from IPlaceNoticeView at the moment it
 * runs. The view must therefore already hold every value, photos included, when it is invoked.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.IPlaceNoticeView;
import com.ixbevo.closerange.page.place.model.PlaceNoticeModel;

import java.io.File;
import java.util.List;

public class PlaceNoticePresenter extends MvpPresenter {
    private IPlaceNoticeView mIPlaceNoticeView;
    private PlaceNoticeModel mPlaceNoticeModel;

    public PlaceNoticePresenter(IPlaceNoticeView iPlaceNoticeView,final MvpActivity activity){
        mIPlaceNoticeView = iPlaceNoticeView;
        mPlaceNoticeModel = new PlaceNoticeModel(activity);
    }

    /**
     * 发布公告
     */
    public void addByNoRedEnvelope(int type){
        // type is the only value supplied by the caller; every other argument is read from the
        // view, in the order the model's parameter list takes them.
        mPlaceNoticeModel.addByNoRedEnvelope(mIPlaceNoticeView.getPlace(),
                                             mIPlaceNoticeView.getPhotos(),
                                             mIPlaceNoticeView.getMapLocation(),
                                             mIPlaceNoticeView.getChoicePoiInfo(),
                                             mIPlaceNoticeView.getIncognito(),
                                             mIPlaceNoticeView.getSecretBase(),
                                             mIPlaceNoticeView.getShowNameState(),
                                             type,
                                             mIPlaceNoticeView.getArticleSort(),
                                             new MvpModel.OnRequestCallback() {
                                                 @Override
                                                 public void onSuccess(BaseBean baseBean) {
                                                    // Only the server message reaches placeOver, and the
                                                    // second argument is the fixed value 0.
                                                    mIPlaceNoticeView.placeOver(baseBean.getMsg(),0);
                                                 }

                                                 @Override
                                                 public void onFailed(String error) {

                                                 }
                                             });
    }

    /**
     * 上传多张图片
     * @param files
     */
    public void upLoadImage(List<File> files){
        // All files go in one request. The success payload is cast to List<String> and passed on
        // without comparing its size to the number of files.
        mPlaceNoticeModel.upLoadImage(files, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<String> data = (List<String>) baseBean.getData();
                mIPlaceNoticeView.getUploadImageInfo(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 获取标题Toast
     */
    public void getPageTitleToast(){
        mPlaceNoticeModel.getPostToast(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The payload is cast to PostToastInfoBean, the same type the red-envelope release
                // screen uses for its title toast.
                PostToastInfoBean data = (PostToastInfoBean) baseBean.getData();
                mIPlaceNoticeView.loadToastInfo(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
}
