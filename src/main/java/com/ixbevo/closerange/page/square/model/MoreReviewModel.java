/*
 * Model for the screen of second-level comments under one comment: it pages through replies and
 * posts new ones. getSubComment sends the comment id as its own argument alongside page and page
 * size. addSubComment and commentAdd instead build a map of location fields, text, reply target
 * and a 0-or-1 type flag. Each call goes through HttpClient's RequestApi service with the
 * HeaderUtils header and is run by the inherited doActivitySubscribe, with results passed to
 * onRequestCallback.onSuccess or onFailed. No state is kept between calls beyond the activity from
 * construction.
 */
package com.ixbevo.closerange.page.square.model;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.ReviewBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 更多评论，二级评论
 *
 */

public class MoreReviewModel extends MvpModel {

    public MoreReviewModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 根据评论的id返回二级评论详情
     */
    public void getSubComment(String commentId, int pageNum, OnRequestCallback onRequestCallback) {
        // Only paging goes in this map; commentId is a separate argument of getSubComment. Page
        // size is fixed at 20, so the caller moves through replies by raising pageNum.
        Map<String, Object> pramas = new HashMap<>();
        pramas.put("page", pageNum);
        pramas.put("pageSize", 20);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).getSubComment(commentId,HeaderUtils.getInstance().getHeader(), pramas)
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
     * 二级添加评论
     *
     * @param isReply
     * @param lastLocationDetail
     */
    public void addSubComment(String content, boolean isReply,String commentId, String userId, AMapLocation lastLocationDetail,
                              OnRequestCallback onRequestCallback) {
        // Eight location keys are always present: the values from the fix, or the integer 0 for
        // each when lastLocationDetail is null, so a reply can be sent before any fix.
        Map<String, Object> params = new HashMap<>();
        if (lastLocationDetail == null){
            params.put("province", 0);
            params.put("city", 0);
            params.put("district", 0);
            params.put("street", 0);
            params.put("poi", 0);
            params.put("address", 0);
            params.put("lat", 0);
            params.put("lon", 0);
        }else {
            params.put("province", lastLocationDetail.getProvince());
            params.put("city", lastLocationDetail.getCity());
            params.put("district", lastLocationDetail.getDistrict());
            params.put("street", lastLocationDetail.getStreet());
            params.put("poi", lastLocationDetail.getPoiName());
            // The fix's street number is sent under "address".
            params.put("address", lastLocationDetail.getStreetNum());
            params.put("lat", lastLocationDetail.getLatitude());
            params.put("lon", lastLocationDetail.getLongitude());
        }
        params.put("content", content);
        // The boolean becomes a number for the server: isReply true gives type 1, false gives 0.
        params.put("type", isReply ? 1 : 0);
        params.put("commentId", commentId);
        // The userId argument is sent as replyUserId.
        params.put("replyUserId", userId);

        doActivitySubscribe(HttpClient.getService(RequestApi.class).addSubComment(HeaderUtils.getInstance().getHeader(), params)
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
     * Posts through the same commentAdd endpoint as NoticeDisplayModel. Parameter names differ
     * from the keys sent: replayMsg becomes content, replayId becomes replyUserId and localId
     * becomes picUrl.
     */
    public void commentAdd(String commentId, String mContentId,String replayId,String replayMsg,String localId,AMapLocation lastLocationDetail,boolean replyTag, OnRequestCallback onRequestCallback){
    
        Map<String, Object> params = new HashMap<>();
        // Same zero fallback as addSubComment when no location is known.
        if (lastLocationDetail == null){
            params.put("province", 0);
            params.put("city", 0);
            params.put("district", 0);
            params.put("street", 0);
            params.put("poi", 0);
            params.put("address", 0);
            params.put("lat", 0);
            params.put("lon", 0);
        }else {
            params.put("province", lastLocationDetail.getProvince());
            params.put("city", lastLocationDetail.getCity());
            params.put("district", lastLocationDetail.getDistrict());
            params.put("street", lastLocationDetail.getStreet());
            params.put("poi", lastLocationDetail.getPoiName());
            params.put("address", lastLocationDetail.getStreetNum());
            params.put("lat", lastLocationDetail.getLatitude());
            params.put("lon", lastLocationDetail.getLongitude());
        }
        params.put("content", replayMsg);
        params.put("contentId", mContentId);
        params.put("picUrl", localId);
        params.put("replyUserId", replayId);
        params.put("commentId", commentId);
        // Logs the flag and its numeric form, e.g. "true::1", before the same expression sets
        // type.
        Logger.d(replyTag + "::" + (replyTag ? 1 : 0));
        params.put("type", replyTag ? 1 : 0);
        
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
}
