/*
 * Sends the requests for post lists and the actions on their entries: loading a user's posts,
 * loading a comment content list together with location fields, and following, unfollowing, filing
 * a complaint, blacklisting, and adding or removing a collected article. Each method fills a
 * parameter map, gets the RequestApi call from HttpClient with the current header, and subscribes
 * it through doActivitySubscribe with an HttpSubscriber bound to the constructor's activity.
 * Results reach the caller only through OnRequestCallback, as the whole BaseBean or the error
 * message. The methods keep no state, so each call stands alone.
 */
package com.ixbevo.closerange.page.message.model;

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
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPostModel extends MvpModel {
    public MyPostModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Adds "lat" and "lon" only when a location is present and omits both keys otherwise.
     * getCommentContent below sends them as 0 instead.
     */
    public void loadContentListUserId(int page, String userId, AMapLocation location, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isNotEmpty(location)) {
            map.put("lat", location.getLatitude());
            map.put("lon", location.getLongitude());
        }
        map.put("page", page);
        map.put("pageSize", 20);
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .contentListUserId(userId, HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<ListBean<NoticeBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ListBean<NoticeBean>> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                onRequestCallback.onFailed(message);
            }
        });
    }

    /**
     * Always sends the same eight location keys, so the request keeps one shape. Without a
     * location each key holds the integer 0; with one, the keys hold the AMap strings plus
     * latitude and longitude as doubles. The value types therefore differ by branch: "city" is 0
     * in one branch and a city name string in the other.
     */
    public void getCommentContent(int page, AMapLocation aMapLocation, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        // Uses a plain null check here, not EmptyUtils as loadContentListUserId does.
        if (aMapLocation == null) {
            map.put("province", 0);
            map.put("city", 0);
            map.put("district", 0);
            map.put("street", 0);
            map.put("poi", 0);
            map.put("address", 0);
            map.put("lat", 0);
            map.put("lon", 0);
        } else {
            map.put("province", aMapLocation.getProvince());
            map.put("city", aMapLocation.getCity());
            map.put("district", aMapLocation.getDistrict());
            map.put("street", aMapLocation.getStreet());
            map.put("poi", aMapLocation.getPoiName());
            // "address" takes the street number, not a full address, and "poi" takes the POI name.
            map.put("address", aMapLocation.getStreetNum());
            map.put("lat", aMapLocation.getLatitude());
            map.put("lon", aMapLocation.getLongitude());
        }
        // The paging keys are added after the location keys in both branches, and pageSize is
        // fixed at 20.
        map.put("page", page);
        map.put("pageSize", 20);
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .getMyCommentContentList(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<ListBean<NoticeBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ListBean<NoticeBean>> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String errorMessage) {
                onRequestCallback.onFailed(errorMessage);
            }
        });
    }

    /**
     * A null or empty userId skips the request and both callbacks.
     */
    public void attentionUser(String userId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            // Cancel uses "beUserId".
            map.put("userId", userId);
            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .attentionUser(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
                @Override
                public void onSuccess(BaseBean<NULLBean> object) {
                    onRequestCallback.onSuccess(object);
                }

                @Override
                public void onError(String message) {
                    onRequestCallback.onFailed(message);
                }
            });
        }
    }

    /**
     * "beUserId" is set before the empty check. When the check fails, nothing is sent and no
     * callback runs.
     */
    public void cancelAttentionUser(String userId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("beUserId", userId);
        if (!StringUtils.isEmpty(userId)) {
            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .delAttentionUser(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<String>(mvpActivity, true) {
                @Override
                public void onSuccess(BaseBean<String> object) {
                    onRequestCallback.onSuccess(object);
                }

                @Override
                public void onError(String message) {
                    onRequestCallback.onFailed(message);
                }
            });
        }
    }

    /**
     * Files a complaint with "type" fixed at 0. The category list and text go into the map as
     * given, including null.
     */
    public void reportUser(String id, String edittext, List<Integer> list, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("categories", list);
        map.put("content", edittext);
        map.put("type", 0);
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .complaintAdd(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                onRequestCallback.onFailed(message);
            }
        });
    }

    /**
     * Sends "userId" with no empty check, unlike attentionUser.
     */
    public void shieldUser(String userId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", userId);
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .blacklistAdd(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<NULLBean>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                onRequestCallback.onFailed(message);
            }
        });
    }

    /**
     * Skips the request, and both callbacks, when contentId is null or empty.
     */
    public void CollectionArticle(String contentId, final OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(contentId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contentId", contentId);
            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .addCollectionArticle(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<String>(mvpActivity, true) {
                @Override
                public void onSuccess(BaseBean<String> object) {
                    onRequestCallback.onSuccess(object);
                }

                @Override
                public void onError(String message) {
                    onRequestCallback.onFailed(message);
                }
            });
        }
    }

    /**
     * Uses the same guard and "contentId" key as CollectionArticle but calls
     * cancelCollectionArticle.
     */
    public void cancelCollectionArticle(String contentId, final OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(contentId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contentId", contentId);
            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .cancelCollectionArticle(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<String>(mvpActivity, true) {
                @Override
                public void onSuccess(BaseBean<String> object) {
                    onRequestCallback.onSuccess(object);
                }

                @Override
                public void onError(String message) {
                    onRequestCallback.onFailed(message);
                }
            });
        }
    }
}
