/*
 * Builds request bodies for search and social actions from an activity and forwards each server
 * reply to an OnRequestCallback. Every method follows the same path: fill a HashMap, get the
 * RequestApi service from HttpClient, attach the logged-in header from HeaderUtils, and pass the
 * call plus an HttpSubscriber to doActivitySubscribe. On success the whole BaseBean goes to
 * onSuccess, and on failure the error message goes to onFailed. The methods share no state beyond
 * the activity given to the constructor, so they can be called in any order.
 */
package com.ixbevo.closerange.page.home.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchModel extends MvpModel {

    public SearchModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Requests one page of keyword search results, 20 items per page, along with location fields
     * for the server. Example: page 2 and query "tea" with no location gives province, city,
     * street, district, address, lat and lon all as 0, plus pageSize 20, page 2 and keyWord "tea".
     */
    public void getSearchResult(AMapLocation location, String query, int page, final OnRequestCallback onRequestCallback) {
        Map<String,Object> dataMap = new HashMap<>();
        // With a location fix, the full address from getAddress and the raw latitude and longitude
        // are sent. The individual text fields go in as returned, without the per-field empty
        // check that SquareModel applies.
        if (location != null) {
            dataMap.put("province",location.getProvince());
            dataMap.put("city",location.getCity());
            dataMap.put("street",location.getStreet());
            dataMap.put("district",location.getDistrict());
            dataMap.put("address",location.getAddress());
            dataMap.put("lat",location.getLatitude());
            dataMap.put("lon",location.getLongitude());
        } else {
            dataMap.put("province",0);
            dataMap.put("city",0);
            dataMap.put("street",0);
            dataMap.put("district",0);
            dataMap.put("address",0);
            dataMap.put("lat",0);
            dataMap.put("lon",0);
        }

        dataMap.put("pageSize",20);
        dataMap.put("page", page);
        // query is not checked here, so whatever the caller passes is put under keyWord.
        dataMap.put("keyWord",query);
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class)
                        .getSearchContentInfo(HeaderUtils.getInstance().getHeader(),dataMap)
                , new HttpSubscriber<ListBean<NoticeBean>>(mvpActivity, true) {

                    @Override
                    public void onSuccess(BaseBean<ListBean<NoticeBean>> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }


    /**
     * 关注
     * @param userId
     * @param onRequestCallback
     */
    public void attentionUser(final String userId,final OnRequestCallback onRequestCallback){
        // When StringUtils.isEmpty rejects userId, no request is made and neither onSuccess nor
        // onFailed is called, so the caller gets no callback in that case.
        final Map<String,Object> dataMap = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            dataMap.put("userId",userId);
            doActivitySubscribe(
                    HttpClient.getService(RequestApi.class)
                            .attentionUser(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<NULLBean>(mvpActivity, true) {

                        @Override
                        public void onSuccess(BaseBean<NULLBean> response) {
                            onRequestCallback.onSuccess(response);
                        }

                        @Override
                        public void onError(String message) {
                            onRequestCallback.onFailed(message);
                        }
                    });
        }
    }

    /**
     * 取消关注
     * @param userId
     * @param onRequestCallback
     */
    public void cancelAttentionUser(final String userId,final OnRequestCallback onRequestCallback){
        // The target is sent under beUserId, unlike the userId key used for following. The map is
        // filled before the empty check, but when StringUtils.isEmpty rejects userId nothing is
        // sent and no callback fires.
        final Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("beUserId",userId);
        if (!StringUtils.isEmpty(userId)) {
            doActivitySubscribe(
                    HttpClient.getService(RequestApi.class)
                            .delAttentionUser(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<String>(mvpActivity, true) {

                        @Override
                        public void onSuccess(BaseBean<String> response) {
                            onRequestCallback.onSuccess(response);
                        }

                        @Override
                        public void onError(String message) {
                            onRequestCallback.onFailed(message);
                        }
                    });
        }
    }

    /**
     * 不感兴趣
     * @param id
     * @param content
     * @param onRequestCallback
     */
    public void reportUser(String id,String content,List<Integer>categories,final OnRequestCallback onRequestCallback){
        // Sends a complaint with the given id, category list and free text, with type fixed at 0.
        // No argument is checked, so null values go into the map as they are.
        final Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("id",id);
        dataMap.put("categories",categories);
        dataMap.put("content",content);
        dataMap.put("type",0);
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class)
                        .complaintAdd(HeaderUtils.getInstance().getHeader(),dataMap)
                , new HttpSubscriber<NULLBean>(mvpActivity, true) {

                    @Override
                    public void onSuccess(BaseBean<NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }

    /**
     * 屏蔽人
     * @param userId
     * @param onRequestCallback
     */
    public void shieldUser(String userId, final OnRequestCallback onRequestCallback) {
        // Adds userId to the blacklist through blacklistAdd. Unlike attentionUser there is no
        // empty check, so every call issues a request.
        final Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("userId",userId);
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class)
                        .blacklistAdd(HeaderUtils.getInstance().getHeader(),dataMap)
                , new HttpSubscriber<NULLBean>(mvpActivity, true) {

                    @Override
                    public void onSuccess(BaseBean<NULLBean> response) {
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }
    /**
     * 收藏帖子
     * @param id
     * @param onRequestCallback
     */
    public void CollectionArticle(final String id,final OnRequestCallback onRequestCallback){
        // Only a non-empty id is posted, as contentId. For an empty id the method returns without
        // calling the callback.
        if (!StringUtils.isEmpty(id)) {
            final Map<String,Object> dataMap = new HashMap<>();
            dataMap.put("contentId",id);
            doActivitySubscribe(
                    HttpClient.getService(RequestApi.class)
                            .addCollectionArticle(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<String>(mvpActivity, true) {

                        @Override
                        public void onSuccess(BaseBean<String> response) {
                            onRequestCallback.onSuccess(response);
                        }

                        @Override
                        public void onError(String message) {
                            onRequestCallback.onFailed(message);
                        }
                    }
            );
        }
    }

    /**
     * 取消收藏帖子
     * @param id
     * @param onRequestCallback
     */
    public void cancelCollectionArticle(final String id,final OnRequestCallback onRequestCallback){
        // Works like CollectionArticle, with the same contentId body and the same empty-id rule,
        // but calls cancelCollectionArticle on the service.
        if (!StringUtils.isEmpty(id)) {
            final Map<String,Object> dataMap = new HashMap<>();
            dataMap.put("contentId",id);
            doActivitySubscribe(
                    HttpClient.getService(RequestApi.class)
                            .cancelCollectionArticle(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<String>(mvpActivity, true) {

                        @Override
                        public void onSuccess(BaseBean<String> response) {
                            onRequestCallback.onSuccess(response);
                        }

                        @Override
                        public void onError(String message) {
                            onRequestCallback.onFailed(message);
                        }
                    }
            );
        }
    }
}
