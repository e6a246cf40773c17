/*
 * Shows a paged, pull-to-refresh list of posts that a SquarePresenter loads, with the current
 * location name above it. initView builds the adapter and wires its item, child-view and
 * nine-photo listeners to this fragment. initData sets up the activity's exit shared-element
 * mapping and the location label, and initRefresh starts the first load. The presenter hands each
 * page back through loadContentList, which uses the shared page counter to decide between
 * replacing and appending. Taps open post detail, reward, share, user home, image preview,
 * location management or search screens, and PhotoPreviewAnimationEvent updates the two indices
 * the shared-element callback reads.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.event.PhotoPreviewAnimationEvent;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.activity.SearchActivity;
import com.ixbevo.closerange.page.home.iview.ISquareView;
import com.ixbevo.closerange.page.home.presenter.SquarePresenter;
import com.ixbevo.closerange.page.me.activity.LocationManageActivity;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.Reward1ctivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.page.square.adapter.NoticeListAdapter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareFragment extends MvpLazyFragment<ISquareView, SquarePresenter> implements ISquareView, NoticeListAdapter.OnItemClickNinePhotoListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnTitleBarListener {

    /**
     * Intent extra keys under which enterReward passes the post author's avatar, nickname and sign
     * to the reward screen.
     */
    public static final String ICON = "targetIconUrl";
    public static final String NAME = "targetName";
    public static final String SIGN = "targetSign";

    @BindView(R.id.home_square_titleBar)
    TitleBar mHomeSquareTitleBar;
    @BindView(R.id.home_square_rv_notice)
    XRecyclerView mHomeSquareRvNotice;
    @BindView(R.id.home_square_reView_notice)
    XSmartRefreshLayout mHomeSquareReViewNotice;
    @BindView(R.id.square_location_tv)
    XTextView mSquareLocationTv;
    private NoticeListAdapter mNoticeListAdapter;
    /**
     * Replaced with a new instance on every QQ share.
     */
    private Tencent mTencent;

    @Override
    protected SquarePresenter createPresent() {
        return new SquarePresenter(this, this);
    }


    public static SquareFragment newInstance() {
        return new SquareFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_square;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.home_square_titleBar;
    }

    @Override
    protected void initView() {
        // 标题栏点击监听
        mHomeSquareTitleBar.setOnTitleBarListener(this);
        // The adapter starts with an empty list, and posts arrive later through setNewData or
        // addData in loadContentList.
        mNoticeListAdapter = new NoticeListAdapter(R.layout.item_square_notice, new ArrayList<>(), true);
        mHomeSquareRvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeSquareRvNotice.addItemDecoration(new RVSpaceDecoration(getContext()));
        mNoticeListAdapter.setOnItemClickNinePhotoListener(this);
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);

        // The empty view is inflated against the list's parent for layout params but not attached
        // there; the adapter shows it while its data is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mHomeSquareRvNotice.getParent(), false);
        mNoticeListAdapter.setEmptyView(emptyView);
        mHomeSquareRvNotice.setAdapter(mNoticeListAdapter);


    }

    @Override
    protected void initData() {
        // setExitSharedElementCallback exists only from API 21, so older devices get no
        // shared-element mapping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().setExitSharedElementCallback(new SharedElementCallback() {
                @Override
                public void onMapSharedElements(List<String> names,
                                                Map<String, View> sharedElements) {
                    // fragment中处理跳转前被点击的imageView，以及回来时，取得调用回来的数据位置进行调整控件
                    if (mNoticeListAdapter.getSharedMap().get(mimageListIndex).get(mimageIndex) != null) {
                        // The default mapping is replaced by the single image view stored under
                        // the transition name mimageIndex for post mimageListIndex, which are the
                        // indices from the latest PhotoPreviewAnimationEvent.
                        names.clear();
                        sharedElements.clear();
                        names.add(mimageIndex);
                        sharedElements.put(mimageIndex, mNoticeListAdapter.getSharedMap().get(mimageListIndex).get(mimageIndex));
                    }
                }
            });
        }
        // getAMapLocation returns null when either the location service or its last location is
        // missing, and the label is then left unchanged.
        if (EmptyUtils.isNotEmpty(getAMapLocation())) {
            mSquareLocationTv.setText(getAMapLocation().getAoiName());
        }
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        // 刷新布局
        mHomeSquareReViewNotice.autoRefresh();
        // autoRefresh only starts the refresh; this listener resets the page counter and asks the
        // presenter for the list.
        mHomeSquareReViewNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The counter is reset before the request because loadContentList treats a
                // response as a refresh only when getPageNum() is 1.
                pageNumClear();
                mPresenter.loadContentList();
            }
        });
        mHomeSquareReViewNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves the counter alone, so the presenter requests the page that
                // nextPage advanced to after the previous response.
                mPresenter.loadContentList();
            }
        });
    }

    /**
     * Transition name of the last previewed image, used as the key into the adapter's shared-view
     * map.
     */
    private String mimageIndex = "";
    /**
     * Position of that image's post in the list, the outer key of the shared-view map.
     */
    private int mimageListIndex = 0;

    /**
     * Delivered on the main thread, the same thread that runs onMapSharedElements, which reads
     * these two fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(PhotoPreviewAnimationEvent event) {
        mimageIndex = event.getNinePosition();
        mimageListIndex = event.getListPosition();
    }

    /**
     * 帖子item点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's data list directly, and the tapped post opens its
        // detail screen.
        NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
        enterNoticeDisplay(noticeBean);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
        switch (view.getId()) {
            // 打赏
            case R.id.view_notice_tv_reward:
                enterReward(noticeBean);
                break;
            // 评论
            case R.id.view_notice_tv_Comment:
                enterComment(noticeBean);
                break;
            // 分享
            case R.id.view_notice_tv_shareNum:
                showShareDialog(noticeBean);
                break;
            case R.id.view_notice_iv_handIc:
                // An anonymity type of 1 hides the author, so the tap shows a toast and stops
                // before enterUserHome.
                if (noticeBean.getAnonymousType() == 1) {
                    toast(getString(R.string.toast_incognitoNoShow));
                    break;
                }
                //跳转到用户主页
                enterUserHome(noticeBean);
                break;

            default:
                break;
        }
    }

    /**
     * 进入打赏页面
     */
    private void enterReward(NoticeBean noticeBean) {
        // The post must carry a user, since its avatar, nickname and sign are read without a null
        // check.
        Intent intent = new Intent(getActivity(), Reward1ctivity.class);
        intent.putExtra(ICON, noticeBean.getUser().getAvatarUrl());
        intent.putExtra(NAME, noticeBean.getUser().getNickName());
        intent.putExtra(SIGN, noticeBean.getUser().getSign());
        startActivity(intent);
    }

    /**
     * 调起底部分享对话框
     */
    private void showShareDialog(NoticeBean noticeBean) {
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int wxPlatform) {
                        // 分享
                        if (noticeBean != null) {
                            // The WeChat branch runs only for a non-null post; the link appends
                            // the post id, and the post's address and content go along with it.
                            WxShareUtils.shareWeb(getActivity(), "YOUR_WX_APP_ID",
                                    "https://app.example/share/getShare?id=" + noticeBean.getId()
                                    , noticeBean.getAddress(), noticeBean.getContent(), null);
                        }
                    }

                    @Override
                    public void onQQShare(int qqPlatform) {
                        // A fresh Tencent instance is created for each QQ share, and the share's
                        // completion, error and cancel callbacks take no action.
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                        QQShareUtils.shareToQQ("https://app.example/share/getShare?id=" + noticeBean.getId(),
                                noticeBean.getContent(), noticeBean.getAddress(), mTencent, getActivity(), new IUiListener() {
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
                })
                .show();
    }

    @Override
    public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View itemView, int listPosition, int ninePosition, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // 跳转预览图片
        enterPhotoPreview(itemView, listPosition, ninePosition, models);

    }

    public static final int imageWidthPixels = 1024;
    public static final int imageHeightPixels = 768;

    /**
     * 进入预览
     */
    private void enterPhotoPreview(View itemView, int listPosition, int ninePosition, List<NinePhotoInfoBean> models) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        //传递图片点击位置
        bundle.putInt("jumpDataPosition", ninePosition);
        //传递list位置
        bundle.putInt("jumpDataListPosition", listPosition);
        //传递图片
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList) models);
        intent.putExtras(bundle);
        // The result is not read here; the indices for the return transition arrive through
        // PhotoPreviewAnimationEvent instead.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
            }
        });

    }

    @Override
    public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View itemView, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View itemView, int listPosition, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }
    // =================================================点击事件==================================================

    @OnClick({R.id.square_location_tv})
    public void onTouchListener(View view) {
        // Only the location label is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.square_location_tv:
                // 点击地址切换
                enterLocationManager();
                break;
        }
    }

    /**
     * 进入到帖子详情
     */
    @Override
    public void enterNoticeDisplay(NoticeBean noticeBean) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen receives only the post id under this key.
        bundle.putString("jumpDataNoticeId", noticeBean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void enterUserHome(NoticeBean noticeBean) {
        Intent intent = new Intent(getContext(), UserHomeCenterActivity.class);
        Bundle bundle = new Bundle();
        // The author's id is read from the post's user, so a post without a user would fail here.
        bundle.putString("jumpDataUserID", noticeBean.getUser().getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterComment(NoticeBean noticeBean) {
        // 进入帖子详情页
        enterNoticeDisplay(noticeBean);

    }

    @Override
    public void enterSearch() {
        //进入搜索室
        startActivity(SearchActivity.class);
    }

    @Override
    public QueryEverLocationBean getData() {
        return null;
    }

    @Override
    public double getLat() {
        return 0;
    }

    @Override
    public double getLon() {
        return 0;
    }

    @Override
    public void loadContentList(ListBean<NoticeBean> noticeListBeans) {
        // Read before nextPage advances the counter, otherwise a first page would no longer
        // compare equal to 1. For example, page 1 replaces the list and moves the counter to 2,
        // and the next response sees 2 and appends.
        final boolean isRefresh = getPageNum() == 1;
        // A null record list counts as zero items, so the no-more-data check below still works.
        int msgSize = noticeListBeans.getRecords() == null ? 0 : noticeListBeans.getRecords().size();
        nextPage();
        if (isRefresh) {
            // 完成刷新
            mHomeSquareReViewNotice.finishRefresh();
            mNoticeListAdapter.setNewData(noticeListBeans.getRecords());
        } else {
            // 完成加载
            mHomeSquareReViewNotice.finishLoadMore();
            // An empty later page adds nothing and only ends the load-more state.
            if (msgSize > 0) {
                mNoticeListAdapter.addData(noticeListBeans.getRecords());
            }
        }
        // 当没有更多数据时，把footer置为没有更多数据状态
        if (msgSize < 20) {
            mHomeSquareReViewNotice.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 获取页码
     */
    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public AMapLocation getAMapLocation() {
        // The service and its location are checked one at a time so the chained getter is called
        // only when both exist.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())) {
            return null;
        } else if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return null;
        } else {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
    }

    @Override
    public String getPoiName() {
        return null;
    }

    @Override
    public void loadCollectionInfo(BaseBean baseBean) {

    }

    @Override
    public void loadCancelCollectionArticleInfo() {

    }

    @Override
    public void loadDelContent(int position) {

    }

    @Override
    public void loadAttentionUserSuccessInfo() {

    }

    @Override
    public void loadCancelAttentionUserInfo() {

    }

    @Override
    public void loadHotSort(List<SortBean> list) {

    }

    /**
     * 切换跟换地址
     */
    private void enterLocationManager() {
        startActivityForResult(LocationManageActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                // Nothing changes when the location screen returns no intent or an empty poi;
                // otherwise the label shows the chosen name.
                if (data == null) {
                    return;
                }
                String poi = data.getExtras().getString("poi");
                if (StringUtils.isEmpty(poi)) {
                    return;
                }
                // 修改地址
                mSquareLocationTv.setText(data.getExtras().getString("poi"));
            }
        });
    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * 搜索
     */
    @Override
    public void onRightClick(View view) {
        // 搜索点击
        enterSearch();
    }


    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        return null;
    }
}
