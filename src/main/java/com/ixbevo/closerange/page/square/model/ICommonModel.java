/*
 * Sends the network requests behind a user's content list screen: paged content, follow and
 * unfollow, collect and uncollect, blacklist add and remove, and deleting a post. Each method
 * builds its parameters, attaches the header HeaderUtils produces at call time, hands the
 * RequestApi call and an HttpSubscriber to doFragmentSubscribe, and forwards the whole BaseBean to
 * OnRequestCallback.onSuccess or the error text to onFailed. Methods that check their id for
 * emptiness send nothing and invoke no callback when it is empty, so a caller must not wait on a
 * callback in that case.
 */
package com.ixbevo.closerange.page.square.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ICommonModel extends MvpModel {

    public ICommonModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Requests one page of a user's content, 20 items per page; pageNum, type and userId are
     * passed on unchanged with no check.
     */
    public void loadContentListUserId(int pageNum, String userId,int type, AMapLocation aMapLocation, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // Latitude and longitude are sent only when a location exists, so without one the request
        // carries just page, pageSize and type.
        if (EmptyUtils.isNotEmpty(aMapLocation)) {
            params.put("lat", aMapLocation.getLatitude());
            params.put("lon", aMapLocation.getLongitude());
        }
        params.put("page", pageNum);
        params.put("pageSize", 20);
        params.put("type", type);
        // The user id goes to contentListUserId as its own argument, not as an entry in the params
        // map.
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).
                contentListUserId(userId, HeaderUtils.getInstance().getHeader(), params),
                new HttpSubscriber<ListBean<NoticeBean>>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<ListBean<NoticeBean>> baseBean) {
                        // Passes the full BaseBean wrapper, so the caller unwraps the ListBean
                        // itself.
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onRequestCallback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Follows a user, sending the id under the key userId.
     */
    public void attentionUser(String uId, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // An empty uId skips the request entirely, so neither onSuccess nor onFailed is called.
        if (!StringUtils.isEmpty(uId)) {
            params.put("userId", uId);
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).
                    attentionUser(HeaderUtils.getInstance().getHeader(), params),
                    new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(), true) {
                        @Override
                        public void onSuccess(BaseBean<NULLBean> baseBean) {
                            onRequestCallback.onSuccess(baseBean);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            onRequestCallback.onFailed(errorMsg);
                        }
                    });
        }
    }

    /**
     * Unfollows a user, sending the id under beUserId rather than the userId key that
     * attentionUser uses.
     */
    public void cancelAttentionUser(String uId, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("beUserId", uId);
        // The map is filled before this check, but with an empty uId no request is sent and no
        // callback fires.
        if (!StringUtils.isEmpty(uId)) {
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).delAttentionUser(HeaderUtils.getInstance().getHeader(),
                    params), new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
                @Override
                public void onSuccess(BaseBean<String> baseBean) {
                    onRequestCallback.onSuccess(baseBean);
                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }

    /**
     * Marks a content item as collected; an empty contentId sends nothing and leaves the callback
     * uncalled.
     */
    public void addCollectionArticle(String contentId, OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(contentId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("contentId", contentId);
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).addCollectionArticle(HeaderUtils.getInstance().getHeader(),
                    params), new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
                @Override
                public void onSuccess(BaseBean<String> baseBean) {
                    onRequestCallback.onSuccess(baseBean);
                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }

    /**
     * Reverses addCollectionArticle with the same contentId parameter and the same empty-id guard.
     */
    public void cancelCollectionArticle(String contentId, OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(contentId)) {
            Map<String, Object> params = new HashMap<>();
            params.put("contentId", contentId);
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).cancelCollectionArticle(HeaderUtils.getInstance().getHeader(),
                    params), new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
                @Override
                public void onSuccess(BaseBean<String> baseBean) {
                    onRequestCallback.onSuccess(baseBean);
                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }

    /**
     * Adds a user to the blacklist; unlike attentionUser there is no emptiness check, so even an
     * empty or null uId is sent as userId.
     */
    public void shieldUser(String uId, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", uId);
        doFragmentSubscribe(HttpClient.getService(RequestApi.class)
                        .blacklistAdd(HeaderUtils.getInstance().getHeader(), params),
                new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onRequestCallback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Removes a user from the blacklist, passing uId straight to blacklistDel with no parameter
     * map and no emptiness check.
     */
    public void cancelShieldUser(String uId, OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).
                        blacklistDel(uId, HeaderUtils.getInstance().getHeader()),
                new HttpSubscriber<NULLBean>(mvpActivity, true) {
                    @Override
                    public void onSuccess(BaseBean<NULLBean> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onRequestCallback.onFailed(errorMsg);
                    }
                });
    }

    /**
     * Deletes a post: the post id travels in the map as contentId, while userId is passed to
     * delMyPostArticle after the header as its own argument.
     */
    public void delMyPostArticle(String userId, String articleId, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", articleId);
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).
                        delMyPostArticle(HeaderUtils.getInstance().getHeader(),userId, params),
                new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
                    @Override
                    public void onSuccess(BaseBean<String> baseBean) {
                        onRequestCallback.onSuccess(baseBean);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        onRequestCallback.onFailed(errorMsg);
                    }
                });
    }
}
