/*
 * Runs the home square screen: a two-column grid of hot categories above a paged, pull-to-refresh
 * list of notices, with SquarePresenter doing the loading and calling back into the ISquareView
 * methods implemented here (loadHotSort, loadContentList, loadDelContent and the like and follow
 * callbacks). Location shown or chosen on this screen (AOI name, lat/lon, the saved location bean)
 * is kept in fields and exposed through the ISquareView getters. Like and follow taps work in two
 * steps: a one-shot listener is stored in a field and then the presenter request is sent, and the
 * presenter's success callback runs that listener to update the tapped list row. Paging is driven
 * by the inherited page counter: a refresh clears it, and each list response advances it before
 * deciding whether more pages exist. Item taps branch to detail, profile, preview, share, delete,
 * follow, report and login screens.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.bean.SortBean;
import com.ixbevo.closerange.event.PhotoPreviewAnimationEvent;
import com.ixbevo.closerange.helper.manger.ObserveLocationInfo;
import com.ixbevo.closerange.helper.manger.ObserveLocationInfoManager;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.activity.SearchActivity;
import com.ixbevo.closerange.page.home.iview.ISquareView;
import com.ixbevo.closerange.page.home.presenter.SquarePresenter;
import com.ixbevo.closerange.page.me.activity.LocationManageActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.MoreSortActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.activity.Reward1ctivity;
import com.ixbevo.closerange.page.square.activity.SortDetailActivity;
import com.ixbevo.closerange.page.square.activity.UserHome1Activity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.page.square.adapter.HotSortAdapter;
import com.ixbevo.closerange.page.square.adapter.NoticeListTestAdapter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.BitmapUtils;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.DelContentDialog;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.dialog.ShareImageDialog;
import com.ixbevo.closerange.widget.easy.XNestedScrollView;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.textview.NoticeTextView;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers itself as the listener for the notice adapter's photo, item and child clicks, the
 * title bar, the more-categories button and location observer updates, so all of those callbacks
 * arrive at methods of this class.
 */
public class SquareTestFragment extends MvpLazyFragment<ISquareView, SquarePresenter> implements ISquareView,
        NoticeListTestAdapter.OnItemClickNinePhotoListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener, OnTitleBarListener, View.OnClickListener, ObserveLocationInfo {

    /**
     * Intent extra keys that enterReward uses to pass the poster's avatar URL, nickname and
     * signature to the reward screen.
     */
    public static final String ICON = "targetIconUrl";
    public static final String NAME = "targetName";
    public static final String SIGN = "targetSign";

    /**
     * Views bound by ButterKnife from fragment_home_square; they are only usable once the view has
     * been created, which initView, initData and initRefresh depend on.
     */
    @BindView(R.id.home_square_rv_notice)
    XRecyclerView mHomeSquareRvNotice;
    @BindView(R.id.home_square_reView_notice)
    XSmartRefreshLayout mHomeSquareReViewNotice;
    @BindView(R.id.home_square_moresort_xtv)
    XTextView mHomeSquareMoreSortXtv;
    @BindView(R.id.square_location_tv)
    XTextView mSquareLocationTv;
    @BindView(R.id.home_square_titleBar)
    TitleBar mHomeSquareTitleBar;
    @BindView(R.id.home_square_hotsort_xrv)
    XRecyclerView mHomeSquareHotSortXrv;
    @BindView(R.id.sqare_home_xsv)
    XNestedScrollView mSqareHomeXsv;
    private NoticeListTestAdapter mNoticeListAdapter;
    private HotSortAdapter mHotSortAdapter;
    /**
     * Coordinates from the location manager result; they stay 0.0 until enterLocationManager
     * receives a result carrying a non-empty "data" extra.
     */
    private double lat;
    private double lon;
    private String poiName;
    /**
     * Saved location last chosen, written both by the location manager result and by
     * observerUpData; whichever arrives later overwrites the other.
     */
    private QueryEverLocationBean mdata;

    /**
     * Callback that the follow and unfollow success handlers run to flip the follow flag on the
     * list row that started the request.
     */
    public interface AttentionListener {
        void changeAttentionBackground();
    }

    /**
     * Reassigned on each follow tap in showAttentionDialog, so it refers to the row tapped most
     * recently; null until the first tap, in which case the success handlers do nothing.
     */
    private AttentionListener mAttentionListener;

    /**
     * Builder of the follow/shield/report dialog, rebuilt on every showAttentionDialog call.
     */
    private AttentionFunctionDialog.Builder attentionDialog;

    @Override
    protected SquarePresenter createPresent() {
        return new SquarePresenter(this, this);
    }

    public static SquareTestFragment newInstance() {
        SquareTestFragment fragment = new SquareTestFragment();
        return fragment;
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
        mHomeSquareTitleBar.setOnTitleBarListener(this);
        ObserveLocationInfoManager.getInstance().add(this);//添加监听
        // Both adapters start with empty lists; rows arrive later through setNewData and addData
        // from the presenter callbacks.
        mHotSortAdapter = new HotSortAdapter(R.layout.item_square_sort, new ArrayList<>());
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        // Hot categories are laid out two per row.
        mHomeSquareHotSortXrv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mHomeSquareHotSortXrv.setAdapter(mHotSortAdapter);
        mHomeSquareRvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeSquareRvNotice.addItemDecoration(new RVSpaceDecoration(getContext()));
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);//图片点击监听
        mNoticeListAdapter.setOnItemChildClickListener(this);//列表item中控件点击监听
        mNoticeListAdapter.setOnItemClickListener(this);
        // A category tap opens its detail screen only when the category has a non-empty id; the
        // name is added as "kindname" only when present, while the id always goes as "kind".
        mHotSortAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SortBean sortBean = (SortBean) adapter.getData().get(position);
                if (!StringUtils.isEmpty(sortBean.getId())) {
                    Intent intent = new Intent(getActivity(), SortDetailActivity.class);
                    if (!StringUtils.isEmpty(sortBean.getName())) {
                        intent.putExtra("kindname", sortBean.getName());
                    }
                    intent.putExtra("kind", sortBean.getId());
                    startActivity(intent);
                }
            }
        });
        // The "立即登录" empty view is installed only for users who are not logged in, so an empty
        // list then offers a login link; logged-in users get no empty view from this method.
        if (!MyUtils.login(getActivity())) {
            View emptyView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mHomeSquareRvNotice.getParent(), false);
            TextView tvEmptyView = (TextView) emptyView.findViewById(R.id.view_empty_tv);
            tvEmptyView.setTextColor(getResources().getColor(R.color.bg_home_title));
            tvEmptyView.setText("立即登录");
            tvEmptyView.setOnClickListener(v -> startActivity(LoginActivity.class));
            mNoticeListAdapter.setEmptyView(emptyView); //设置空布局
        }
        // The adapter is attached after the empty view has been set on it.
        mHomeSquareRvNotice.setAdapter(mNoticeListAdapter);
        mHomeSquareMoreSortXtv.setOnClickListener(this);
    }

    /**
     * Scrolls the page back to the top and starts a pull-to-refresh; the null checks let it be
     * called before the views are bound without throwing.
     */
    public void clickOnRefresh() {
        if (EmptyUtils.isNotEmpty(mSqareHomeXsv)) {
            mSqareHomeXsv.fullScroll(View.FOCUS_UP);
        }
        if (EmptyUtils.isNotEmpty(mHomeSquareReViewNotice)) {
            mHomeSquareReViewNotice.autoRefresh();
        }
    }

    /**
     * Shows the current AOI name only if a location is already cached; otherwise getAMapLocation
     * binds the location service and returns null, leaving the label unchanged. The hot categories
     * are requested regardless.
     */
    @Override
    protected void initData() {
        // Poi定位 位置更新
        if (EmptyUtils.isNotEmpty(getAMapLocation())) {

            mSquareLocationTv.setText(getAMapLocation().getAoiName());
        }
        mPresenter.loadHotSord();
    }

    /**
     * A refresh clears the page counter before loading, so the response is treated as page one;
     * load-more calls the same presenter method with the counter as loadContentList last advanced
     * it.
     */
    @Override
    protected void initRefresh() {
        super.initRefresh();

        mHomeSquareReViewNotice.autoRefresh();
        mHomeSquareReViewNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumClear();
                mPresenter.loadContentList();
            }
        });
        mHomeSquareReViewNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadContentList();
            }
        });
    }

    /**
     * Nine-grid position and list position last reported by the photo preview animation event;
     * they start as an empty string and 0.
     */
    private String mimageIndex = "";
    private int mimageListIndex = 0;

    /**
     * 图片放大缩小监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(PhotoPreviewAnimationEvent event) {
        mimageIndex = event.getNinePosition();//求出点击的位置
        mimageListIndex = event.getListPosition();
    }


    /**
     * 点击进入详情
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeBean dataInfo = (NoticeBean) adapter.getData().get(position);
        enterNoticeDisplay(dataInfo);
    }

    private Tencent mTencent;

    // 控件点击事件处理
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeBean item = (NoticeBean) adapter.getData().get(position);
        switch (view.getId()) {
            // The poster's id is trimmed and compared with the stored user id: a match opens the
            // delete dialog, anything else, including a poster with an empty id, opens the follow
            // dialog; not logged in goes to login.
            case R.id.view_notice_bar_award: //自己发布的内容弹出删除 否则弹出关注操作

                if (MyUtils.isLogin(getActivity())) {
                    NoticeBean noticeBean = (NoticeBean) adapter.getData().get(position);
                    if (EmptyUtils.isNotEmpty(noticeBean.getUser().getId())) {
                        if (noticeBean.getUser().getId().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()))) {
                            showDelDialog(noticeBean, position);
                        } else {
                            showAttentionDialog(noticeBean, adapter, position);
                        }
                    } else {
                        showAttentionDialog(noticeBean, adapter, position);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.view_notice_iv_handIc:    // 头像跳转事件
            {
                // An anonymousType of 1 marks an anonymous post, whose author profile is withheld
                // with a toast.
                if (item.getAnonymousType() == 1) {  //如果是匿名信息
                    toast(getString(R.string.toast_incognitoNoShow));
                } else {
                    enterUserHome(item);
                }
            }
            break;
            case R.id.show_allart:
                enterComment(item);
                break;
            // This view id handles likes, which require login; updateCollectState toggles based on
            // the row's current like state.
            case R.id.view_notice_tv_Comment: // 点赞事件
            {
                if (MyUtils.login(getActivity())) {
                    updateCollectState(adapter, (NoticeBean) adapter.getData().get(position), position);
                } else {
                    startActivity(LoginActivity.class);
                }
            }
            break;
            // The reward view opens the comment screen rather than enterReward.
            case R.id.view_notice_tv_reward:
            {
                enterComment(item);
            }
            break;
            case R.id.view_notice_tv_shareNum:
                shareImage(item);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a dialog that renders the item; WeChat shares the dialog's view to moments, and QQ
     * first turns that view into a bitmap in shareQQImage.
     */
    private void shareImage(NoticeBean item) {
        new ShareImageDialog.Builder(getActivity())
                .setData(item)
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


                }).show();
    }

    /**
     * Delete sends the poster id, notice id and row position to the presenter and closes the
     * dialog without waiting; loadDelContent later removes that same position. Edit and cancel do
     * nothing.
     */
    private void showDelDialog(NoticeBean noticeBean, int position) {
        new DelContentDialog.Builder(getActivity())
                .setOnDelItemListener(new DelContentDialog.Builder.OnDelItemListener() {
                    @Override
                    public void onDelListener(Dialog dialog) {
                        mPresenter.delUserContent(noticeBean.getUserId(), noticeBean.getId(), position);
                        dialog.dismiss();
                    }

                    @Override
                    public void onEditListenter(Dialog dialog) {

                    }

                    @Override
                    public void onCancelListener(Dialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Builds the offscreen share view only when WeChat is chosen and the notice is not null;
     * choosing QQ does nothing.
     */
    private void showShareDialog(final NoticeBean noticeBean) {
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int position) {
                        if (noticeBean != null) {
                            View view = getShareView(noticeBean);
                            WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", view);
                        }
                    }

                    @Override
                    public void onQQShare(int position) {

                    }
                }).show();
    }


    /**
     * 分享到QQ分享图片
     */
    private void shareQQImage(View view) {
        // Snapshots the view to a bitmap and creates a new Tencent instance on each share, stored
        // in mTencent; every result callback is empty, so success, error and cancel all go
        // unreported.
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        QQShareUtils.sendSharePhoto(getActivity(), mTencent,
                bitmap, new IUiListener() {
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

    /**
     * Fixed image size constants; getShareView sizes its view from the screen metrics rather than
     * from these.
     */
    public static final int imageWidthPixels = 1024;
    public static final int imageHeightPixels = 768;

    /**
     * 绘制分享用的View
     */
    private View getShareView(NoticeBean item) {
        DisplayMetrics dm = new DisplayMetrics();
        // Screen width becomes the exact width of the share view and screen height only its upper
        // bound.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        View shareView = getLayoutInflater().inflate(R.layout.view_share_airicle_content, null);
        HandImageView imageView = shareView.findViewById(R.id.view_notice_iv_handIc);
        XTextView tvName = shareView.findViewById(R.id.view_notice_tv_name);
        XTextView tvTime = shareView.findViewById(R.id.view_notice_tv_date);
        XTextView tvRange = shareView.findViewById(R.id.view_notice_tv_range);
        XTextView tvSort = shareView.findViewById(R.id.view_notice_sort_xtv);
        NoticeTextView tvContent = shareView.findViewById(R.id.view_notice_tv_notice);
        ThreePhotoLayout ivImages = shareView.findViewById(R.id.view_notice_ninePhotoView);
        if (item != null) {
            if (item.getUser() != null) {
                tvName.setText(StringUtils.isEmpty(item.getUser().getNickName()) ? "" : item.getUser().getNickName());
                imageView.loadGlideImage(item.getUser().getAvatarUrl());
            }

            tvTime.setText(StringUtils.isEmpty(item.getAddTime()) ? "1970年01月01日" : item.getAddTime());
            // Distance is formatted by DataUtils only when the offset is non-empty, otherwise left
            // blank.
            tvRange.setText(EmptyUtils.isEmpty(item.getOffsetDistance()) ? "" : DataUtils.getDistanceString(item.getOffsetDistance()));
            tvSort.setText(StringUtils.isEmpty(item.getKind()) ? "" : item.getKind());
            tvContent.setText(StringUtils.isEmpty(item.getContent()) ? "" : item.getContent());
            if (item.getPics() != null && item.getPics().size() > 0) {
                ivImages.setData2String(item.getPics(), true);
            }
        }


        layoutView(shareView, screenWidth, screenHeight);
        return shareView;

    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, int index, NinePhotoInfoBean nineGridBean, List<NinePhotoInfoBean> data) {
        enterPhotoPreview(view, position, index, data);
    }


    /**
     * 点击进入位置管理
     *
     * @param (view)
     */
    @OnClick({R.id.square_location_tv})
    public void onTouchListener(View v) {

        // Bound through ButterKnife's OnClick to the location label, which is the only id handled.
        switch (v.getId()) {
            case R.id.square_location_tv:
                enterLocationManager();
                break;
        }
    }


    /**
     * 进入回复详情
     *
     * @param (noticeBean) 条目信息
     */
    @Override
    public void enterNoticeDisplay(NoticeBean noticeBean) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", noticeBean.getId());
        bundle.putSerializable("jumpDataUserInfo", noticeBean.getUser());
        bundle.putSerializable("jumpDataNoticeInfo", noticeBean);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 进入图片预览
     *
     * @param view
     * @param listPosition 列表item条目下标
     * @param position     显示图片下标
     * @param path         图片信息
     */
    private void enterPhotoPreview(View view, int listPosition, int position, List<NinePhotoInfoBean> path) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", listPosition);
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<? extends Parcelable>) path);
        intent.putExtras(bundle);
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
            }
        });
    }


    /**
     * 进入用户主页
     *
     * @param (noticeBean) 条目信息
     */
    @Override
    public void enterUserHome(NoticeBean noticeBean) {
        NoticeBean.UserBean bean = noticeBean.getUser();
        if (EmptyUtils.isNotEmpty(bean) && !EmptyUtils.isEmpty(bean.getId())) {
            if (bean.getId().trim().equals(LoginSp.getInstance().getSpUserId(getActivity()).trim())) {
                Intent intent = new Intent(getActivity(), UserHomeCenterActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("jumpDataUserID", GenerateUserInfo());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), UserHome1Activity.class);
                intent.putExtra("jumpDataUserID", noticeBean.getUser());
                startActivity(intent);
            }
        }
    }

    /**
     * 生成用户信息对象
     */
    private NoticeBean.UserBean GenerateUserInfo() {
        //创建并返回用户信息对象
        NoticeBean.UserBean bean = new NoticeBean.UserBean();
        bean.setAvatarUrl(LoginSp.getInstance().getSpAvatarurl(getActivity()));
        bean.setId(LoginSp.getInstance().getSpUserId(getActivity()));
        bean.setNickName(LoginSp.getInstance().getSpNickname(getActivity()));
        bean.setSign(LoginSp.getInstance().getSpUserSign(getActivity()));
        bean.setCertificationStatus(LoginSp.getInstance().getSpUserCertificationstatus(getActivity()));
        bean.setSex(LoginSp.getInstance().getSpUserSex(getActivity()));
        bean.setFollowNum(LoginSp.getInstance().getFollowNumber(getActivity()));
        bean.setFollowMeNum(LoginSp.getInstance().getSpFollowMeNumber(getActivity()));
        return bean;
    }

    /**
     * 进入评论
     *
     * @param noticeBean
     */
    @Override
    public void enterComment(NoticeBean noticeBean) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("jumpDataNoticeId", noticeBean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 进入搜索页面
     */
    @Override
    public void enterSearch() {
        startActivity(SearchActivity.class);
    }

    /**
     * 进入打赏界面
     *
     * @param noticeBean 条目信息
     */
    private void enterReward(NoticeBean noticeBean) {
        Intent intent = new Intent(getActivity(), Reward1ctivity.class);
        intent.putExtra(ICON, noticeBean.getUser().getAvatarUrl());
        intent.putExtra(NAME, noticeBean.getUser().getNickName());
        intent.putExtra(SIGN, noticeBean.getUser().getSign());
        startActivity(intent);
    }

    /**
     * 进入更多分类界面
     */
    private void enterMoreSortPage() {
        startActivity(MoreSortActivity.class);
    }

    /**
     * 进入举报
     *
     * @param userId 用户ID
     */
    public void enterReport(String userId) {
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    /**
     * 加载热门分类
     *
     * @param dataList 数据源
     */
    @Override
    public void loadHotSort(List<SortBean> dataList) {
        mHotSortAdapter.setNewData(dataList);
        mHotSortAdapter.notifyDataSetChanged();
    }

    // 点赞操作接口
    public interface CollectionListener {
        void changeCollectionBackground();
    }

    /**
     * Set by updateCollectState just before each like request, so it always matches the latest
     * tap; null before the first tap.
     */
    private CollectionListener mCollectionListener;

    @Override
    public void loadCollectionInfo(BaseBean baseBean) {
        if (mCollectionListener != null) {
            ToastUtils.show("点赞成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionArticleInfo() {
        if (mCollectionListener != null) {
            ToastUtils.show("取消点赞");
            mCollectionListener.changeCollectionBackground();
        }
    }

    /**
     * Follow success applies the flag change held in mAttentionListener; nothing happens if no
     * follow was started.
     */
    @Override
    public void loadAttentionUserSuccessInfo() {
        if (mAttentionListener != null) {
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadCancelAttentionUserInfo() {
        if (mAttentionListener != null) {
            ToastUtils.show("取消关注");
            mAttentionListener.changeAttentionBackground();
        }
    }

    /**
     * 加载删除用户发布内容
     *
     * @param position 列表中对应的下标
     */
    @Override
    public void loadDelContent(int position) {
        if (EmptyUtils.isNotEmpty(mNoticeListAdapter)) {
            mNoticeListAdapter.remove(position);
        }
    }


    // 纬度
    @Override
    public double getLat() {
        return lat;
    }

    // 经度
    @Override
    public double getLon() {
        return lon;
    }

    @Override
    public String getPoiName() {
        return poiName;
    }

    @Override
    public QueryEverLocationBean getData() {
        return mdata;
    }

    /**
     * 根据页码的加载内容列表
     *
     * @param dataList
     */
    @Override
    public void loadContentList(ListBean<NoticeBean> dataList) {
        boolean isRefresher = getPageNum() == 1;
        int size = dataList.getRecords() != null ? dataList.getRecords().size() : 0;
        nextPage(); //页码增加
        if (isRefresher) {
            mHomeSquareReViewNotice.finishRefresh();
            mNoticeListAdapter.setNewData(dataList.getRecords());
        } else {
            mHomeSquareReViewNotice.finishLoadMore();
            if (size > 0) {
                mNoticeListAdapter.addData(dataList.getRecords());
            }
        }

        if (getPageNum() > dataList.getPages()) {
            mHomeSquareReViewNotice.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 获取页码
     */
    @Override
    public int getPageNum() {
        // Returns the inherited counter that pageNumClear clears and nextPage advances;
        // loadContentList treats a value of 1 as the first page.
        return pageNum;
    }

    /**
     * 获取全局Location对象，未获取到时绑定定位服务并返回null
     */
    @Override
    public AMapLocation getAMapLocation() {
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        } else {
            MyApplication.getInstance().bindLocationService();
        }
        return null;
    }

    /**
     * 进入位置管理
     */
    private void enterLocationManager() {
        // The result is applied only when a data intent comes back with a non-empty serializable
        // "data" extra: the "poi" string goes to the label, and "lat", "lon" and the saved
        // location bean are stored for the getters.
        startActivityForResult(LocationManageActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (data != null && EmptyUtils.isNotEmpty(data.getExtras().getSerializable("data"))) {
                    mSquareLocationTv.setText(data.getExtras().getString("poi"));
                    lat = data.getExtras().getDouble("lat");
                    lon = data.getExtras().getDouble("lon");
                    mdata = (QueryEverLocationBean) data.getExtras().getSerializable("data");
                }
            }
        });
    }

    @Override
    public LifecycleTransformer bindUntilEvent(Object event) {
        return null;
    }

    @Override
    public void onLeftClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }

    /**
     * The title bar's right button opens search; left and title taps are ignored.
     */
    @Override
    public void onRightClick(View view) {
        enterSearch();
    }

    @Override
    public void onClick(View v) {
        // Only the more-categories text is registered with this listener in initView.
        switch (v.getId()) {
            case R.id.home_square_moresort_xtv:
                enterMoreSortPage();//更多分类
                break;
        }
    }

    /**
     * The list does not add photos or react to long presses on them.
     */
    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean nineGridBean, List<NinePhotoInfoBean> data) {

    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean nineGridBean, List<NinePhotoInfoBean> NinePhotoInfoBeans) {

    }

    /**
     * The row is not changed until the presenter reports success through the stored listener.
     * Example: a liked post with likeNum 5 sends a cancel request, and on success becomes unliked
     * with likeNum 4 and its row is redrawn at the captured position.
     */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        if (noticeData.isCollection()) {    // 已点赞
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    noticeData.setLikeNum(noticeData.getLikeNum() - 1);
                    adapter.setData(position, noticeData);
                }
            };

            mPresenter.cancelCollectionArticle(noticeData.getId());
        } else {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    noticeData.setLikeNum(noticeData.getLikeNum() + 1);
                    adapter.setData(position, noticeData);
                }
            };

            mPresenter.addCollectionArticle(noticeData.getId());
        }
    }

    /**
     * Empty updates are ignored; any non-empty value is cast to QueryEverLocationBean, so a value
     * of another type throws ClassCastException.
     */
    @Override
    public void observerUpData(Object data) {
        if (EmptyUtils.isNotEmpty(data)) {
            mdata = (QueryEverLocationBean) data;
        }
    }

    /**
     * Reads getUser to choose the dialog label, so the notice must carry a user. A follow tap with
     * an empty user id does nothing; otherwise the current follow flag decides whether unfollow or
     * follow is sent, with the matching flag change stored for the success callback. Shield also
     * needs a non-empty user id, and report relies on enterReport's own check.
     */
    private void showAttentionDialog(NoticeBean noticeBean, BaseQuickAdapter adapter, int position) {
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setViewState(MyUtils.login(getActivity()))
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView textView) {
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            if (noticeBean.getUser().isFollow()) {
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeBean.getUser().setFollow(false);
                                        adapter.setData(position, noticeBean);
                                    }
                                };
                                mPresenter.cancelAttentionUser(noticeBean.getUserId());
                            } else {

                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        noticeBean.getUser().setFollow(true);
                                        adapter.setData(position, noticeBean);
                                    }
                                };
                                mPresenter.attentionUser(noticeBean.getUserId());
                            }
                        }

                    }

                    @Override
                    public void onShield() {
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            mPresenter.shieldUser(noticeBean.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        enterReport(noticeBean.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The label reflects the follow state at the moment the dialog opens.
        if (noticeBean.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }


    /**
     * 布局View
     * 宽度按给定值精确测量，高度最多为给定值，测量后按测量尺寸布局
     */
    private void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int width_spec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int height_spec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(width_spec, height_spec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
