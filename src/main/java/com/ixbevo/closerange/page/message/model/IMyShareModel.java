/*
 * Sends the network requests behind one user's list of posts: loading that user's posts page by
 * page with an optional location, deleting a post, following or unfollowing, filing a complaint,
 * blacklisting, and adding or removing a collected article. Each method fills a parameter map,
 * gets the matching RequestApi call from HttpClient with the current header, and subscribes it
 * through doActivitySubscribe with an HttpSubscriber tied to the constructor's activity. Results
 * reach the caller's OnRequestCallback unchanged: the full BaseBean on success, the message on
 * error. The methods keep no state of their own.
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

public class IMyShareModel extends MvpModel {
    public IMyShareModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * The location is optional. When EmptyUtils finds it empty, "lat" and "lon" are left out
     * entirely, whereas MyPostModel.getCommentContent sends them as 0. Each page is always 20
     * items, and page is passed through unchanged.
     */
    public void loadContentListUserId(int page, String userId, AMapLocation location, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (EmptyUtils.isNotEmpty(location)) {
            map.put("lat", location.getLatitude());
            map.put("lon", location.getLongitude());
        }
        map.put("page", page);
        map.put("pageSize", 20);
        // userId is passed as its own argument ahead of the header, not as part of the map.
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
     * Makes the same request as IMyCollectionModel.delMyPostArticle: userId goes as a separate
     * argument and the post id under "contentId". Neither id is checked for empty.
     */
    public void delMyPostArticle(String userId, String contentId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", contentId);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).delMyPostArticle(HeaderUtils.getInstance().getHeader(), userId, map), new HttpSubscriber<String>(mvpActivity, true) {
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

    /**
     * A null or empty userId means no request and no callback at all.
     */
    public void attentionUser(String userId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            // Sent under "userId", the key the follow endpoint reads, as the other models send it.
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
     * The "beUserId" entry is written before the check. With a null or empty id the map is
     * dropped, and nothing is sent or reported back.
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
     * "type" is fixed at 0 here, as in the other models. The id, text and category list are sent
     * without any check.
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
     * Has no empty check, so blacklisting with an empty id still sends a request.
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
     * Guarded by the empty check: an empty id sends nothing and leaves both callbacks uncalled.
     */
    public void CollectionArticle(String countentId, final OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(countentId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contentId", countentId);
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
     * Works like CollectionArticle but calls cancelCollectionArticle, with the same "contentId"
     * key and the same empty guard. IMyCollectionModel.cancelMyCollection calls this endpoint
     * without that guard.
     */
    public void cancelCollectionArticle(String countentId, final OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(countentId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contentId", countentId);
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
