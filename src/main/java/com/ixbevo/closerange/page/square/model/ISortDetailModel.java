/*
 * Model for a category's post list and for actions on a post or its author: collecting, blocking
 * and following. Each public method builds a parameter map or a path argument and asks HttpClient
 * for the RequestApi service. It attaches the HeaderUtils header and hands the call, together with
 * an HttpSubscriber, to doActivitySubscribe inherited from MvpModel. Every subscriber forwards the
 * server bean to onRequestCallback.onSuccess and an error message to onFailed, so callers learn
 * results only through that callback. The methods share no state beyond the activity given at
 * construction.
 */
package com.ixbevo.closerange.page.square.model;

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
import java.util.Map;

public class ISortDetailModel extends MvpModel {

	/**
	 * The activity goes to MvpModel and is later read back as mvpActivity when each HttpSubscriber
	 * is built.
	 */
	public ISortDetailModel(MvpActivity mvpActivity) {
		super(mvpActivity);
	}
	
	/**
	 * 获取分类下的帖子列表
	 * @param mPageNum
	 * @param lastLocationDetail  坐标点
	 */
	public void getSortDetailInfo(int mPageNum, AMapLocation lastLocationDetail, String mSortId,OnRequestCallback onRequestCallback) {
		// The map always carries the same eight location keys plus kind, page and pageSize,
		// whichever branch below runs.
		Map<String, Object> params = new HashMap<>();
		// With no fix yet, each location key is sent as the integer 0 instead of being left out,
		// so the request keeps the same keys; a real fix sends latitude and longitude as doubles.
		if (lastLocationDetail == null) {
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
			params.put("province", lastLocationDetail.getProvince());
			params.put("city", lastLocationDetail.getCity());
			params.put("district", lastLocationDetail.getDistrict());
			params.put("street", lastLocationDetail.getStreet());
			params.put("poi", lastLocationDetail.getPoiName());
			// The street number from the fix is what goes under the "address" key.
			params.put("address", lastLocationDetail.getStreetNum());
			params.put("lat", lastLocationDetail.getLatitude());
			params.put("lon", lastLocationDetail.getLongitude());
		}
		params.put("kind", mSortId);
		params.put("page", mPageNum);
		// Page size is fixed at 20; the caller advances mPageNum, e.g. 1 then 2, to fetch further
		// pages.
		params.put("pageSize", 20);
		// The header is read from the HeaderUtils singleton on each call, so the values current at
		// request time are sent.
		doActivitySubscribe(HttpClient.getService(RequestApi.class).loadContentList(HeaderUtils.getInstance().getHeader(), params)
				, new HttpSubscriber<ListBean<NoticeBean>>(mvpActivity,true) {
					@Override
					public void onSuccess(BaseBean<ListBean<NoticeBean>> bean) {
						onRequestCallback.onSuccess(bean);
					}
					@Override
					public void onError(String msg) {
						onRequestCallback.onFailed(msg);
					}
				});
	}
	
	public void addCollectionArticle(String contentId, OnRequestCallback onRequestCallback) {

		// When StringUtils.isEmpty reports contentId empty, the method returns without a request
		// and neither callback method runs, so a caller waiting for a result gets none.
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
						//添加收藏文章失败
						onRequestCallback.onFailed(msg);
					}
				});
	}

	/**
	 * Counterpart of addCollectionArticle: same contentId map and the same empty-id early return,
	 * but sent through cancelCollectionArticle.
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

	/**
	 * 拉黑用户
	 *
	 * @param value
	 */
	public void shieldUser(String value, OnRequestCallback onRequestCallback) {
		// The user id goes under "userId" whatever its value; this method has no empty-id early
		// return.
		Map<String, Object> param = new HashMap<>();
		param.put("userId", value);
		doActivitySubscribe(HttpClient.getService(RequestApi.class).blacklistAdd(HeaderUtils.getInstance().getHeader(), param)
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
	 * 取消拉黑用户
	 *
	 * @param userId
	 */
	public void cancelShieldUser(String userId, OnRequestCallback onRequestCallback) {
		// The user id travels as its own argument of blacklistDel rather than in a parameter map.
		doActivitySubscribe(HttpClient.getService(RequestApi.class).blacklistDel(userId, HeaderUtils.getInstance().getHeader())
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
	 * 关注用户
	 *
	 * @param value
	 */
	public void attentionUser(String value, OnRequestCallback onRequestCallback) {
		Map<String, Object> params = new HashMap<>();
		// The map is created before the check, but an empty value still returns before any
		// request, so neither callback method is called.
		if (StringUtils.isEmpty(value)) return;
		params.put("userId", value);
		doActivitySubscribe(HttpClient.getService(RequestApi.class).attentionUser(HeaderUtils.getInstance().getHeader(), params)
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
	 * 取消关注用户
	 *
	 * @param value
	 */
	public void cancelAttentionUser(String value, OnRequestCallback onRequestCallback) {
		Map<String, Object> params = new HashMap<>();
		// The target goes under "beUserId", not "userId" as in attentionUser; an empty value
		// returns before the request even though the map is already filled.
		params.put("beUserId", value);
		if (StringUtils.isEmpty(value)) return;
		// Unlike the follow request, this subscriber is typed with a String body.
		doActivitySubscribe(HttpClient.getService(RequestApi.class).delAttentionUser(HeaderUtils.getInstance().getHeader(), params)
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
