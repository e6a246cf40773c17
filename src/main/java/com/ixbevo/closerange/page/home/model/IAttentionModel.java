/*
 * Builds request parameter maps and sends followed-feed, follow, unfollow, report, blacklist,
 * collect and delete requests through the RequestApi service, each with the HeaderUtils header.
 * Every request goes through doFragmentSubscribe, inherited from MvpModel, and the fragment's
 * activity is handed to each HttpSubscriber. Results are not interpreted here: each onSuccess
 * forwards the whole BaseBean and each onError forwards the message to the caller's
 * OnRequestCallback. Four methods return without any request or callback when the id is empty, so
 * callers must not wait for a reply in that case.
 */
package com.ixbevo.closerange.page.home.model;

import com.amap.api.location.AMapLocation;
import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.MyAttention;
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
import java.util.List;
import java.util.Map;

public class IAttentionModel extends MvpModel {


    /**
     * The fragment goes to MvpModel and is read back through the inherited mvpLazyFragment field
     * to obtain the activity for each HttpSubscriber.
     */
    public IAttentionModel(MvpLazyFragment mvpLazyFragment) {
        super(mvpLazyFragment);
    }

    /**
     * Requests recommended accounts near the given location. A null location sends lat and lon as
     * 0 instead of omitting them, so the request always carries both keys.
     */
    public void getOfficialRecommendationAttentionInfo(AMapLocation entity, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        if (entity == null) {
            params.put("lat", 0);
            params.put("lon", 0);
        } else {
            params.put("lat", entity.getLatitude());
            params.put("lon", entity.getLongitude());
        }
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).loadOfficialRecommendationAttentionAccount(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<List<MyAttention.UserBean>>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<List<MyAttention.UserBean>> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }

    /**
     * Fetches all followed users with nothing but the header. Unlike the other requests here, its
     * HttpSubscriber gets false as the second argument.
     */
    public void getAttentionUserInfo(OnRequestCallback onRequestCallback) {
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).getAllAttentionUser(HeaderUtils.getInstance().getHeader()), new HttpSubscriber<List<MyAttention>>(mvpLazyFragment.getActivity(), false) {
            @Override
            public void onSuccess(BaseBean<List<MyAttention>> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });

    }

    /**
     * Loads one page of the feed, 20 items per page, with the location fields taken from
     * aMapLocation.
     */
    public void getAttentionUserContentInfo(int pageNum, AMapLocation aMapLocation, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        // With no location, every field, including the province and city text, is sent as the
        // integer 0, so the server receives all eight location keys either way.
        if (aMapLocation == null) {
            params.put("province", 0);
            params.put("city", 0);
            params.put("district", 0);
            params.put("street", 0);
            params.put("poi", 0);
            params.put("address", 0);
            params.put("lat", 0);
            params.put("lon", 0);
        } else {
            // Each empty text field falls back to the integer 0, so a value may be a String or an
            // Integer. For example, a location with a city but an empty district sends city as
            // text and district as 0.
            params.put("province", EmptyUtils.isEmpty(aMapLocation.getProvince()) ? 0 : aMapLocation.getProvince());
            params.put("city", EmptyUtils.isEmpty(aMapLocation.getCity()) ? 0 : aMapLocation.getCity());
            params.put("district", EmptyUtils.isEmpty(aMapLocation.getDistrict()) ? 0 : aMapLocation.getDistrict());
            params.put("street", EmptyUtils.isEmpty(aMapLocation.getStreet()) ? 0 : aMapLocation.getStreet());
            params.put("poi", EmptyUtils.isEmpty(aMapLocation.getPoiName()) ? 0 : aMapLocation.getPoiName());
            // The address key carries the street number, not a full address.
            params.put("address", EmptyUtils.isEmpty(aMapLocation.getStreetNum()) ? 0 : aMapLocation.getStreetNum());
            // Latitude and longitude are doubles, so emptiness here is whatever EmptyUtils.isEmpty
            // reports for a boxed double. The fallback is 0.0, a Double, unlike the integer 0 used
            // in the null-location branch.
            params.put("lat", EmptyUtils.isEmpty(aMapLocation.getLatitude()) ? 0.0 : aMapLocation.getLatitude());
            params.put("lon", EmptyUtils.isEmpty(aMapLocation.getLongitude()) ? 0.0 : aMapLocation.getLongitude());
        }
        // follow is true on every call, and pageNum is passed on unchanged, so the first page
        // number is whatever base the caller uses.
        params.put("follow", true);
        params.put("page", pageNum);
        params.put("pageSize", 20);
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).loadContentList(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<ListBean<NoticeBean>>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<ListBean<NoticeBean>> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }


    /**
     * Follows a user. With an empty userId nothing is sent and onRequestCallback is never called.
     */
    public void attentionUser(String userId, OnRequestCallback onRequestCallback) {
        Map<String, Object> maps = new HashMap<>();
        if (!StringUtils.isEmpty(userId)) {
            maps.put("userId", userId);
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).attentionUser(HeaderUtils.getInstance().getHeader(), maps), new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(),
                    true) {
                @Override
                public void onSuccess(BaseBean<NULLBean> simpleTBaseBean) {
                    onRequestCallback.onSuccess(simpleTBaseBean);
                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }


    /**
     * Unfollows a user, sending the id under beUserId rather than userId. The key is put into the
     * map before the emptiness check, but an empty id still means no request and no callback.
     */
    public void cancelAttentionUser(String userId, OnRequestCallback onRequestCallback) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("beUserId", userId);
        if (!StringUtils.isEmpty(userId)) {
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).delAttentionUser(HeaderUtils.getInstance().getHeader(), maps), new HttpSubscriber<String>(mvpLazyFragment.getActivity(),
                    true) {
                @Override
                public void onSuccess(BaseBean<String> simpleTBaseBean) {
                    onRequestCallback.onSuccess(simpleTBaseBean);
                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }

    /**
     * Files a complaint: id names the target, tag is sent as the list of categories, content is
     * the free text, and type is fixed at 0. No argument is checked, so null values go into the
     * map as they are.
     */
    public void reportUser(String id, String content, List<Integer> tag, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("categories", tag);
        params.put("content", content);
        params.put("type", 0);
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).complaintAdd(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);
            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);

            }
        });
    }

    /**
     * Adds the user id to the blacklist. Unlike attentionUser there is no empty-id check, so an
     * empty or null id is still sent.
     */
    public void shieldUser(String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", id);
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).blacklistAdd(HeaderUtils.getInstance().getHeader(), params), new HttpSubscriber<NULLBean>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<NULLBean> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);

            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);

            }
        });
    }


    /**
     * Collects an article by content id. The map is built only after the id passes the check, and
     * an empty id means no request and no callback.
     */
    public void CollectionArticle(String id, OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contentId", id);
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).addCollectionArticle(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
                @Override
                public void onSuccess(BaseBean<String> simpleTBaseBean) {
                    onRequestCallback.onSuccess(simpleTBaseBean);
                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }

    /**
     * Counterpart of CollectionArticle that cancels, with the same empty-id guard and the same
     * contentId key.
     */
    public void cancelCollectionArticle(String id, OnRequestCallback onRequestCallback) {
        if (!StringUtils.isEmpty(id)) {
            Map<String, Object> map = new HashMap<>();
            map.put("contentId", id);
            doFragmentSubscribe(HttpClient.getService(RequestApi.class).cancelCollectionArticle(HeaderUtils.getInstance().getHeader(), map), new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
                @Override
                public void onSuccess(BaseBean<String> simpleTBaseBean) {
                    onRequestCallback.onSuccess(simpleTBaseBean);
                }

                @Override
                public void onError(String errorMsg) {
                    onRequestCallback.onFailed(errorMsg);
                }
            });
        }
    }

    /**
     * Deletes a post. type is passed to delMyPostArticle as its own argument, separate from the
     * map, which holds only contentId. Neither value is checked before sending.
     */
    public void delMyPostArticle(String type,String id, OnRequestCallback onRequestCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("contentId", id);
        doFragmentSubscribe(HttpClient.getService(RequestApi.class).delMyPostArticle(HeaderUtils.getInstance().getHeader(),type, params), new HttpSubscriber<String>(mvpLazyFragment.getActivity(), true) {
            @Override
            public void onSuccess(BaseBean<String> simpleTBaseBean) {
                onRequestCallback.onSuccess(simpleTBaseBean);

            }

            @Override
            public void onError(String errorMsg) {
                onRequestCallback.onFailed(errorMsg);
            }
        });
    }
}
