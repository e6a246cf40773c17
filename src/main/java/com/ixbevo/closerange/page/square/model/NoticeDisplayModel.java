/*
 * Model for the post-detail screen: it loads the post and its comments, adds comments, reads and
 * grabs red envelopes, and collects or uncollects the post. Each method turns its arguments into
 * path arguments or a parameter map and calls the matching RequestApi method from HttpClient with
 * the HeaderUtils header. The call runs through the inherited doActivitySubscribe, whose
 * HttpSubscriber passes the result bean to onRequestCallback.onSuccess and an error message to
 * onFailed. Where a location is used and none is known, zeros are sent, so detail, comment and
 * posting requests can go out before a fix.
 */
package com.ixbevo.closerange.page.square.model;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.bean.RedEnvelopeInfoBean;
import com.ixbevo.closerange.bean.ReviewBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子详情
 *
 */

public class NoticeDisplayModel extends MvpModel {

    /**
     * Passes the activity to MvpModel; later code reads it as mvpActivity for every subscriber.
     */
    public NoticeDisplayModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取 帖子详情
     */
    public void loadContentDetail(String contentId, AMapLocation aMapLocation, OnRequestCallback onRequestCallback) {

        // Latitude and longitude are sent as strings built by concatenation, e.g. 31.23 becomes
        // "31.23". The two branches differ only in these two arguments and handle results the same
        // way.
        if(aMapLocation != null ){
            doActivitySubscribe(HttpClient.getService(RequestApi.class).loadContentDetail(contentId,HeaderUtils.getInstance().getHeader(),aMapLocation.getLatitude() + "",aMapLocation.getLongitude() +"")
                    , new HttpSubscriber<NoticeDetailBean>(mvpActivity,true) {
                        @Override
                        public void onSuccess(BaseBean<NoticeDetailBean> bean) {
                            onRequestCallback.onSuccess(bean);
                        }
                        @Override
                        public void onError(String msg) {
                            onRequestCallback.onFailed(msg);
                        }
                    });
        }else {
            // Without a fix the post still loads, with "0" sent for both coordinates.
            doActivitySubscribe(HttpClient.getService(RequestApi.class).loadContentDetail(contentId,HeaderUtils.getInstance().getHeader(),  "0", "0")
                    , new HttpSubscriber<NoticeDetailBean>(mvpActivity,true) {
                        @Override
                        public void onSuccess(BaseBean<NoticeDetailBean> bean) {
                            onRequestCallback.onSuccess(bean);
                        }
                        @Override
                        public void onError(String msg) {
                            onRequestCallback.onFailed(msg);
                        }
                    });
        }
    }

    /**
     * 根据帖子id查看评论
     *
     * @param mPageNum
     */
    public void loadCommentList(int mPageNum, String contentId, AMapLocation aMapLocation, OnRequestCallback onRequestCallback) {

        // Comment paging carries only coordinates, page and a fixed pageSize of 20; contentId goes
        // as a separate argument.
        Map<String, Object> pramas = new HashMap<>();


        // Zeros are sent when EmptyUtils.isEmpty reports no location; this method uses EmptyUtils
        // where the others use a null check.
        if(EmptyUtils.isEmpty(aMapLocation)){
            pramas.put("lat", 0);
            pramas.put("lon", 0);
        }else {
            pramas.put("lat", aMapLocation.getLatitude());
            pramas.put("lon", aMapLocation.getLongitude());
        }

        pramas.put("page", mPageNum);
        pramas.put("pageSize", 20);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).loadCommentList(contentId,HeaderUtils.getInstance().getHeader(), pramas)
                , new HttpSubscriber<ListBean<ReviewBean>>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<ListBean<ReviewBean>> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    /**
     * 添加评论
     *
     * @param aMapLocation
     */
    public void commentAdd(String contentId,String replyUserId,String message,String picUrl,AMapLocation aMapLocation, boolean isSecondReply,String
            commentId, OnRequestCallback onRequestCallback) {


        Map<String, Object> params = new HashMap<>();
        // The full eight-key location set is always sent, with the integer 0 for each key before
        // any fix.
        if (aMapLocation == null) {
            //防止在未定位之前请求数据
            params.put("province", 0);
            params.put("city", 0);
            params.put("district", 0);
            params.put("street", 0);
            params.put("poi", 0);
            params.put("address", 0);
            params.put("lat", 0);
            params.put("lon", 0);
        } else {
            params.put("province", aMapLocation.getProvince());
            params.put("city", aMapLocation.getCity());
            params.put("district", aMapLocation.getDistrict());
            params.put("street", aMapLocation.getStreet());
            params.put("poi", aMapLocation.getPoiName());
            params.put("address", aMapLocation.getStreetNum());
            params.put("lat", aMapLocation.getLatitude());
            params.put("lon", aMapLocation.getLongitude());
        }
        params.put("contentId", contentId);
        params.put("content", message);
        params.put("picUrl", picUrl);
        // True is sent as type 1 and false as 0; commentId and replyUserId are put in the map in
        // both cases.
        params.put("type", isSecondReply?1:0);
        params.put("commentId", commentId);
        params.put("replyUserId",replyUserId);
        // Logs the flag with its number, e.g. "false::0".
        Logger.d(isSecondReply + "::" + (isSecondReply?1:0));
        doActivitySubscribe(HttpClient.getService(RequestApi.class).commentAdd(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<NULLBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    /**
     * 抢红包
     *
     * @param envelopeId
     */
    public void redEnvelopeGrab(String envelopeId, OnRequestCallback onRequestCallback) {

        // The envelope id is the only field, under "id".
        Map<String, Object> params = new HashMap<>();

        params.put("id", envelopeId);

        // This subscriber is built with false as its second argument, where the other requests in
        // this class pass true.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).redEnvelopeGrab(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<RedEnvelopeGrabBean>(mvpActivity,false) {
                    @Override
                    public void onSuccess(BaseBean<RedEnvelopeGrabBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    /**
     * 获取红包信息
     *
     * @param envelopeId
     */
    public void getRedEnvelopeGrabType(String envelopeId, OnRequestCallback onRequestCallback) {

        // Same "id" map as redEnvelopeGrab, but sent through getRedEnvelopeGrabType, and the
        // result is typed as RedEnvelopeInfoBean.
        Map<String, Object> params = new HashMap<>();

        params.put("id", envelopeId);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).getRedEnvelopeGrabType(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<RedEnvelopeInfoBean>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<RedEnvelopeInfoBean> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        // The message is written to the Android log under a fixed tag before being
                        // forwarded; no other request in this class logs its error.
                        Log.e("错误信息",msg);
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    /**
     * Same collect request as in ISortDetailModel: an empty contentId returns early and no
     * callback method runs.
     */
    public void addCollectionArticle(String contentId, OnRequestCallback onRequestCallback) {

        if (StringUtils.isEmpty(contentId)) return;

        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).addCollectionArticle(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<String>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

    /**
     * Uncollect counterpart, with the same empty-id early return.
     */
    public void cancelCollectionArticle(String contentId, OnRequestCallback onRequestCallback) {
        //取消收藏文章
        if (StringUtils.isEmpty(contentId)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", contentId);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).cancelCollectionArticle(HeaderUtils.getInstance().getHeader(), params)
                , new HttpSubscriber<String>(mvpActivity,true) {
                    @Override
                    public void onSuccess(BaseBean<String> bean) {
                        onRequestCallback.onSuccess(bean);
                    }
                    @Override
                    public void onError(String msg) {
                        onRequestCallback.onFailed(msg);
                    }
                });
    }

}
