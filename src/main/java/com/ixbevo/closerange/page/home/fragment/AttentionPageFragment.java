/*
 * Shows the home feed's followed-users tab, switching between two modes: a feed of posts from
 * users the viewer follows, or a grid of officially recommended users when the viewer follows
 * nobody. Loading starts with the presenter's list of followed users, and loadMyAttentionInfo
 * picks the mode, records it in loadType and fetches either the post pages or the recommendations.
 * Follow, unfollow and collect actions are asynchronous: before calling the presenter, each click
 * stores a one-shot listener in a field, and the matching presenter success callback runs that
 * stored listener to update the tapped row. Refresh and load-more come from the smart refresh
 * layout, and cross-page broadcasts from ListenerManager trigger a full reload.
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
 * Acts as the presenter's view and also as the click, photo, refresh and broadcast listener, so
 * every callback that changes the UI is routed through this one object.
 */
public class AttentionPageFragment extends MvpLazyFragment<IAttentionView, IAttentionPresenter> implements IAttentionView,
        BaseQuickAdapter.OnItemChildClickListener, NoticeListTestAdapter.OnItemClickNinePhotoListener, OnRefreshListener, OnRefreshLoadMoreListener, IListener,
        BaseQuickAdapter.OnItemClickListener {

    public static AttentionPageFragment newInstance() {
        return new AttentionPageFragment();
    }

    @BindView(R.id.home_attention_offical_recommend_ll)
    LinearLayout mHomeAttentionOfficalRecommendLl;
    @BindView(R.id.home_attention_officel_recommend_xrv)
    XRecyclerView mHomeAttentionOfficelRecommendXrv;
    @BindView(R.id.home_attention_content_ll)
    LinearLayout mHomeAttentionContentLl;
    @BindView(R.id.home_attention_)
    XRecyclerView mHomeAttention;
    @BindView(R.id.home_attention_user_xrv)
    XRecyclerView mHomeAttentionUserXrv;
    @BindView(R.id.home_attention_refresh_xtrl)
    XSmartRefreshLayout mHomeAttentionRefreshXtrl;
    @BindView(R.id.home_attention_xsv)
    NestedScrollView mHomeAttentionXsv;

    /**
     * Tencent SDK instance, created again on each QQ share rather than kept from a previous one.
     */
    private Tencent mTencent;

    private NoticeListTestAdapter mNoticeListAdapter;
    private AttentionOfficelRecommendAdapter mAdapter;

    private AttentionUserAdapter mUserAdapter;
    /**
     * Display mode: 0 while the official recommendation grid is shown, 1 while the followed users'
     * post feed is shown; the follow callbacks and the report action branch on it to decide which
     * list and bean type the adapter position refers to.
     */
    private int loadType=0;
    /**
     * Ids of recommended users followed from the grid during this session, removed again on
     * unfollow; onRefresh uses its non-emptiness to leave recommendation mode and reload the
     * followed list.
     */
    private Map<String, Object> attentionS = new HashMap<>();

    /**
     * Pending row update for a follow toggle made in the recommendation grid; only the most
     * recently stored one is kept, and the presenter's follow result runs it.
     */
    private OfficialAttentionListener mOfficialAttentionListener;

    /**
     * Pending row update for a follow toggle made from the dialog on a feed post; it is replaced
     * on every dialog action.
     */
    private AttentionListener mAttentionListener;

    /**
     * Pending row update for a collect toggle, run by loadCollectionInfo or
     * loadCancelCollectionInfo.
     */
    private CollectionListener mCollectionListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initView() {
        // Registers for app-wide broadcasts; onDestroy unregisters, so a destroyed fragment
        // receives no more notifyAllActivity calls.
        ListenerManager.getInstance().registerListtener(this);

        // All three adapters start empty and are filled later by the presenter callbacks.
        mUserAdapter = new AttentionUserAdapter(R.layout.item_home_attentioned_user, new ArrayList<>());
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        mAdapter = new AttentionOfficelRecommendAdapter(R.layout.item_home_attention_user, new ArrayList<>());
        mHomeAttentionUserXrv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHomeAttentionUserXrv.setAdapter(mUserAdapter);
        //明确关注的公众号状态
        mHomeAttentionOfficelRecommendXrv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mHomeAttentionOfficelRecommendXrv.setAdapter(mAdapter);
        //是否有关注人的内容
        mHomeAttention.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mHomeAttention.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        // The empty view is inflated against the list's parent for layout params but not attached,
        // so the adapter alone decides when it shows.
        View view = getLayoutInflater().inflate(R.layout.view_empty,
                (ViewGroup) mHomeAttention.getParent(), false);
        mNoticeListAdapter.setEmptyView(view);
        mHomeAttention.setAdapter(mNoticeListAdapter);

        // The same onItemChildClick handles child clicks from both the recommendation grid and the
        // post list, telling them apart by the clicked view id.
        mAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);

        mHomeAttentionRefreshXtrl.setOnRefreshListener(this);
        mHomeAttentionRefreshXtrl.setOnLoadMoreListener(this);
    }


    @Override
    protected void initData() {
        // Starts the load chain: the followed-users result reaches loadMyAttentionInfo, which then
        // requests either posts or recommendations.
        mPresenter.getAllAttentionUserInfo();
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        // Logged-out users get no automatic refresh; autoRefresh, when it does run, ends up in
        // onRefresh.
        if (LoginSp.getInstance().isLogin(getActivity())) {
            mHomeAttentionRefreshXtrl.autoRefresh();
        }
    }

    @Override
    protected IAttentionPresenter createPresent() {
        return new IAttentionPresenter(this, this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.view_notice_tv_shareNum:
                // Share count click opens the image share dialog built from this post.
                NoticeBean noticeBeanShare = (NoticeBean) adapter.getData().get(position);
                shareImage(noticeBeanShare);
                break;
            case R.id.view_notice_bar_award:
                NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                // When the post's author id (trimmed) equals the logged-in user's id, the menu
                // offers deletion of the post; for any other author, or an empty author id, it
                // shows the follow/shield/report dialog instead.
                if (EmptyUtils.isNotEmpty(noticeBean.getUser().getId())) {
                    if (noticeBean.getUser().getId().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()))) {
                        showDelDialog(noticeBean, position);
                    } else {
                        showAttentionDialog(noticeBean.getUserId(), noticeBean.getUser().isFollow(), adapter, position);
                    }
                } else {
                    showAttentionDialog(noticeBean.getUserId(), noticeBean.getUser().isFollow(), adapter, position);
                }
                break;
            case R.id.view_notice_iv_handIc:
                NoticeBean noticeBean1 = (NoticeBean) adapter.getData().get(position);
                enterUserDetail(noticeBean1);
                break;
            case R.id.square_offical_recommenduser_attention_btn:
                // Recommendation grid button: the local set and the pending listener are updated
                // before the request, and the listener flips the row's follow flag only once the
                // presenter reports success.
                MyAttention.UserBean userBean = (MyAttention.UserBean) adapter.getData().get(position);
                if (userBean.isFollow()) {
                    attentionS.remove(userBean.getId());
                    //公共状态变化
                    mOfficialAttentionListener = new OfficialAttentionListener() {
                        @Override
                        public void onOfficelAttentionListener() {
                            // Re-reads the row from the adapter at the captured position when the
                            // response arrives, so a list change in between would make it act on a
                            // different item.
                            MyAttention.UserBean data = (MyAttention.UserBean) adapter.getData().get(position);
                            data.setFollow(false);
                            adapter.setData(position, data);
                        }
                    };
                    mPresenter.cancelAttentionUser(userBean.getId());
                } else {
                    mOfficialAttentionListener = new OfficialAttentionListener() {
                        @Override
                        public void onOfficelAttentionListener() {
                            MyAttention.UserBean data = (MyAttention.UserBean) adapter.getData().get(position);
                            data.setFollow(true);
                            adapter.setData(position, data);
                        }
                    };
                    attentionS.put(userBean.getId(), 1);
                    mPresenter.attentionUser(userBean.getId());
                }
                // The dialog receives the follow state read before the request, since the row is
                // only flipped later by the success callback.
                showAttentionDialog(userBean.getId(), userBean.isFollow(), adapter, position);
                break;
            case R.id.view_notice_tv_Comment:
                // Collecting requires login; otherwise the login screen opens and nothing is
                // toggled.
                if (MyUtils.login(getActivity())) {
                    NoticeBean noticeData = (NoticeBean) adapter.getData().get(position);
                    updateCollectState(adapter, noticeData, position);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.view_notice_tv_reward:
                NoticeBean noticeBeanComment = (NoticeBean) adapter.getData().get(position);
                enterArticle(noticeBeanComment);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadOfficialRecommendationAttentionInfo(List<MyAttention.UserBean> userBeans) {
        // Ends the pull-to-refresh spinner, because in recommendation mode this result is the last
        // step of a refresh.
        mHomeAttentionRefreshXtrl.finishRefresh();
        mAdapter.setNewData(userBeans);
    }

    @Override
    public void loadMyAttentionInfo(List<MyAttention> myAttentions) {
        // At least one followed user selects feed mode: the user strip is filled, the first page
        // of posts is requested and load-more is enabled; an empty or null list selects
        // recommendation mode, where load-more is disabled because recommendations come as a
        // single list.
        if (myAttentions != null && myAttentions.size() >= 1) {
            loadType=1;
            mUserAdapter.setNewData(myAttentions);
            mPresenter.getAttentionContent();
            mHomeAttentionContentLl.setVisibility(View.VISIBLE);
            mHomeAttentionOfficalRecommendLl.setVisibility(View.GONE);
            mHomeAttentionRefreshXtrl.setEnableLoadMore(true);
        }else{
            //没有关注，所以加载的是官方推荐的对象
            loadType=0;
            mPresenter.getOfficalCommUserInfo();
            mHomeAttentionOfficalRecommendLl.setVisibility(View.VISIBLE);
            mHomeAttentionContentLl.setVisibility(View.GONE);
            mHomeAttentionRefreshXtrl.setEnableLoadMore(false);
        }
    }

    @Override
    public void loadMyAttentionContentInfo(ListBean<NoticeBean> noticeBean) {
        // Whether this is a refresh is read before nextPage advances the counter; page 1 replaces
        // the list, later pages append.
        boolean isRefresh = getPageNum() == 1;
        // A null record list counts as zero items, so nothing is appended; on the first page the
        // null list is still passed to setNewData.
        int size = noticeBean.getRecords() == null ? 0 : noticeBean.getRecords().size();
        nextPage();
        if (isRefresh) {
            mHomeAttentionRefreshXtrl.finishRefresh();
            mNoticeListAdapter.setNewData(noticeBean.getRecords());
        } else {
            mHomeAttentionRefreshXtrl.finishLoadMore();
            if (size > 0) {
                mNoticeListAdapter.addData(noticeBean.getRecords());
            }
        }
        // After the advance, a counter past the server's page total stops load-more; for example
        // with 3 pages, loading page 3 moves the counter to 4, and 4 > 3 ends paging, while a
        // total of 0 ends it right after page 1.
        if (getPageNum() > noticeBean.getPages()) {
            mHomeAttentionRefreshXtrl.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void loadCollectionInfo() {
        ToastUtils.show("收藏成功");
        // The stored listener updates the row's collect flag and count; the null check covers a
        // success arriving before any collect click set one.
        if (mCollectionListener != null) {
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionInfo() {
        if (mCollectionListener != null) {
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        // The mode at response time decides which pending listener runs: the grid listener in mode
        // 0, the feed dialog listener in mode 1.
        if(loadType==0){
            if (mOfficialAttentionListener != null) {
                mOfficialAttentionListener.onOfficelAttentionListener();
            }
        }else{
            if (mAttentionListener != null) {
                mAttentionListener.changeAttentionBackground();
            }
        }
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        // Same dispatch as the follow success; each stored listener already knows which way the
        // flag must flip.
        if(loadType==0){
            if (mOfficialAttentionListener != null) {
                mOfficialAttentionListener.onOfficelAttentionListener();
            }
        }else{
            if (mAttentionListener != null) {
                mAttentionListener.changeAttentionBackground();
            }
        }

    }

    /**
     * 获取当前用户的定位信息
     * @return 高德定位数据
     */
    @Override
    public AMapLocation getAMapLocation(){
        // If the location service is not bound yet or has no fix, this asks the application to
        // bind it and returns null, so callers must handle a missing location and try again later.
        if(EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                || EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())){
            MyApplication.getInstance().bindLocationService();
            return  null;
        }
        return MyApplication.getInstance().getLocationService().getaMapLocation();
    }

    private AttentionFunctionDialog.Builder attentionDialog;

    /**
     * Builds the per-user action dialog; its callbacks capture the adapter and position, so they
     * act on whatever row sits at that position when they run.
     */
    private void showAttentionDialog(String userId, boolean isFollow, BaseQuickAdapter adapter, int position) {
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(getActivity()))
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView mAttentionContent) {
                        // A missing user id makes the follow button do nothing.
                        if (!StringUtils.isEmpty(userId)) {
                            if (isFollow) {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        // Only feed rows hold NoticeBean items; in mode 0 this
                                        // listener leaves the list untouched and the grid listener
                                        // does the update instead.
                                        if(loadType==1){
                                            NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                                            noticeBean.getUser().setFollow(false);
                                            adapter.setData(position, noticeBean);
                                        }

                                    }
                                };
                                mPresenter.cancelAttentionUser(userId);
                            } else {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        if(loadType==1) {
                                            NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                                            noticeBean.getUser().setFollow(true);
                                            adapter.setData(position, noticeBean);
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
                        // The row type depends on the mode: feed rows are NoticeBean with a
                        // userId, grid rows are MyAttention.UserBean with an id.
                        if(loadType==1) {
                            NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                            enterReport(noticeBean.getUserId());
                        }else{
                            MyAttention.UserBean data = (MyAttention.UserBean) adapter.getData().get(position);
                            enterReport(data.getId());
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

        // The button label reflects the follow state passed in, not the row's current state.
        if (isFollow) {
            attentionDialog.setAttentionContent("已关注");
        } else {
            attentionDialog.setAttentionContent("关注");
        }
        attentionDialog.show();
    }

    private void showShareDialog(NoticeBean noticeBean){
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int index) {
                        // Builds the moment share from a locally inflated and laid out view of the
                        // post, rather than from a link.
                        Logger.e("分享的url:"+ "https://share.app.example/share/getShare？id="+noticeBean.getId());
                        if(noticeBean != null){
                            View view = getShareView(noticeBean);
                            String WxShareAppId = "YOUR_WX_APP_ID";
                            WxShareUtils.shareToMoment(getActivity(), WxShareAppId, view);
                        }
                    }

                    @Override
                    public void onQQShare(int index) {
                        // QQ sharing sends a link built from the post id, with its content and
                        // address as the text fields; the result callbacks do nothing.
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getActivity());
                        QQShareUtils.shareToQQ("https://share.app.example/share/getShare?id="+ noticeBean.getId(), noticeBean.getContent(),noticeBean.getAddress(),mTencent,getActivity(), new IUiListener() {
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
                }).show();
    }

    private void shareImage(NoticeBean noticeBean){
        // The dialog renders the post itself; both share buttons receive its rendered view.
        new ShareImageDialog.Builder(getActivity())
                .setData(noticeBean)
                .setViewData()
                .setOnShareListener(new ShareImageDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(Dialog dialog, View view) {
                        String WxShareAppId = "YOUR_WX_APP_ID";
                        WxShareUtils.shareToMoment(getActivity(), WxShareAppId, view);
                    }

                    @Override
                    public void onQQShare(Dialog dialog, View view) {
                        shareQQImage(view);
                    }
                }).show();
    }

    private void shareQQImage(View view){
        // The dialog's view is drawn into a bitmap and sent to QQ as a photo.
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

    private void showDelDialog(NoticeBean data, int position) {
        new DelContentDialog.Builder(getActivity())
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onDelListener(Dialog dialog) {
                        // The position travels through the presenter and comes back in
                        // loadDelContent, which removes that row once the deletion succeeds.
                        mPresenter.delUserContent(data.getUserId(),data.getId(),position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {

                    }
                    @Override
                    public void onEditListenter(Dialog dialog) {

                    }
                }).show();
    }

    /**
     * 去举报页面
     */
    @Override
    public void enterReport(String userId) {
        // An empty user id opens nothing.
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);

        }
    }

    @Override
    public void enterArticle(NoticeBean data) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        // The post id and its author object are sent as extras under the keys the detail screen
        // reads.
        bundle.putString("jumpDataNoticeId", data.getId()); //留言id
        bundle.putSerializable("jumpDataUserInfo", data.getUser()); //留言者信息
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterUserDetail(NoticeBean item) {
        Intent intent = new Intent(getContext(), UserHome1Activity.class);
        intent.putExtra("jumpDataUserID", item.getUser());
        startActivity(intent);
    }

    @Override
    public void loadDelContent(int position) {
        // Removes by the position captured when the delete dialog was opened.
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter))
            mNoticeListAdapter.remove(position);
    }


    /**
     * 跳转到照片预览页面
     *
     * @param view         view
     * @param itemPosition 在列表中的父位置
     * @param position     位置
     * @param models       list集合
     */
    private void enterPhotoPreview(View view, int itemPosition, int position, List<NinePhotoInfoBean> models) {
        // Both indexes are passed on: the tapped photo within the post and the post within the
        // list, plus the photo list.
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", itemPosition);    //整个list的position
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) models);
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int requestCode, @Nullable Intent data) {
            }
        });
    }
    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView.
        ListenerManager.getInstance().unRegisterListener(this);
        ToastUtils.cancel();
    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout layout, View view, int position, int photoPosition, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // The adapter's position is the list row and photoPosition is the photo within it; the
        // preview receives them in its own argument order.
        enterPhotoPreview(view, position, photoPosition, models);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more only applies to the post feed; it is enabled only in mode 1.
        mPresenter.getAttentionContent();
    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout layout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout layout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The inherited page counter is reset first so the next post result is handled as page 1.
        pageNumClear();
        if(loadType==0){
            //当前的页面是官方推荐，判断是否改变状态
            if(attentionS.isEmpty()){
                mPresenter.getOfficalCommUserInfo();
            }else{
                loadType=1;
                mPresenter.getAllAttentionUserInfo();
            }
        }else{
            mPresenter.getAllAttentionUserInfo();
        }
    }

    @Override
    public void notifyAllActivity(String data) {
        // A broadcast can arrive before the presenter exists; it is ignored then.
        if(EmptyUtils.isNotEmpty(mPresenter)){
            // Only these four broadcast strings reset paging and reload everything; other strings
            // are ignored.
            if (data.equals("updata") || data.equals("login") || data.equals("square") || data.equals("exit") ) {
                pageNumClear();
                mPresenter.getAllAttentionUserInfo();
            }
        }
    }
    /**
     * Scrolls the nested scroll view to the top and then refreshes; the null checks cover calls
     * made before the views are bound.
     */
    public void clickOnRefresh(){
        if (EmptyUtils.isNotEmpty(mHomeAttentionXsv)) {
            mHomeAttentionXsv.fullScroll(NestedScrollView.FOCUS_UP);
        }
        if (EmptyUtils.isNotEmpty(mHomeAttentionRefreshXtrl)) {
            mHomeAttentionRefreshXtrl.autoRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping a post row anywhere outside the handled children opens the post detail.
        NoticeBean item = (NoticeBean) adapter.getData().get(position);
        enterArticle(item);
    }

    public void onClickRefresh () {
        if (EmptyUtils.isNotEmpty(mHomeAttentionRefreshXtrl)) {
            mHomeAttentionRefreshXtrl.autoRefresh();
        }
    }

    @Override
    public int getPageNum() {
        // Exposes the inherited page counter so the presenter can request the matching page.
        return this.pageNum;
    }

    /**
     * 收藏/取消收藏
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        // The collect flag and the like count move together: a collected post with 5 likes shows 4
        // after cancelling, and an uncollected one with 5 shows 6 after collecting, applied only
        // when the presenter reports success.
        if (noticeData.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    // The listener captures this bean instance and position, so it updates the
                    // same object even if the adapter list changes.
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);//取消收藏点赞数减一
                    adapter.setData(position, noticeData);
                }
            };
            mPresenter.cancelCollectionArticle(noticeData.getId());
        } else {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    noticeData.setLikeNum(noticeData.getLikeNum() + 1);//收藏点赞数加一
                    adapter.setData(position, noticeData);
                }
            };
            mPresenter.collectionAirale(noticeData.getId());
        }
    }

    public interface OfficialAttentionListener {
        void onOfficelAttentionListener();
    }

    public interface AttentionListener {
        void changeAttentionBackground();
    }


    public interface CollectionListener {
        void changeCollectionBackground();
    }

    /**
     * 获取分享的文章布局
     *
     * @param item bean
     * @return view的布局视图
     */
    private View getShareView( NoticeBean item ) {
        // The full screen size is used as the width and the upper bound on height for the detached
        // share view.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Inflated with no parent, so it is never attached to the window and gets no size until
        // layoutView measures and lays it out.
        View view = getLayoutInflater().inflate(R.layout.view_share_airicle_content, null);
        HandImageView ic = view.findViewById(R.id.view_notice_iv_handIc);
        XTextView name = view.findViewById(R.id.view_notice_tv_name);
        XTextView date = view.findViewById(R.id.view_notice_tv_date);
        XTextView range = view.findViewById(R.id.view_notice_tv_range);
        XTextView kind = view.findViewById(R.id.view_notice_sort_xtv);
        NoticeTextView content = view.findViewById(R.id.view_notice_tv_notice);
        ThreePhotoLayout mNinePhotoView = view.findViewById(R.id.view_notice_ninePhotoView);
        if (item != null) {
            if (item.getUser() != null) {
                // Every empty field falls back to an empty string, except the date, which falls
                // back to a fixed default string.
                name.setText(StringUtils.isEmpty(item.getUser().getNickName())?"":item.getUser().getNickName());
                ic.loadGlideImage(item.getUser().getAvatarUrl());
            }
            date.setText(StringUtils.isEmpty(item.getAddTime())?"1970年01月01日":item.getAddTime());
            range.setText(EmptyUtils.isEmpty(item.getOffsetDistance())?"":DataUtils.getDistanceString(item.getOffsetDistance()));
            kind.setText(StringUtils.isEmpty(item.getKind())?"":item.getKind());
            content.setText(StringUtils.isEmpty(item.getContent())?"":item.getContent());
            // Photos are set only when the post has at least one; otherwise the photo layout keeps
            // its inflated default.
            if(item.getPics()!=null&&item.getPics().size()>0){
                mNinePhotoView.setData2String(item.getPics(),true);
            }
        }
        layoutView(view, width, height);
        return view;
    }

    /**
     * 调用相应的方法计算控件的大小
     *
     * @param child  控件
     * @param width  设置的宽度
     * @param height 设置的高度
     */
    private void layoutView( View child, int width, int height ) {
        // The first layout gives the view bounds; the measure uses an exact width and an at-most
        // height, so with a 1080 by 2340 screen the width is fixed at 1080 and the height is
        // whatever the content needs up to 2340; the second layout then applies the measured size
        // so the view can be drawn to a bitmap.
        child.layout(0, 0, width, height);
// 整个View的大小 参数是左上角 和右下角的坐标
        child.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
    }

}
