/*
 * Sends the network requests for a list of collected articles: loading the collection, removing or
 * adding an article, following or unfollowing a user, filing a complaint, blacklisting a user and
 * deleting a post. Every method fills a parameter map, gets the matching RequestApi call from
 * HttpClient with the header from HeaderUtils, and passes it to the inherited doActivitySubscribe
 * along with an HttpSubscriber bound to mvpActivity. Each subscriber passes the whole BaseBean to
 * the caller's onSuccess, or the error message to onFailed. The class keeps no state between
 * calls.
 */
package com.ixbevo.closerange.page.message.model;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.CollectionBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields of its own, so the activity given to the constructor is the one that every
 * request's HttpSubscriber is bound to.
 */
public class IMyCollectionModel extends MvpModel {
    public IMyCollectionModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * Sends only the header and no parameter map. On success the callback gets the BaseBean that
     * wraps the list of CollectionBean, not the bare list, so callers must unwrap it.
     */
    public void getMyCollection(final OnRequestCallback onRequestCallback) {
        // The header is read from HeaderUtils at call time, as in every method here, so a changed
        // header is used from the next request on.
        doActivitySubscribe(HttpClient.getService(RequestApi.class).getAllCollectionArticle(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<List<CollectionBean>>(mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<List<CollectionBean>> object) {
                onRequestCallback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                onRequestCallback.onFailed(message);
            }
        });
    }

    /**
     * Removes one collected article by its id under "contentId". Unlike CollectionArticle it has
     * no empty check, so a null or empty id is still sent.
     */
    public void cancelMyCollection(String contentId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", contentId);
        doActivitySubscribe(HttpClient.getService(RequestApi.class).cancelCollectionArticle(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<String>(mvpActivity, true) {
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
     * When userId is null or empty, no entry is added, no request is made and neither callback
     * fires, so the caller gets no reply at all.
     */
    public void attentionUser(String userId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            // The follow endpoint reads "userId", as blocking does; cancelling uses "beUserId".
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
     * The "beUserId" entry is written before the id is checked. With a null or empty id the map is
     * dropped, and no request or callback follows.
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
     * Files a complaint with id, the caller's text under "content" and the chosen category ids
     * under "categories", all sent as given; "type" is always 0 from this model. No argument is
     * checked, so a null list or text goes into the map as null.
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
     * Sends userId under "userId" to blacklistAdd without the empty check that attentionUser has,
     * so an empty id still produces a request.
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
     * Adds an article to the collection under "contentId". A null or empty id skips the request,
     * and neither callback is called.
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
     * userId is passed to the API call as its own argument, outside the parameter map; the post
     * goes under "contentId", as IMyShareModel sends it.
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
}
