/*
 * Drives the home tab that shows either posts from followed users or, when the user follows
 * nobody, a grid of recommended accounts to follow. On start and on each refresh it asks the
 * presenter for the followed-user list; loadMyAttentionInfo then picks the mode, stored in
 * loadType, and requests either recommendations or paged post content. Follow, unfollow and
 * collect actions first store a one-shot callback in a field and then call the presenter, and the
 * presenter's success callbacks run that stored callback to update the tapped row. App-wide
 * broadcasts through ListenerManager and the pull-to-refresh layout both restart loading from the
 * follow list.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.MyAttention;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.adapter.AttentionOfficelRecommendAdapter;
import com.ixbevo.closerange.page.home.adapter.AttentionUserAdapter;
import com.ixbevo.closerange.page.home.iview.IAttentionView;
import com.ixbevo.closerange.page.home.presenter.IAttentionPresenter;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.activity.UserHome1Activity;
import com.ixbevo.closerange.page.square.adapter.NoticeListTestAdapter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.BitmapUtils;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.DividerItemDecoration;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.DelContentDialog;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.dialog.ShareImageDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.notifyallpages.IListener;
import com.ixbevo.closerange.widget.notifyallpages.ListenerManager;
import com.ixbevo.closerange.widget.textview.NoticeTextView;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own listener for item and child clicks, photo taps, refresh, load-more and app-wide
 * notifications, so every event path ends in a method of this class.
 */
public class AttentionFragment extends MvpLazyFragment<IAttentionView, IAttentionPresenter> implements IAttentionView,
        BaseQuickAdapter.OnItemChildClickListener, NoticeListTestAdapter.OnItemClickNinePhotoListener, OnRefreshListener, OnRefreshLoadMoreListener,
        IListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.home_attention_offical_recommend_ll)
    LinearLayout mHomeAttentionOfficalRecommendLl;
    @BindView(R.id.home_attention_officel_recommend_xrv)
    XRecyclerView mHomeAttentionOfficelRecommendXrv;
    @BindView(R.id.home_attention_user_xrv)
    XRecyclerView mHomeAttentionUserXrv;
    @BindView(R.id.home_attention_content_ll)
    LinearLayout mHomeAttentionContentLl;
    @BindView(R.id.home_attention_)
    XRecyclerView mHomeAttention;
    @BindView(R.id.home_attention_refresh_xtrl)
    XSmartRefreshLayout mHomeAttentionRefreshXtrl;
    /**
     * Horizontal row of followed users, filled only when the follow list is non-empty.
     */
    private AttentionUserAdapter mUserAdapter;
    /**
     * Vertical list of posts from followed users; the only list that pages and the only one given
     * an empty view.
     */
    private NoticeListTestAdapter mNoticeListAdapter;
    /**
     * Two-column grid of recommended accounts, shown when the follow list is empty.
     */
    private AttentionOfficelRecommendAdapter mAdapter;
    /**
     * 0 while the recommendation grid is shown, 1 while followed content is shown. It is set in
     * loadMyAttentionInfo and onRefresh, and read by the follow-result methods and the dialog's
     * report action to know which item type a position refers to.
     */
    private int loadType = 0;
    /**
     * Rebuilt on every showAttentionDialog call.
     */
    private AttentionFunctionDialog.Builder attentionDialog;
    /**
     * Pending callbacks. Each holds the row update for the latest request of its kind and is
     * replaced by the next request, so only the most recent one runs when a success result
     * arrives.
     */
    private AttentionListener mAttentionListener;
    private OfficialAttentionListener mOfficialAttentionListener;
    private CollectionListener mCollectionListener;
    /**
     * Ids followed from the recommendation grid, removed again on unfollow. The values are always
     * 1 and only the keys matter. A non-empty map makes onRefresh in mode 0 reload the follow list
     * instead of the grid.
     */
    private Map<String, Object> attentionS = new HashMap<>();
    /**
     * Created anew before each QQ share.
     */
    private Tencent mTencent;
    @BindView(R.id.home_attention_xsv)
    NestedScrollView mHomeAttentionXsv;

    public static AttentionFragment newInstance() {
        return new AttentionFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; broadcasts arrive in notifyAllActivity.
        ListenerManager.getInstance().registerListtener(this);
        mUserAdapter = new AttentionUserAdapter(R.layout.item_home_attentioned_user, new ArrayList<>());
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        mAdapter = new AttentionOfficelRecommendAdapter(R.layout.item_home_attention_user, new ArrayList<>());
        mHomeAttentionUserXrv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHomeAttentionUserXrv.setAdapter(mUserAdapter);
        mHomeAttentionOfficelRecommendXrv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mHomeAttentionOfficelRecommendXrv.setAdapter(mAdapter);
        mHomeAttention.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mHomeAttention.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // Inflated against the list's parent without attaching it, so its layout params fit that
        // parent; the adapter shows it while the post list is empty.
        View inflate = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mHomeAttention.getParent(), false);
        TextView emptyLoginTv = inflate.findViewById(R.id.view_empty_tv_nologin);
        mNoticeListAdapter.setEmptyView(inflate);
        mHomeAttention.setAdapter(mNoticeListAdapter);
        // The recommendation grid and the post list share onItemChildClick, which tells them apart
        // by the clicked view id.
        mAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        // Refresh and load-more both land in this fragment; load-more is switched on only once
        // followed content is shown.
        mHomeAttentionRefreshXtrl.setOnRefreshListener(this);
        mHomeAttentionRefreshXtrl.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        //获取所有关注者信息
        mPresenter.getAllAttentionUserInfo();
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        //登录，刷新
        if (LoginSp.getInstance().isLogin(getActivity())) {
            mHomeAttentionRefreshXtrl.autoRefresh();
        }
    }

    @Override
    protected IAttentionPresenter createPresent() {
        return new IAttentionPresenter(this, this);
    }


    @Override
    public AMapLocation getAMapLocation() {
        // Returns null when the location service or its fix is missing, and starts binding the
        // service so a later call can get a location; callers must handle null.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) || EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            MyApplication.getInstance().bindLocationService();
            return null;
        } else {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Dispatches on the clicked view id. Each case casts the adapter item at position to the
        // type its own adapter holds, so each view id must come from the matching adapter.
        switch (view.getId()) {
            //官方推荐
            case R.id.square_offical_recommenduser_attention_btn:
                // The request is sent at once based on the state read here, and attentionS records
                // it immediately. The stored callback flips isFollow only when the presenter
                // reports success.
                MyAttention.UserBean bean = (MyAttention.UserBean) baseQuickAdapter.getData().get(position);
                if (bean.isFollow()) {
                    attentionS.remove(bean.getId());
                    mOfficialAttentionListener = new OfficialAttentionListener() {
                        @Override
                        public void onOfficelAttentionListener() {
                            MyAttention.UserBean bean = (MyAttention.UserBean) baseQuickAdapter.getData().get(position);
                            bean.setFollow(false);
                            baseQuickAdapter.setData(position, bean);
                        }
                    };
                    mPresenter.cancelAttentionUser(bean.getId());
                } else {
                    mOfficialAttentionListener = new OfficialAttentionListener() {
                        @Override
                        public void onOfficelAttentionListener() {
                            MyAttention.UserBean bean = (MyAttention.UserBean) baseQuickAdapter.getData().get(position);
                            bean.setFollow(true);
                            baseQuickAdapter.setData(position, bean);
                        }
                    };
                    attentionS.put(bean.getId(), 1);
                    mPresenter.attentionUser(bean.getId());
                }
                showAttentionDialog(bean.getId(), bean.isFollow(), baseQuickAdapter, position);
                break;
            //我的关注
            case R.id.view_notice_bar_award:
                NoticeBean noticeBean = (NoticeBean) baseQuickAdapter.getData().get(position);
                // A post whose author id, trimmed, equals the logged-in user's id offers deletion.
                // Any other post, including one with an empty author id, opens the follow, shield
                // and report dialog.
                if (EmptyUtils.isNotEmpty(noticeBean.getUser().getId())) {
                    if (noticeBean.getUser().getId().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()))) {
                        showDelDialog(noticeBean, position);
                    } else {
                        showAttentionDialog(noticeBean.getUserId(), noticeBean.getUser().isFollow(), baseQuickAdapter, position);
                    }
                } else {
                    showAttentionDialog(noticeBean.getUserId(), noticeBean.getUser().isFollow(), baseQuickAdapter, position);
                }
                break;
            case R.id.view_notice_iv_handIc:
                NoticeBean noticeBeanUserDetail = (NoticeBean) baseQuickAdapter.getData().get(position);
                enterUserDetail(noticeBeanUserDetail);
                break;
            //收藏
            case R.id.view_notice_tv_Comment:
                // Collecting requires a login; otherwise the login screen opens.
                if (MyUtils.login(getActivity())) {
                    noticeBean = (NoticeBean) baseQuickAdapter.getData().get(position);
                    updateCollectState(baseQuickAdapter, noticeBean, position);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.view_notice_tv_shareNum:
                // Shares an image rendering of the post through ShareImageDialog.
                noticeBean = (NoticeBean) baseQuickAdapter.getData().get(position);
                shareImage(noticeBean);
                break;
            case R.id.view_notice_tv_reward:
                noticeBean = (NoticeBean) baseQuickAdapter.getData().get(position);
                enterArticle(noticeBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadOfficialRecommendationAttentionInfo(List<MyAttention.UserBean> url) {
        // Ends the refresh spinner started by onRefresh or autoRefresh, then replaces the grid
        // contents.
        mHomeAttentionRefreshXtrl.finishRefresh();
        mAdapter.setNewData(url);
    }

    @Override
    public void loadMyAttentionInfo(List<MyAttention> info) {
        // Null or empty means the user follows nobody. It switches to mode 0, fetches
        // recommendations and disables load-more, since the grid does not page. Otherwise it
        // switches to mode 1, fills the followed-user row and fetches content.
        if (info == null || info.size() < 1) {
            loadType = 0;
            mPresenter.getOfficalCommUserInfo();
            mHomeAttentionOfficalRecommendLl.setVisibility(View.VISIBLE);
            mHomeAttentionContentLl.setVisibility(View.GONE);
            mHomeAttentionRefreshXtrl.setEnableLoadMore(false);
        } else {
            loadType = 1;
            mUserAdapter.setNewData(info);
            mPresenter.getAttentionContent();
            mHomeAttentionContentLl.setVisibility(View.VISIBLE);
            mHomeAttentionOfficalRecommendLl.setVisibility(View.GONE);
            mHomeAttentionRefreshXtrl.setEnableLoadMore(true);
        }
    }

    @Override
    public void loadMyAttentionContentInfo(ListBean<NoticeBean> beanListBean) {
        // Page 1 means this response answers a refresh, so the check runs before nextPage advances
        // the counter.
        boolean refresh = getPageNum() == 1;
        int size = beanListBean.getRecords() == null ? 0 : beanListBean.getRecords().size();
        nextPage();
        if (refresh) {
            mHomeAttentionRefreshXtrl.finishRefresh();
            mNoticeListAdapter.setNewData(beanListBean.getRecords());
        } else {
            mHomeAttentionRefreshXtrl.finishLoadMore();
            if (size > 0) {
                mNoticeListAdapter.addData(beanListBean.getRecords());
            }
        }
        // After nextPage, the counter holds the next page to fetch. Once it passes the server's
        // page count, nothing more is left. Example: with 3 pages, the third response moves the
        // counter to 4, and 4 > 3 ends load-more.
        if (getPageNum() > beanListBean.getPages()) {
            mHomeAttentionRefreshXtrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadCollectionInfo() {
        // Shows a success toast, then runs the pending callback that flips the collected flag and
        // count.
        ToastUtils.show("收藏成功");
        if (mCollectionListener != null) {
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionInfo() {
        // Same row update as loadCollectionInfo, without the toast.
        if (mCollectionListener != null) {
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        // The mode picks which pending callback applies: the grid's in mode 0, the post list's in
        // mode 1. Both result methods run the same callback, because each stored callback already
        // fixes whether it follows or unfollows.
        if (loadType == 0) {
            if (mOfficialAttentionListener != null) {
                mOfficialAttentionListener.onOfficelAttentionListener();
            }
        } else {
            if (mAttentionListener != null) {
                mAttentionListener.changeAttentionBackground();
            }
        }
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        if (loadType == 0) {
            if (mOfficialAttentionListener != null) {
                mOfficialAttentionListener.onOfficelAttentionListener();
            }
        } else {
            if (mAttentionListener != null) {
                mAttentionListener.changeAttentionBackground();
            }
        }
    }

    /**
     * Builds a fresh dialog whose view state depends on MyUtils.login. The attention flag passed
     * in decides both the button label and whether tapping the button unfollows or follows.
     */
    private void showAttentionDialog(String userId, boolean attention, BaseQuickAdapter baseQuickAdapter, int position) {
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity()).setViewState(MyUtils.login(getActivity()));
        attentionDialog.setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
            @Override
            public void onAttention(XTextView xtvAttention) {
                // An empty user id makes the follow action do nothing.
                if (!StringUtils.isEmpty(userId)) {
                    if (attention) {
                        mAttentionListener = new AttentionListener() {
                            @Override
                            public void changeAttentionBackground() {
                                // Only rows of the post list are updated here; in mode 0 the
                                // grid's own callback from onItemChildClick handles its row.
                                if (loadType == 1) {
                                    NoticeBean noticeBean = (NoticeBean) baseQuickAdapter.getData().get(position);
                                    noticeBean.getUser().setFollow(false);
                                    baseQuickAdapter.setData(position, noticeBean);
                                }
                            }
                        };
                        mPresenter.cancelAttentionUser(userId);
                    } else {
                        mAttentionListener = new AttentionListener() {
                            @Override
                            public void changeAttentionBackground() {
                                if (loadType == 1) {
                                    NoticeBean noticeBean = (NoticeBean) baseQuickAdapter.getData().get(position);
                                    noticeBean.getUser().setFollow(true);
                                    baseQuickAdapter.setData(position, noticeBean);
                                }
                            }
                        };
                        mPresenter.attentionUser(userId);
                    }
                }
            }

            @Override
            public void onShield() {
                if (!StringUtils.isEmpty(userId)) {
                    mPresenter.shieldUser(userId);
                }
            }

            @Override
            public void onReport() {
                // Mode 1 means the adapter holds NoticeBean items, whose author is reported; mode
                // 0 means it holds recommended UserBean items.
                if (loadType == 1) {
                    NoticeBean noticeBean = (NoticeBean) baseQuickAdapter.getData().get(position);
                    enterReport(noticeBean.getUserId());
                } else {
                    MyAttention.UserBean bean = (MyAttention.UserBean) baseQuickAdapter.getData().get(position);
                    enterReport(bean.getId());
                }
            }

            @Override
            public void onCancel() {
            }
        });
        if (attention) {
            attentionDialog.setAttentionContent("已关注");
        } else {
            attentionDialog.setAttentionContent("关注");
        }
        attentionDialog.show();
    }


    @Override
    public void enterReport(String userId) {
        // An empty id opens no screen.
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    @Override
    public void enterArticle(NoticeBean noticeBean) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        // NoticeDisplayActivity receives the post id and the author object under these keys; the
        // author must be Serializable for putSerializable.
        bundle.putString("jumpDataNoticeId", noticeBean.getId());
        bundle.putSerializable("jumpDataUserInfo", noticeBean.getUser());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterUserDetail(NoticeBean noticeData) {
        Intent intent = new Intent(getContext(), UserHome1Activity.class);
        // The whole user object travels under this key, so the receiving screen reads it as that
        // object.
        intent.putExtra("jumpDataUserID", noticeData.getUser());
        startActivity(intent);
    }


    @Override
    public void loadDelContent(int position) {
        // Removes the deleted post from the list. The index arrives here after showDelDialog
        // passes it to delUserContent.
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter)) {
            mNoticeListAdapter.remove(position);
        }
    }

    /**
     * Holds the follow-state update for a post-list row, run when a follow result arrives in mode
     * 1.
     */
    public interface AttentionListener {
        void changeAttentionBackground();
    }

    /**
     * Holds the follow-state update for a recommendation-grid row, run when a follow result
     * arrives in mode 0.
     */
    public interface OfficialAttentionListener {
        void onOfficelAttentionListener();
    }

    /**
     * Holds the collect-state update for a post row, run by both collection result methods.
     */
    public interface CollectionListener {
        void changeCollectionBackground();
    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout threePhotoLayout, View view, int listPosition, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // listPosition is the post's row and position is the tapped photo within that post.
        enterPhotoPreview(view, listPosition, position, models);
    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout threePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout threePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    /*查看大图*/
    private void enterPhotoPreview(View view, int listPosition, int position, List<NinePhotoInfoBean> models) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", listPosition);
        // The raw cast requires models to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) models);
        intent.putExtras(bundle);
        // The result of the preview screen is ignored.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so broadcasts stop reaching the destroyed
        // fragment.
        ListenerManager.getInstance().unRegisterListener(this);
        ToastUtils.cancel();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the next content page; the last response already advanced the counter.
        mPresenter.getAttentionContent();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the inherited page counter before reloading.
        pageNumClear();
        if (loadType == 0) {
            // In mode 0 with nothing followed yet, only the grid reloads. After someone is
            // followed from the grid, the mode switches to 1 and the follow list reloads, so
            // followed content can replace the grid.
            if (attentionS.isEmpty()) {
                mPresenter.getOfficalCommUserInfo();
            } else {
                loadType = 1;
                mPresenter.getAllAttentionUserInfo();
            }
        } else {
            mPresenter.getAllAttentionUserInfo();
        }
    }

    @Override
    public void notifyAllActivity(String string) {
        if (EmptyUtils.isNotEmpty(mPresenter)) {
            // Reloads only for these four event strings and ignores others. The presenter check
            // skips events that arrive before a presenter exists.
            if (string.equals("updata") || string.equals("login") || string.equals("square") || string.equals("exit")) {
                pageNumClear();
                mPresenter.getAllAttentionUserInfo();
            }
        }
    }

    public void clickOnRefresh() {
        // Scrolls to the top, then triggers onRefresh through autoRefresh.
        if (EmptyUtils.isNotEmpty(mHomeAttentionXsv)) {
            mHomeAttentionXsv.fullScroll(View.FOCUS_UP);
        }
        if (EmptyUtils.isNotEmpty(mHomeAttentionRefreshXtrl)) {
            mHomeAttentionRefreshXtrl.autoRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a post row outside its child views opens the post detail.
        NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
        enterArticle(noticeBean);
    }

    public void onClickRefresh() {
        if (EmptyUtils.isNotEmpty(mHomeAttentionRefreshXtrl)) {
            mHomeAttentionRefreshXtrl.autoRefresh();
        }
    }

    @Override
    public int getPageNum() {
        // Exposes the inherited page counter through the view interface.
        return pageNum;
    }

    private void updateCollectState(BaseQuickAdapter baseQuickAdapter, NoticeBean noticeData, int position) {
        // On success the callback flips the collected flag and moves likeNum by one: a collected
        // post with likeNum 5 becomes uncollected with 4. The row position is fixed at tap time.
        if (noticeData.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);
                    baseQuickAdapter.setData(position, noticeData);
                }
            };
            mPresenter.cancelCollectionArticle(noticeData.getId());
        } else {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    noticeData.setLikeNum(noticeData.getLikeNum() + 1);
                    baseQuickAdapter.setData(position, noticeData);
                }
            };
            mPresenter.collectionAirale(noticeData.getId());
        }
    }


    /**
     * 弹出分享对话框
     */
    private void showShareDialog(NoticeBean noticeBean) {
        ShareDialog.Builder builder = new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int requestCode) {
                        Logger.e("分享的url:https://share.example/share/getShare？id=" + noticeBean.getId());
                        // Renders the post into an off-screen view and shares that view.
                        if (noticeBean != null) {
                            View wxView = getShareView(noticeBean);
                            WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", wxView);
                        }
                    }

                    @Override
                    public void onQQShare(int requestCode) {
                        // The shared link carries the post id, and the post's content and address
                        // go along as text.
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                        QQShareUtils.shareToQQ("https://share.example/share/getShare?id=" + noticeBean.getId(), noticeBean.getContent(), noticeBean.getAddress(), mTencent, getActivity(), new IUiListener() {
                            @Override
                            public void onComplete(Object o) {
                            }

                            @Override
                            public void onError(UiError uiError) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                });
        builder.show();
    }

    /**
     * 弹出分享对话框
     */
    private void shareImage(NoticeBean noticeBean) {
        ShareImageDialog.Builder builder = new ShareImageDialog.Builder(getActivity())
                .setData(noticeBean)
                .setViewData()
                .setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(Dialog dialog, View view) {
                        WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", view);
                    }

                    @Override
                    public void onQQShare(Dialog dialog, View view) {
                        shareQQImage(view);
                    }
                });
        builder.show();
    }

    private void shareQQImage(View view) {
        // Renders the dialog's view into a bitmap first, because the QQ photo share takes an
        // image.
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        QQShareUtils.sendSharePhoto(getActivity(), mTencent, bitmap, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showDelDialog(NoticeBean noticeBean, int position) {
        new DelContentDialog.Builder(getActivity())
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onDelListener(Dialog dialog) {
                        // Passes the row index along so loadDelContent can remove that same row
                        // after deletion.
                        mPresenter.delUserContent(noticeBean.getUserId(), noticeBean.getId(), position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {
                    }

                    @Override
                    public void onEditListenter(Dialog dialog) {
                    }
                })
                .show();
    }

    /**
     * 获取分享view
     */
    private View getShareView(NoticeBean noticeBean) {
        DisplayMetrics dm = new DisplayMetrics();
        // The screen size fixes the share view's width exactly and caps its height.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Inflated with no parent, so it is never on screen and must be measured and laid out by
        // hand before it can be drawn.
        View shareView = getLayoutInflater().inflate(R.layout.view_share_airicle_content, null);
        HandImageView mIvHand = shareView.findViewById(R.id.view_notice_iv_handIc);
        XTextView mTvName = shareView.findViewById(R.id.view_notice_tv_name);
        XTextView mTvDate = shareView.findViewById(R.id.view_notice_tv_date);
        XTextView mTvRange = shareView.findViewById(R.id.view_notice_tv_range);
        //标签
        XTextView mTvSort = shareView.findViewById(R.id.view_notice_sort_xtv);
        NoticeTextView mTvNotice = shareView.findViewById(R.id.view_notice_tv_notice);
        ThreePhotoLayout mNinePhotoView = shareView.findViewById(R.id.view_notice_ninePhotoView);

        if (noticeBean != null) {
            if (noticeBean.getUser() != null) {
                // Missing fields fall back to empty text, and the date falls back to a fixed
                // string.
                mTvName.setText(StringUtils.isEmpty(noticeBean.getUser().getNickName()) ? "" : noticeBean.getUser().getNickName());
                mIvHand.loadGlideImage(noticeBean.getUser().getAvatarUrl());
            }
            mTvDate.setText(StringUtils.isEmpty(noticeBean.getAddTime()) ? "1970年01月01日" : noticeBean.getAddTime());
            mTvRange.setText(EmptyUtils.isEmpty(noticeBean.getOffsetDistance()) ? "" : DataUtils.getDistanceString(noticeBean.getOffsetDistance()));
            mTvSort.setText(StringUtils.isEmpty(noticeBean.getKind()) ? "" : noticeBean.getKind());
            mTvNotice.setText(StringUtils.isEmpty(noticeBean.getContent()) ? "" : noticeBean.getContent());
            // Pictures are set only when the list is present and non-empty.
            if (noticeBean.getPics() != null && noticeBean.getPics().size() > 0) {
                mNinePhotoView.setData2String(noticeBean.getPics(), true);
            }
        }
        layoutView(shareView, width, height);
        return shareView;
    }

    private void layoutView(View v, int width, int height) {
        // The first layout gives provisional bounds. Measuring then fixes the width exactly and
        // lets the height grow up to the limit, and the final layout applies the measured size.
        // Example: on a 1080x2340 screen a post measuring 900 tall ends at 1080x900.
        v.layout(0, 0, width, height);
        v.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
