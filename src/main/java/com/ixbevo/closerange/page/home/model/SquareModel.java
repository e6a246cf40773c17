/*
 * Serves the square feed inside a lazy fragment. It loads pages of content for a location and the
 * hot sort list, and issues follow, favourite, blacklist and delete requests on items. Each method
 * builds its input, gets the RequestApi service from HttpClient with the logged-in header, and
 * hands the call to doFragmentSubscribe with an HttpSubscriber created from the fragment's
 * activity. Replies go unchanged to an OnRequestCallback: the full BaseBean to onSuccess and the
 * message to onFailed. No state is kept between calls, so the methods can be called in any order.
 */
package com.ixbevo.closerange.page.home.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SquareModel extends MvpModel {

    public SquareModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Requests one page of 20 content items for a location chosen by the priority rule below.
     * Example: with lastLocation empty and a location whose city is filled but whose district is
     * empty, city is sent as its text, district as 0, and page and pageSize 20 are added.
     */
    public void loadContentList(int page, AMapLocation location, QueryEverLocationBean lastLocation, final OnRequestCallback onRequestCallback) {
        Map<String,Object> dataMap = new HashMap<>();
        //优先使用已保存的位置，其次使用当前定位，都没有时传0
        if (EmptyUtils.isNotEmpty(lastLocation)) {
            dataMap.put("province",lastLocation.getProvince());
            dataMap.put("city",lastLocation.getCity());
            dataMap.put("district",lastLocation.getDistrict());
            dataMap.put("street",lastLocation.getStreet());
            dataMap.put("poi",lastLocation.getPoi());
            dataMap.put("address",lastLocation.getAddress());
            dataMap.put("lat",lastLocation.getLat());
            dataMap.put("lon",lastLocation.getLon());
        } else if (location == null) {
            dataMap.put("province",0);
            dataMap.put("city",0);
            dataMap.put("district",0);
            dataMap.put("street",0);
            dataMap.put("poi",0);
            dataMap.put("address",0);
            dataMap.put("lat",0);
            dataMap.put("lon",0);
        } else {
            // Each field of a live fix is tested on its own, so a partial fix mixes strings and 0s
            // in the same body.
            dataMap.put("province",EmptyUtils.isEmpty(location.getProvince())? 0 : location.getProvince());
            dataMap.put("city",EmptyUtils.isEmpty(location.getCity()) ? 0 : location.getCity());
            dataMap.put("district",EmptyUtils.isEmpty(location.getDistrict())? 0 : location.getDistrict());
            dataMap.put("street",EmptyUtils.isEmpty(location.getStreet())? 0 : location.getStreet());
            dataMap.put("poi",EmptyUtils.isEmpty(location.getPoiName())? 0 : location.getPoiName());
            // Here the address key takes the street number, not a full address string as in the
            // saved-location branch.
            dataMap.put("address",EmptyUtils.isEmpty(location.getStreetNum())? 0 : location.getStreetNum());
            // Latitude and longitude are tested with EmptyUtils.isEmpty like the text fields and
            // become 0 when it reports them empty.
            dataMap.put("lat",EmptyUtils.isEmpty(location.getLatitude())? 0 : location.getLatitude());
            dataMap.put("lon",EmptyUtils.isEmpty(location.getLongitude())? 0 : location.getLongitude());
        }
        // page is passed through as given, so the caller decides the numbering of pages.
        dataMap.put("page",page);
        dataMap.put("pageSize",20);
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class)
                        .loadContentList(HeaderUtils.getInstance().getHeader(),dataMap)
                , new HttpSubscriber<ListBean<NoticeBean>>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<ListBean<NoticeBean>> response) {
                        // The response holds only the requested page of NoticeBean items. This
                        // model keeps no earlier pages, so merging them is up to the caller.
                        onRequestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                });
    }

    /**
     * Loads the hot sort list with no body. The subscriber flag here is false, where the other
     * requests in this class pass true.
     */
    public void loadHotSort(final OnRequestCallback requestCallback) {
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class)
                        .getHotSort(HeaderUtils.getInstance().getHeader())
                , new HttpSubscriber<List<SortBean>>(mvpLazyFragment.getActivity(), false) {

                    @Override
                    public void onSuccess(BaseBean<List<SortBean>> response) {
                        requestCallback.onSuccess(response);
                    }

                    @Override
                    public void onError(String message) {
                        requestCallback.onFailed(message);
                    }
                });
    }

    /**
     * Posts contentId to mark an item as a favourite. When StringUtils.isEmpty rejects the id, the
     * method returns with no request and no callback.
     */
    public void addCollectionArticle(final String contentId,final OnRequestCallback onRequestCallback){
        if (!StringUtils.isEmpty(contentId)) {
            Map<String,Object> dataMap = new HashMap<>();
            dataMap.put("contentId",contentId);
            doFragmentSubscribe(
                    HttpClient.getService(RequestApi.class)
                            .addCollectionArticle(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {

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
     * Follows the same rule as addCollectionArticle: only a non-empty id is sent, as contentId, to
     * the cancel endpoint, and otherwise nothing reaches the callback.
     */
    public void cancelCollectionArticle(final String id,final OnRequestCallback onRequestCallback){
        if (!StringUtils.isEmpty(id)) {
            Map<String,Object> dataMap = new HashMap<>();
            dataMap.put("contentId",id);
            doFragmentSubscribe(
                    HttpClient.getService(RequestApi.class)
                            .cancelCollectionArticle(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {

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
     * Adds userId to the blacklist in a map body. There is no empty check, so every call sends a
     * request.
     */
    public void shieldUser(String userId, final OnRequestCallback onRequestCallback) {
        final Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("userId",userId);
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class)
                        .blacklistAdd(HeaderUtils.getInstance().getHeader(),dataMap)
                , new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(), true) {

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
     * Unlike shieldUser, userId goes straight to blacklistDel as its own argument ahead of the
     * header, with no map and no check.
     */
    public void cancelShieldUser(String userId, final OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class)
                        .blacklistDel(userId, HeaderUtils.getInstance().getHeader())
                , new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(), true) {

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
     * Follows userId only when StringUtils.isEmpty does not reject it. An empty id returns without
     * a request or any callback.
     */
    public void attentionUser(final String userId,final OnRequestCallback onRequestCallback){
        final Map<String,Object> dataMap = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            dataMap.put("userId",userId);
            doFragmentSubscribe(
                    HttpClient.getService(RequestApi.class)
                            .attentionUser(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(), true) {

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
     * Unfollowing sends the id under beUserId, filled in before the empty check. An empty userId
     * still ends with no request and no callback.
     */
    public void cancelAttentionUser(final String userId,final OnRequestCallback onRequestCallback){
        final Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("beUserId",userId);
        if (!StringUtils.isEmpty(userId)) {
            doFragmentSubscribe(
                    HttpClient.getService(RequestApi.class)
                            .delAttentionUser(HeaderUtils.getInstance().getHeader(),dataMap)
                    , new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {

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
     * forumId goes to delMyPostArticle as a separate argument, while contentId travels in the map
     * body. Neither is checked before the call.
     */
    public void delMyPostArticle(String forumId,String contentId,final OnRequestCallback onRequestCallback){
        final Map<String,Object> dataMap = new HashMap<>();
        dataMap.put("contentId",contentId);
        doFragmentSubscribe(
                HttpClient.getService(RequestApi.class)
                        .delMyPostArticle(HeaderUtils.getInstance().getHeader(),forumId,dataMap)
                , new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {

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
