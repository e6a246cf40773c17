/*
 * Shows a paged list of notices for one category, whose id and name arrive as the intent extras
 * "kind" and "kindname". The presenter pulls its query inputs back through getKindId, getPageNum
 * and getAMapLocation. Each result comes back through loadSortDetailInfo, which replaces or
 * appends rows and advances pageNum, so refresh must reset the page before it loads. Collect and
 * follow taps store a pending listener field before calling the presenter. The matching success
 * callback then runs the last stored listener to flip the flag on the row's bean and redraw it.
 */
package com.ixbevo.closerange.page.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.event.PhotoPreviewAnimationEvent;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.square.adapter.HotSortAdapter;
import com.ixbevo.closerange.page.square.adapter.NoticeListTestAdapter;
import com.ixbevo.closerange.page.square.iview.ISortDetailView;
import com.ixbevo.closerange.page.square.presenter.ISortDetailPresenter;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.XCollapsingToolbarLayout;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.easy.XImageView;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the listener for toolbar collapse, row clicks, child-view
 * clicks and picture clicks on the notice list.
 */
public class SortDetailActivity extends MvpActivity<ISortDetailView, ISortDetailPresenter> implements XCollapsingToolbarLayout.OnScrimsListener, ISortDetailView, NoticeListTestAdapter.OnItemClickNinePhotoListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.square_sortdetail_titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.square_sortdetail_title)
    XTextView mSquareSortDetailTitle;
    @BindView(R.id.square_sortdetail_ctlBar)
    XCollapsingToolbarLayout mSquareSortDetailCtlBar;
    @BindView(R.id.square_sortdtail_xRv)
    XRecyclerView mSquareSortDetailXrv;
    @BindView(R.id.square_sortdetail_reView)
    XSmartRefreshLayout mSquareSortDetailReView;
    @BindView(R.id.square_sortdetail_bg_xiv)
    XImageView mSquareSortDetailBgXiv;

    /**
     * Shared by initView, the paging callbacks and the row actions; its data list holds the
     * NoticeBean rows that clicks index into.
     */
    private NoticeListTestAdapter mNoticeListAdapter;

    private Tencent mTencent;

    /**
     * Kept as a field so the builder outlives showAttentionDialog; a new one is built on each
     * open.
     */
    private AttentionFunctionDialog.Builder attentionDialog;

    /**
     * Pending UI updates waiting for a server result; each tap replaces the previous one, so a
     * success callback always applies the most recently stored listener.
     */
    private CollectionListener mCollectionListener;
    private AttentionListener mAttentionListener;
    private HotSortAdapter mHotSortAdapter;
    public static final String NAME = "targetName";
    public static final String ICON = "targetIconUrl";
    public static final String SIGN = "targetSign";
    /**
     * Picture and list positions last reported by a PhotoPreviewAnimationEvent; getEvent is the
     * only code here that writes them.
     */
    private String mimageIndex = "";
    private int mimageListIndex = 0;
    /**
     * Category id from the intent; while it stays null or empty, initData starts no load.
     */
    private String kind = null;
    private String kindName = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sort_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_sortdetail_titleBar;
    }

    @Override
    protected void initView() {
        //滚动监听
        mSquareSortDetailCtlBar.setOnScrimsListener(this);

        //创建NoticeListAdapter
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);
        // Rows are stacked vertically, with spacing added by RVSpaceDecoration.
        mSquareSortDetailXrv.setLayoutManager(new LinearLayoutManager(this));
        //设置item_decoration
        mSquareSortDetailXrv.addItemDecoration(new RVSpaceDecoration(this));
        //设置item点击监听
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        // Child clicks cover the avatar, collect, comment, share and more buttons; a plain row
        // click opens the comment screen.
        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);

        // The parent is passed only so the empty view gets matching layout params; attach is false
        // because the adapter inserts the view itself when the list is empty.
        View view = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) mSquareSortDetailXrv.getParent(), false);
        mNoticeListAdapter.setEmptyView(view);
        mSquareSortDetailXrv.setAdapter(mNoticeListAdapter);
    }

    @Override
    protected void initData() {
        // Both extras are read before loading, because the presenter reads the category back
        // through getKindId.
        if (getIntent() != null) {
            kind = getIntent().getExtras().getString("kind");
            kindName = getIntent().getExtras().getString("kindname");
        }

        if (!StringUtils.isEmpty(kind))
            mPresenter.loadSortDetail();

        if (!StringUtils.isEmpty(kindName))
            mSquareSortDetailTitle.setText(kindName);
    }

    @Override
    protected ISortDetailPresenter createPresenter() {
        return new ISortDetailPresenter(this, this);
    }

    @Override
    protected void initRefresh() {
        // The base setup runs first, and these listeners are then installed on this page's refresh
        // layout.
        super.initRefresh();

        //刷新事件
        mSquareSortDetailReView.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh resets pageNum to 1 first, so the result counts as a first page and
            // replaces the list instead of appending to it.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //初始化页码
                pageNumClear();
                //加载数据
                mPresenter.loadSortDetail();
            }
        });

        //加载更多
        mSquareSortDetailReView.setOnLoadMoreListener(new OnLoadMoreListener() {
            // Load-more does not touch pageNum; it requests the page that nextPage advanced to
            // after the previous result.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载数据
                mPresenter.loadSortDetail();
            }
        });
    }

    @Override
    public void onScrimsStateChange(boolean isCollapsed) {
        // When collapsed, the bar shows the category name in dark text with dark status-bar icons.
        // When expanded, the title is cleared and both switch to white, leaving the large title in
        // the header.
        if (isCollapsed) {
            if (!StringUtils.isEmpty(kindName))
                mTitleBar.setTitle(kindName);
            mTitleBar.setTitleColor(getResources().getColor(R.color.font_black_color));
            mTitleBar.setLeftColor(getResources().getColor(R.color.bg_black_color));

            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            mTitleBar.setTitle("");
            mTitleBar.setTitleColor(getResources().getColor(R.color.font_white_color));
            mTitleBar.setLeftColor(getResources().getColor(R.color.bg_white_color));

            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }

    @Override
    public void loadSortDetailInfo(ListBean<NoticeBean> mListBean) {
        // The header image comes from the first record's kind on any non-empty page, so later
        // pages can reload it too.
        if (mListBean != null && mListBean.getRecords() != null && mListBean.getRecords().size() > 0) {
            if (!StringUtils.isEmpty(mListBean.getRecords().get(0).getKinds().getImg()))
                mSquareSortDetailBgXiv.loadGlideImage(mListBean.getRecords().get(0).getKinds().getImg());
        }


        Logger.e("请求到了数据");
        // isFirst must be captured before nextPage changes pageNum. For example, a refresh sets
        // pageNum to 1; the result sees isFirst true and leaves pageNum at 2. The next load-more
        // asks for page 2, sees isFirst false, and leaves pageNum at 3.
        boolean isFirst = getPageNum() == 1;
        int listSize = mListBean.getRecords() == null ? 0 : mListBean.getRecords().size();
        nextPage();
        if (isFirst) {
            Logger.e("刷新请求到了数据");

            mSquareSortDetailReView.finishRefresh();
            // A first page replaces all rows and ends the refresh animation.
            mNoticeListAdapter.setNewData(mListBean.getRecords());
        } else {
            mSquareSortDetailReView.finishLoadMore();
            // An empty later page only stops the load-more spinner and adds nothing.
            if (listSize > 0) {
                Logger.e("加载更多请求到了数据");
                mNoticeListAdapter.addData(mListBean.getRecords());
            }
        }
        // A page with fewer than 20 records is treated as the last one. A page of 7 disables
        // load-more, while a page of exactly 20 leaves it on, so one more request is made and
        // returns 0.
        if (listSize < 20) {
            mSquareSortDetailReView.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * pageNum is inherited from the base activity and changed only by pageNumClear and nextPage.
     */
    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Returns null when the application has no location service or the service has no fix yet,
        // so the presenter must accept a null location.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) ||
                EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation()))
            return null;
        return MyApplication.getInstance().getLocationService().getaMapLocation();
    }

    @Override
    public String getKindId() {
        return kind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is taken from the adapter's current list at the clicked position.
        enterComment((NoticeBean) adapter.getData().get(position));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        NoticeBean data = (NoticeBean) adapter.getData().get(position);
        // Every child-view action is skipped unless MyUtils.isLogin returns true.
        if (MyUtils.isLogin(getActivity())) {
            switch (view.getId()) {
                //头像监听
                case R.id.view_notice_iv_handIc:
                    // An anonymity type of 1 shows a toast instead of opening the author's home
                    // page.
                    if (data.getAnonymousType() == 1) { //匿名状态下不显示用户主页
                        toast(getString(R.string.toast_incognitoNoShow));
                    } else {
                        enterUserHome(data);
                    }
                    break;

                // The view with the Comment id toggles collection, while the reward view opens the
                // comment screen.
                case R.id.view_notice_tv_Comment:
                    updateCollectState(adapter, (NoticeBean) adapter.getData().get(position), position);
                    break;
                case R.id.view_notice_tv_reward:
                    enterComment(data);
                    break;
                case R.id.view_notice_tv_shareNum:
                    showShareDialog(data);
                    break;
                case R.id.view_notice_bar_award:
                    showAttentionDialog(adapter, (NoticeBean) adapter.getData().get(position), position);
                    break;
            }
        }
    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout layout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout layout, View view, int listPosition, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
        // Passes both the row index and the picture index within that row to the preview screen.
        enterPhotoPreview(view, listPosition, position, models);

    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout layout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    protected void pageNumClear() {
        // Sets the page back to 1 so the next load counts as a first page.
        pageNum = 1;
    }

    @Override
    protected void nextPage() {
        pageNum++;
    }

    /**
     * Delivered on the main thread; it only records the positions sent with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEvent(PhotoPreviewAnimationEvent event) {
        mimageIndex = event.getNinePosition();
        mimageListIndex = event.getListPosition();
    }

    /**
     * 跳转图片预览
     *
     * @param view         点击的View
     * @param listPosition 列表位置
     * @param position     九图位置
     * @param models       数据
     */
    private void enterPhotoPreview(View view, int listPosition, int position, List<NinePhotoInfoBean> models) {
        // The preview screen receives the picture index, the row index and the picture list; the
        // cast needs models to be an ArrayList at runtime.
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", listPosition);
        bundle.putParcelableArrayList("jumpDataModels", (ArrayList<? extends Parcelable>) models);
        intent.putExtras(bundle);

        // The result callback is empty, so whatever the preview returns is ignored.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {

            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {

            }
        });
    }


    @Override
    public void enterUserHome(NoticeBean data) { //进入用户主页
        Intent intent = new Intent(this, UserHomeCenterActivity.class);
        // Passes the author object from getUser() under jumpDataUserID, not a plain id string.
        intent.putExtra("jumpDataUserID", data.getUser());
        startActivity(intent);
    }

    @Override
    public void enterComment(NoticeBean data) { //进入评论
        Intent intent = new Intent(this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        // The comment screen gets only the notice id and loads the rest itself.
        bundle.putString("jumpDataNoticeId", data.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showShareDialog(NoticeBean data) {
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int position) {

                        // For WeChat, the notice is drawn into an off-screen view built by
                        // getShareView, which is then shared to Moments.
                        if (data != null) {
                            View shareView = getShareView(data);
                            //分享到朋友圈
                            WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", shareView);
                        }
                    }

                    // Creates a new Tencent instance on each QQ share and keeps it in mTencent. It
                    // shares a link built from the notice id, with the content and address as
                    // text; the result callbacks are empty.
                    @Override
                    public void onQQShare(int position) {
                        //创建腾讯实例
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                        String url = "https://share.example/share/getShare?id=" + data.getId();
                        //转到qq分享
                        QQShareUtils.shareToQQ(url, data.getContent(), data.getAddress(), mTencent, getActivity(), new IUiListener() {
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
    public void updateCollectState(BaseQuickAdapter adapter, NoticeBean oldData, int position) {
        // newData is the same object as the adapter's row, so the listener's setter changes the
        // list item in place; setData then redraws that row.
        NoticeBean newData = oldData;
        if (newData.isCollection()) {
            //取消收藏
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    newData.setCollection(false);
                    adapter.setData(position, newData);
                }
            };
            // The listener is stored before the request, so loadCancelCollectionArticleInfo can
            // find it when the result arrives.
            mPresenter.cancelCollectionArticle(newData.getId());
        } else {
            //收藏
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    newData.setCollection(true);
                    adapter.setData(position, newData);
                }
            };
            mPresenter.addCollectionArticle(newData.getId());
        }

    }

    @Override
    public void showAttentionDialog(BaseQuickAdapter adapter, NoticeBean oldData, int position) {
        // Same object as the adapter's row, so follow changes made below land in the list
        // directly.
        NoticeBean newData = oldData;
        //举报屏蔽功能
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {


                    @Override
                    public void onAttention(XTextView textView) {
                        // Follow, shield and report all do nothing when the notice has no user id.
                        if (!StringUtils.isEmpty(newData.getUserId())) {
                            if (newData.getUser().isFollow()) {
                                //取消关注
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        newData.getUser().setFollow(false);
                                        adapter.setData(position, newData);
                                    }
                                };
                                // The listener is set first, so loadCancelAttentionUserInfo or
                                // loadAttentionUserSuccessInfo can run it when the server answers.
                                mPresenter.cancelAttentionUser(newData.getUserId());
                            } else {
                                //关注
                                mAttentionListener = new AttentionListener() {
                                    @Override
                                    public void changeAttentionBackground() {
                                        newData.getUser().setFollow(true);
                                        adapter.setData(position, newData);
                                    }
                                };
                                mPresenter.attentionUser(newData.getUserId());
                            }
                        }

                    }

                    @Override
                    public void onShield() {
                        //屏蔽
                        if (!StringUtils.isEmpty(newData.getUserId())) {
                            mPresenter.shieldUser(newData.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        //举报
                        enterReport(newData.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The menu label reflects the follow state at the moment the dialog opens.
        if (newData.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        attentionDialog.show();
    }

    @Override
    public void loadCollectionInfo(BaseBean mData) {
        // The null check covers a result arriving before any collect tap. The listener is not
        // cleared after it runs, so a repeated callback sets the same value again.
        if (mCollectionListener != null) {
            ToastUtils.show("收藏成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadCancelCollectionArticleInfo() {
        if (mCollectionListener != null) {
            ToastUtils.show("取消收藏");
            mCollectionListener.changeCollectionBackground();
        }
    }

    @Override
    public void loadAttentionUserSuccessInfo() {
        // Runs the follow change stored by the last tap in showAttentionDialog.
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
     * Callbacks that apply a row's visual change only after the presenter reports success.
     */
    public interface CollectionListener {
        void changeCollectionBackground();
    }

    public interface AttentionListener {
        void changeAttentionBackground();
    }

    /**
     * Does nothing for an empty user id; otherwise opens the report screen for that user.
     */
    public void enterReport(String userId) {//进入举报
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(getActivity(), ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }


    /**
     * Builds a detached view that renders the notice for image sharing, sized from the screen's
     * pixel width and height.
     */
    private View getShareView(NoticeBean data) {

        int width;
        int height;
        // 获取屏幕分辨率宽高
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        // 构造出要绘制的View对象
        View view = getLayoutInflater().inflate(R.layout.view_share_airicle_content, null);//调用自定义xml
        //初始化分享文章视图
        HandImageView handImageView = view.findViewById(R.id.view_notice_iv_handIc);
        XTextView nameTv = view.findViewById(R.id.view_notice_tv_name);
        XTextView dateTv = view.findViewById(R.id.view_notice_tv_date);
        XTextView tvDistance = view.findViewById(R.id.view_notice_tv_range);
        XTextView sortTv = view.findViewById(R.id.view_notice_sort_xtv);
        NoticeTextView contentTv = view.findViewById(R.id.view_notice_tv_notice);
        ThreePhotoLayout photoLayout = view.findViewById(R.id.view_notice_ninePhotoView);

        if (data != null) {
            if (data.getUser() != null) {
                // Null fields become empty text, so a missing nickname or kind leaves a blank
                // label instead of failing.
                nameTv.setText(StringUtils.isEmpty(data.getUser().getNickName()) ? "" : data.getUser().getNickName());
                handImageView.loadGlideImage(data.getUser().getAvatarUrl());
            }
            // A missing add time shows a fixed default date text.
            dateTv.setText(StringUtils.isEmpty(data.getAddTime()) ? "1970年01月01日" : data.getAddTime());
            tvDistance.setText(EmptyUtils.isEmpty(data.getOffsetDistance()) ? "" : DataUtils.getDistanceString(data.getOffsetDistance()));
            sortTv.setText(StringUtils.isEmpty(data.getKind()) ? "" : data.getKind());
            contentTv.setText(StringUtils.isEmpty(data.getContent()) ? "" : data.getContent());
            // Pictures are bound only when the list is non-empty.
            if (data.getPics() != null && data.getPics().size() > 0) {
                photoLayout.setData2String(data.getPics(), true);
            }
        }

        // The view is never attached to a window, so without an explicit measure and layout it
        // would have zero size and draw nothing.
        layoutView(view, width, height);
        return view;
    }


    /**
     * 根据屏幕的宽高来布局并测量当前view
     */
    private void layoutView(View v, int width, int height) {
        // 布置特定宽高的输入
        v.layout(0, 0, width, height);
        // 宽度精确测量，高度不超过屏幕高度
        v.measure(View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(
                height, View.MeasureSpec.AT_MOST));
        // The first layout gives the full screen size; the measure fixes the width and caps the
        // height at the screen height. This final layout shrinks the view to the measured size, so
        // on a 1080×2340 screen, content needing 1500 pixels ends up 1080×1500.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }
}
