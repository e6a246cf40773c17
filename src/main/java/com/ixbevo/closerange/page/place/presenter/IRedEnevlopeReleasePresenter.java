/*
 * Backs the red-envelope release screen with four server calls routed through
 * IRedEnevlopeReleaseModel: uploading picture files, releasing the envelope, querying an order's
 * payment state and fetching the page's title toast. The release call reads the current draft, the
 * map location, the amount, the count, the category and the envelope type from the view, and its
 * PayBean result goes back to the view. payQuery takes an order number and hands the PayQueryBean
 * plus the server message to placeOver. Each success path casts the response payload to the type
 * its view method expects.
 */
package com.ixbevo.closerange.page.place.presenter;

import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.PayBean;
import com.ixbevo.closerange.bean.PayQueryBean;
import com.ixbevo.closerange.bean.PostToastInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.place.iview.IRedEnevlopeReleaseView;
import com.ixbevo.closerange.page.place.model.IRedEnevlopeReleaseModel;

import java.io.File;
import java.util.List;

public class IRedEnevlopeReleasePresenter extends MvpPresenter {
    private IRedEnevlopeReleaseView mIRedEnevlopeReleaseView;
    private IRedEnevlopeReleaseModel mIRedEnevlopeReleaseModel;

    public IRedEnevlopeReleasePresenter(IRedEnevlopeReleaseView iRedEnevlopeReleaseView, final MvpActivity activity){
        mIRedEnevlopeReleaseView = iRedEnevlopeReleaseView;
        mIRedEnevlopeReleaseModel = new IRedEnevlopeReleaseModel(activity);
    }

    /**
     * 文件上传
     * @param files
     */
    public void upLoadImage(List<File> files){
        // The whole list is uploaded in one request. On success the payload is treated as a list
        // of strings and handed unchanged to loadPhotoSuccessInfo.
        mIRedEnevlopeReleaseModel.upLoadImage( files, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<String> data = (List<String>) baseBean.getData();
                mIRedEnevlopeReleaseView.loadPhotoSuccessInfo(data);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * 发布红包
     */
    public void addByRedEnvelope(){
        // Java evaluates arguments left to right, so saveNowData() runs before the other view
        // getters. The empty string and 0 are fixed values in the model's fifth and sixth
        // positions, between the red count and the sort type.
        mIRedEnevlopeReleaseModel.releaseRedEvenlope(mIRedEnevlopeReleaseView.saveNowData(),
                                                     mIRedEnevlopeReleaseView.getMapLocation(),
                                                     mIRedEnevlopeReleaseView.getReleaseMoney(),
                                                     mIRedEnevlopeReleaseView.getRedNum(),
                                                     "",
                                                     0,
                                                     mIRedEnevlopeReleaseView.getSortType(),
                                                     mIRedEnevlopeReleaseView.getRedEnevlopeType(),
                                                     new MvpModel.OnRequestCallback() {
                                                        @Override
                                                        public void onSuccess(BaseBean baseBean) {
                                                            PayBean data = (PayBean) baseBean.getData();
                                                            mIRedEnevlopeReleaseView.loadReleaseSuccessInfo(data);
                                                        }

                                                        @Override
                                                        public void onFailed(String error) {

                                                        }
                                                    });
    }

    /**
     * 查询支付状态
     * @param orderNo
     */
    public void payQuery(String orderNo){
        // The order number arrives as a parameter, so this can be called again for the same order.
        // Each call issues a new request and delivers the PayQueryBean together with the server
        // message to placeOver.
        mIRedEnevlopeReleaseModel.payQuery(orderNo, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                PayQueryBean data = (PayQueryBean) baseBean.getData();
                mIRedEnevlopeReleaseView.placeOver(data,baseBean.getMsg());
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * Fetches the page's title toast and passes the PayloadToastInfoBean cast straight to
     * loadToastInfo; a failure leaves the view untouched.
     */
    public void getPageTitleToast(){
        mIRedEnevlopeReleaseModel.getPostToast(new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                PostToastInfoBean postToastInfoBean = (PostToastInfoBean) baseBean.getData();
                mIRedEnevlopeReleaseView.loadToastInfo(postToastInfoBean);
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }
}
