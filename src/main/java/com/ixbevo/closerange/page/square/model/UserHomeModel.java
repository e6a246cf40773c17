/*
 * Builds and sends the user-home network requests: user detail, a user's post list, follow and
 * unfollow, favourite and unfavourite of a post, block and unblock, and deletion of a post. Each
 * method assembles headers and, where needed, a parameter map. It obtains the call from the
 * RequestApi service through HttpClient and passes it, with an anonymous HttpSubscriber, to
 * doActivitySubscribe inherited from MvpModel. Every subscriber forwards the whole BaseBean to the
 * caller's OnRequestCallback.onSuccess and the error text to onFailed. No fields are declared
 * here; the requests rely only on the mvpActivity held by MvpModel.
 */
package com.ixbevo.closerange.page.square.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NULLBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Every request runs through the mvpActivity given to the constructor, and each subscriber also
 * receives that activity.
 */
public class UserHomeModel extends MvpModel {
    public UserHomeModel(MvpActivity mvpActivity) {
        super(mvpActivity);
    }

    /**
     * 获取用户信息
     *
     * @param userId
     * @param onRequestCallback
     */
    public void getUserDetail(String userId,final OnRequestCallback onRequestCallback) {
        // Header choice depends on login state: a logged-in user gets getHeader, anyone else
        // getHeaderNoLogin. This is the only method here that checks login; every other request
        // uses getHeader unconditionally.
        Map<String, Object> headerInfo;

        if (MyUtils.login(mvpActivity)) {
            headerInfo = HeaderUtils.getInstance().getHeader();
        } else {
            headerInfo = HeaderUtils.getInstance().getHeaderNoLogin();
        }

        // The response is typed as GetUserDetailBean, but onSuccess passes the raw BaseBean on
        // unchanged, leaving any cast of its data to the caller.
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .getUserDetail(userId, headerInfo), new HttpSubscriber<GetUserDetailBean>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean baseBean) {
                onRequestCallback.onSuccess(baseBean);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * 用户发帖列表
     *
     * @param page
     * @param userId
     * @param aMapLocation
     * @param onRequestCallback
     */
    public void loadContentListUserId(final int page, final String userId
            , final AMapLocation aMapLocation, final OnRequestCallback onRequestCallback) {
        // Query map for the post list, where location is optional. With a location the map holds
        // lat, lon, page and pageSize; without one it holds only page and pageSize. Example: page
        // 3 with a fix at 31.2, 121.5 sends lat=31.2, lon=121.5, page=3, pageSize=20.
        Map<String, Object> map = new HashMap();

        if (EmptyUtils.isNotEmpty(aMapLocation)) {
            map.put("lat", aMapLocation.getLatitude());
            map.put("lon", aMapLocation.getLongitude());
        }
        map.put("page", page);
        // Page size is fixed at 20 items per request; callers control only the page number.
        map.put("pageSize", 20);

        // userId travels as a separate argument to contentListUserId rather than inside the map,
        // and the logged-in header is always used here.
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .contentListUserId(userId, HeaderUtils.getInstance().getHeader(), map)
                , new HttpSubscriber<ListBean<NoticeBean>>
                        (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<ListBean<NoticeBean>> listBeanBaseBean) {
                onRequestCallback.onSuccess(listBeanBaseBean);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * 添加关注
     *
     * @param userId
     * @param onRequestCallback
     */
    public void attentionUser(String userId, final OnRequestCallback onRequestCallback) {
        Map<String, Object> map = new HashMap();

        // With an empty userId nothing is sent and neither callback fires, so the caller gets no
        // answer at all.
        if (!StringUtils.isEmpty(userId)) {
            // The follow request names the target under the key userId, while cancelAttentionUser
            // uses beUserId.
            map.put("userId", userId);

            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .attentionUser(HeaderUtils.getInstance().getHeader(), map)
                    , new HttpSubscriber<NULLBean>
                            (mvpActivity, true) {
                @Override
                public void onSuccess(BaseBean<NULLBean> nullBeanBaseBean) {
                    onRequestCallback.onSuccess(nullBeanBaseBean);
                }

                @Override
                public void onError(String msg) {
                    onRequestCallback.onFailed(msg);
                }
            });
        }
    }

    /**
     * 删除关注
     *
     * @param userId
     * @param onRequestCallback
     */
    public void cancelAttentionUser(String userId, final OnRequestCallback onRequestCallback) {
        // The target id goes under beUserId and is put into the map before the emptiness check. An
        // empty id still means no request and no callback.
        Map map = new HashMap();
        map.put("beUserId", userId);

        if (!StringUtils.isEmpty(userId)) {
            // Success data is typed as String here, unlike the NULLBean used by attentionUser.
            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .delAttentionUser(HeaderUtils.getInstance().getHeader(), map),
                    new HttpSubscriber<String>(mvpActivity, true) {
                        @Override
                        public void onSuccess(BaseBean<String> stringBaseBean) {
                            onRequestCallback.onSuccess(stringBaseBean);
                        }

                        @Override
                        public void onError(String msg) {
                            onRequestCallback.onFailed(msg);
                        }
                    });
        }
    }

    /**
     * 收藏
     *
     * @param contentId
     * @param onRequestCallback
     */
    public void addCollectionArticle(String contentId, final OnRequestCallback onRequestCallback) {
        // Favouriting is skipped entirely for an empty contentId, and the callback is then never
        // called.
        if (!StringUtils.isEmpty(contentId)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contentId", contentId);

            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .addCollectionArticle(HeaderUtils.getInstance().getHeader(), map)
                    , new HttpSubscriber<String>
                            (mvpActivity, true) {
                @Override
                public void onSuccess(BaseBean<String> stringBaseBean) {
                    onRequestCallback.onSuccess(stringBaseBean);
                }

                @Override
                public void onError(String msg) {
                    onRequestCallback.onFailed(msg);
                }
            });
        }
    }

    /**
     * 取消收藏
     *
     * @param contentId
     * @param onRequestCallback
     */
    public void cancelCollectionArticle(String contentId, final OnRequestCallback onRequestCallback) {
        // Same guard as addCollectionArticle: an empty contentId sends nothing and calls neither
        // callback.
        if (!StringUtils.isEmpty(contentId)) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("contentId", contentId);

            doActivitySubscribe(HttpClient.getService(RequestApi.class)
                    .cancelCollectionArticle(HeaderUtils.getInstance().getHeader(), map)
                    , new HttpSubscriber<String>
                            (mvpActivity, true) {
                @Override
                public void onSuccess(BaseBean<String> stringBaseBean) {
                    onRequestCallback.onSuccess(stringBaseBean);
                }

                @Override
                public void onError(String msg) {
                    onRequestCallback.onFailed(msg);
                }
            });
        }
    }

    /**
     * 屏蔽用户
     *
     * @param userId
     * @param onRequestCallback
     */
    public void shieldUser(String userId, final OnRequestCallback onRequestCallback) {
        // Unlike follow and favourite, blocking has no emptiness check, so a null or empty userId
        // is still put under userId and sent.
        Map<String, Object> map = new HashMap();
        map.put("userId", userId);

        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .blacklistAdd(HeaderUtils.getInstance().getHeader(), map)
                , new HttpSubscriber<NULLBean>
                        (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> nullBeanBaseBean) {
                onRequestCallback.onSuccess(nullBeanBaseBean);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * 取消屏蔽
     *
     * @param userId
     * @param onRequestCallback
     */
    public void cancelShieldUser(String userId, final OnRequestCallback onRequestCallback) {
        // Unblocking passes userId straight to blacklistDel as its own argument, with no map and
        // no emptiness check.
        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .blacklistDel(userId, HeaderUtils.getInstance().getHeader()), new HttpSubscriber<NULLBean>
                (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> nullBeanBaseBean) {
                onRequestCallback.onSuccess(nullBeanBaseBean);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }

    /**
     * 删除个人帖子
     *
     * @param userId
     * @param contentId
     * @param onRequestCallback
     */
    public void delMyPostArticle(String userId, String contentId, final OnRequestCallback onRequestCallback) {
        // contentId goes in the map while userId is a separate argument to delMyPostArticle.
        // Neither is checked for emptiness before sending.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contentId", contentId);

        doActivitySubscribe(HttpClient.getService(RequestApi.class)
                .delMyPostArticle(HeaderUtils.getInstance().getHeader(), userId, map)
                , new HttpSubscriber<String>
                        (mvpActivity, true) {
            @Override
            public void onSuccess(BaseBean<String> stringBaseBean) {
                onRequestCallback.onSuccess(stringBaseBean);
            }

            @Override
            public void onError(String msg) {
                onRequestCallback.onFailed(msg);
            }
        });
    }
}
