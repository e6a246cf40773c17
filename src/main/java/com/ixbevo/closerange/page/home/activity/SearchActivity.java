/*
 * Shows a searchable, paged list of notices. Each edit of the search box, pull-to-refresh or
 * load-more sets the page and calls SearchPresenter.getSearchContent, and loadSearchSuccessInfo
 * either replaces or extends the adapter's rows with the answer. The activity supplies the
 * keyword, page number and location through its ISearchView getters. Follow and favourite toggles
 * take two steps: a click stores a listener in mAttentionListener or mCollectionListener and sends
 * the request, and the matching success callback runs that listener to flip the flag on the row's
 * NoticeBean and redraw that row. The shareToMoment path first renders the notice into an
 * off-screen view sized by layoutView.
 */
package com.ixbevo.closerange.page.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.home.iview.ISearchView;
import com.ixbevo.closerange.page.home.presenter.SearchPresenter;
import com.ixbevo.closerange.page.square.activity.ImgPreviewActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.activity.ReportUserActivity;
import com.ixbevo.closerange.page.square.activity.UserHomeCenterActivity;
import com.ixbevo.closerange.page.square.adapter.NoticeListTestAdapter;
import com.ixbevo.closerange.utils.DataUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.utils.QQShareUtils;
import com.ixbevo.closerange.utils.StringUtils;
import com.ixbevo.closerange.utils.WxShareUtils;
import com.ixbevo.closerange.widget.ImageToolLayout;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.dialog.AttentionFunctionDialog;
import com.ixbevo.closerange.widget.dialog.ShareDialog;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.easy.XTextView;
import com.ixbevo.closerange.widget.edittext.ClearEditText;
import com.ixbevo.closerange.widget.edittext.SearchEditText;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.textview.NoticeTextView;
import com.ixbevo.closerange.widget.three_photo.ThreePhotoLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the listener for row clicks, child clicks and photo clicks of
 * the adapter, and as the refresh and load-more listener, so every callback lands in this one
 * object.
 */
public class SearchActivity extends MvpActivity<ISearchView, SearchPresenter> implements ISearchView, NoticeListTestAdapter.OnItemClickNinePhotoListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, OnRefreshLoadMoreListener {
    @BindView(R.id.home_search_itl_back)
    ImageToolLayout mHomeSearchItlBack;
    @BindView(R.id.home_search_et_search)
    SearchEditText mHomeSearchEtSearch;
    @BindView(R.id.home_search_titleBar)
    TitleBar mHomeSearchTitleBar;
    //加载recyclerView
    @BindView(R.id.home_search_content_xrv)
    XRecyclerView mHomeSearchContentXrv;
    @BindView(R.id.home_refresh_xsrl)
    XSmartRefreshLayout mHomeRefreshXsrl;
    /**
     * Starts empty and gets its rows only from loadSearchSuccessInfo. Each row is a NoticeBean
     * that the click handlers read back by adapter position.
     */
    private NoticeListTestAdapter mNoticeListAdapter;
    // Dialog
    private AttentionFunctionDialog.Builder attentionDialog;
    /**
     * Holds the pending follow or unfollow action. Each dialog click replaces it, so a success
     * reply always applies to the row whose dialog was used last.
     */
    private AttentionListener mAttentionListener;
    /**
     * Holds the pending favourite or unfavourite action for the row clicked last. Both favourite
     * success callbacks run it and do nothing while it is still null.
     */
    private CollectionListener mCollectionListener;
    // 分享
    private Tencent mTencent;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_search;
    }


    @Override
    protected int getTitleBarId() {
        return R.id.home_search_titleBar;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this, this);
    }

    @Override
    protected void initView() {
        // The list begins empty rather than null, so addData and setNewData have a list to work on
        // before the first search returns.
        mNoticeListAdapter = new NoticeListTestAdapter(R.layout.item_square_notice_change, new ArrayList<>(), true);

        mHomeSearchContentXrv.setLayoutManager(new LinearLayoutManager(this));
        mHomeSearchContentXrv.addItemDecoration(new RVSpaceDecoration(this));
        mHomeSearchContentXrv.setAdapter(mNoticeListAdapter);

        mNoticeListAdapter.setOnItemChildClickListener(this);
        mNoticeListAdapter.setOnItemClickListener(this);
        mNoticeListAdapter.setOnItemClickThreePhotoListener(this);
        // One listener covers both gestures, so onRefresh and onLoadMore below are the only entry
        // points for paging.
        mHomeRefreshXsrl.setOnRefreshLoadMoreListener(this);

        // Only afterTextChanged acts. The other two callbacks stay empty because a request needs
        // the final text, not the change in progress.
        mHomeSearchEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including deletions, sends a request for page 1 of the new keyword.
                // The presenter reads the keyword through getSearchKey and the page through
                // getPageNum.
                pageNumClear();
                mPresenter.getSearchContent();
            }
        });
        // Clearing through the clear control empties the list at once with a fresh empty list,
        // without waiting for a search reply.
        mHomeSearchEtSearch.setOnClearListener(new ClearEditText.OnClearListener() {
            @Override
            public void clearListener() {
                //清空内容时删除列表数据
                mNoticeListAdapter.setNewData(new ArrayList<NoticeBean>());
            }
        });
    }


    @OnClick({R.id.home_search_itl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search_itl_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新加载
     */
    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at the first page, so loadSearchSuccessInfo sees page 1 and
        // replaces the whole list instead of appending.
        pageNumClear();
        mPresenter.getSearchContent();
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // The page counter moves forward before the request, so the reply's getPageNum is not 1
        // and its rows are appended.
        nextPage();
        mPresenter.getSearchContent();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is fetched before the login check, so a position outside the adapter's data
        // fails even for a user who is not logged in.
        NoticeBean bean = (NoticeBean) adapter.getData().get(position);
        // Every child action is gated on login. When MyUtils.isLogin returns false, the click is
        // ignored with no message.
        if (MyUtils.isLogin(getActivity())) {
            switch (view.getId()) {
                case R.id.view_notice_iv_handIc:
                    // A notice with anonymousType 1 never opens the author's profile and shows a
                    // toast instead. Any other value goes to enterUserInfo.
                    if (bean.getAnonymousType() == 1) {
                        toast(getString(R.string.toast_incognitoNoShow));
                    } else {
                        //进入用户资料
                        enterUserInfo(bean);
                    }
                    break;
                case R.id.view_notice_tv_Comment:
                    // Passes the adapter and position so the later success callback can redraw
                    // exactly this row.
                    updateCollectState(adapter, (NoticeBean) (adapter.getData().get(position)), position);
                    break;
                case R.id.view_notice_tv_shareNum:
                    showShareDialog(bean);
                    break;
                case R.id.view_notice_bar_award:
                    // The adapter and position travel into the dialog so the follow result can
                    // redraw this row after the presenter answers.
                    showAttentionDialog((NoticeBean) (adapter.getData().get(position)), adapter, position);
                    break;
                case R.id.view_notice_tv_reward:
                    enterItemDetail(bean);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap anywhere else on a row opens the notice detail by id. This path has no login
        // check, unlike the child clicks.
        enterItemDetail((NoticeBean) adapter.getData().get(position));
    }

    @Override
    public void onItemClickAddNewPhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean removeItem, List<NinePhotoInfoBean> data) {

    }

    @Override
    public void onItemClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, int dataPosition, NinePhotoInfoBean removePosition, List<NinePhotoInfoBean> data) {
        // The row position becomes listPosition and dataPosition becomes the photo index, which
        // enterPreviewPhoto stores as jumpDataListPosition and jumpDataPosition.
        enterPreviewPhoto(view, position, dataPosition, data);
    }

    @Override
    public void onItemLongClickNinePhoto(ThreePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean removeItem, List<NinePhotoInfoBean> data) {

    }

    /*---------Interface部分实现---------*/
    @Override
    public void loadSearchSuccessInfo(ListBean<NoticeBean> resultBean) {
        // Page 1 means a new search or a refresh. Any later page means a load-more whose rows are
        // appended.
        boolean useRefresh = getPageNum() == 1;
        // A null record list counts as zero rows, so the length check below still works on an
        // empty reply.
        int listNum = (resultBean.getRecords() == null) ? 0 : resultBean.getRecords().size();
        if (useRefresh) {
            mHomeRefreshXsrl.finishRefresh();
            mNoticeListAdapter.setNewData(resultBean.getRecords());
        } else {
            mHomeRefreshXsrl.finishLoadMore();
            // An empty later page still ends the load-more spinner but adds no rows.
            if (listNum > 0) {
                mNoticeListAdapter.addData(resultBean.getRecords());
            }
        }
        // A reply shorter than 20 rows turns off further loading. For example, 20 rows keep
        // load-more available, while 7 rows, or a null list, mark the end. This applies to first
        // pages as well as later ones.
        if (listNum < 20) {
            mHomeRefreshXsrl.finishLoadMoreWithNoMoreData();
        }
    }

    /* 关注结果回调 */
    @Override
    public void loadAttentionSucccessInfo() {
        // A success reply with no pending listener changes nothing and shows no toast.
        if (mAttentionListener != null) {
            ToastUtils.show("关注成功");
            mAttentionListener.changeAttentionBackground();
        }
    }

    /* 取消关注结果回调 */
    @Override
    public void loadCancelAttentionSuccessInfo() {
        // The pending follow listener flips the follow flag of the row that opened the dialog.
        if (mAttentionListener != null) {
            ToastUtils.show("取消关注");
            mAttentionListener.changeAttentionBackground();
        }
    }

    @Override
    public void loadShieldSuccessInfo() {
    }

    /* 收藏 */
    @Override
    public void loadCollectSuccessInfo() {
        // The toast and the row change happen only if a collect click stored a listener first.
        if (mCollectionListener != null) {
            ToastUtils.show("收藏成功");
            mCollectionListener.changeCollectionBackground();
        }
    }

    /* 取消收藏 */
    @Override
    public void loadCancelCollectionInfo() {
        if (mCollectionListener != null) {
            ToastUtils.show("取消收藏");
            mCollectionListener.changeCollectionBackground();
        }
    }

    /**
     * Returns the cached location when both the location service and its location exist. Otherwise
     * it binds the service and returns null, so callers must handle null until a location is
     * available.
     */
    @Override
    public AMapLocation getMapLocation() {
        //获得定位
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        } else {
            // Binding only starts the service. The location is still missing on this call and null
            // is returned.
            MyApplication.getInstance().bindLocationService();
        }
        return null;
    }

    @Override
    public String getSearchKey() {
        // Trimming makes a key of spaces only become empty. For example, "  tea " is sent as
        // "tea".
        Logger.e("获取搜索的keyword:" + mHomeSearchEtSearch.getText().toString().trim());
        return mHomeSearchEtSearch.getText().toString().trim();
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    /* 收藏/取消收藏 */
    private void updateCollectState(BaseQuickAdapter adapter, NoticeBean noticeData, int position) {
        // The new state is the opposite of the current flag: a favourited row sends a cancel, and
        // any other row sends a collect.
        if (noticeData.isCollection()) {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(false);
                    // The flag is changed on the same bean object, and setData puts it back at the
                    // stored position so the row redraws with the new state.
                    adapter.setData(position, noticeData);
                }
            };
            // The request goes out after the listener is stored, so a reply always finds a
            // listener to run.
            mPresenter.cancelCollectionArticle(noticeData.getId());
        } else {
            mCollectionListener = new CollectionListener() {
                @Override
                public void changeCollectionBackground() {
                    noticeData.setCollection(true);
                    adapter.setData(position, noticeData);
                }
            };
            mPresenter.collectionAirale(noticeData.getId());
        }
    }

    /* 查看更多 */
    @Override
    public void enterItemDetail(NoticeBean noticeData) {
        //进入动态详情
        Intent intent = new Intent(this, NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        // Only the notice id is passed. The detail page receives no other notice data from here.
        bundle.putString("jumpDataNoticeId", noticeData.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /* 跳转个人信息 */
    @Override
    public void enterUserInfo(NoticeBean noticeData) {
        Intent intent = new Intent(this, UserHomeCenterActivity.class);
        // This assumes the notice has a user; the page reads the whole user bean.
        intent.putExtra("jumpDataUserID", noticeData.getUser());
        startActivity(intent);
    }

    /* 跳转举报 */
    public void enterReport(String userId) {
        // An empty or null user id opens nothing. onReport sends getUserId here without checking
        // it first.
        if (!StringUtils.isEmpty(userId)) {
            Intent intent = new Intent(this, ReportUserActivity.class);
            intent.putExtra("userId", userId);
            startActivity(intent);
        }
    }

    /* 图片预览 */
    @Override
    public void enterPreviewPhoto(View view, int listPosition, int position, List<NinePhotoInfoBean> data) {
        Intent intent = new Intent(getActivity(), ImgPreviewActivity.class);
        Bundle bundle = new Bundle();
        // The photo index and the list position go into separate keys, which ImgPreviewActivity
        // reads along with the photo list.
        bundle.putInt("jumpDataPosition", position);
        bundle.putInt("jumpDataListPosition", listPosition);

        // putParcelableArrayList needs an ArrayList, so data must be an ArrayList at runtime or
        // this cast throws ClassCastException.
        ArrayList arrayList = (ArrayList) data;
        bundle.putParcelableArrayList("jumpDataModels", arrayList);
        intent.putExtras(bundle);
        // The result callback is empty, so nothing the preview returns changes this list.
        startActivityForResult(intent, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
            }
        });
    }
    /*---------Interface部分实现---------*/

    /* 弹出关注/取消关注/屏蔽用户窗口 */
    @Override
    public void showAttentionDialog(final NoticeBean noticeBean, final BaseQuickAdapter adapter, final int position) {
        //弹出关注窗口
        attentionDialog = new AttentionFunctionDialog.Builder(getActivity())
                .setOnItemClickListener(new AttentionFunctionDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onAttention(XTextView mAttentionUser) {
                        //关注或取消关注
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            // The action depends on the current follow flag: a followed user gets
                            // an unfollow request and any other user gets a follow request. The
                            // listener is stored before the request goes out.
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
                        // Blocking needs a non-empty user id. loadShieldSuccessInfo is empty, so
                        // the list is not updated after a block.
                        if (!StringUtils.isEmpty(noticeBean.getUserId())) {
                            mPresenter.shieldUser(noticeBean.getUserId());
                        }
                    }

                    @Override
                    public void onReport() {
                        // Reporting skips the login check of this dialog and depends only on
                        // enterReport's empty-id test.
                        enterReport(noticeBean.getUserId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The label is chosen from the same follow flag that onAttention reads later. Because it
        // calls getUser directly, the notice must carry a user or this line throws
        // NullPointerException.
        if (noticeBean.getUser().isFollow()) {
            attentionDialog.setAttentionContent("取消关注");
        } else {
            attentionDialog.setAttentionContent("关注此用户");
        }
        // The builder is also kept in attentionDialog, and the dialog's callbacks close over this
        // row's bean, adapter and position.
        attentionDialog.show();
    }

    /* 弹出底部分享窗口 */
    @Override
    public void showShareDialog(NoticeBean noticeBean) {
        // The dialog offers two channels. shareType is passed to both callbacks but neither one
        // uses it.
        new ShareDialog.Builder(getActivity())
                .setOnShareListener(new ShareDialog.Builder.OnShareListener() {
                    @Override
                    public void onWxShare(int shareType) {
                        //调用微信分享
                        if (noticeBean != null) {
                            // The share content is a view rendered from the notice, not a link.
                            View view = getShareView(noticeBean);
                            WxShareUtils.shareToMoment(getActivity(), "YOUR_WX_APP_ID", view);
                        }
                    }

                    @Override
                    public void onQQShare(int shareType) {
                        //调用QQ分享
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
                        // A new Tencent instance is created and stored on every share tap. The
                        // link carries the notice id, the content is the text and the address is
                        // the second text field.
                        QQShareUtils.shareToQQ("https://share.example/share/getShare?id=" + noticeBean.getId(),
                                noticeBean.getContent(), noticeBean.getAddress(),
                                mTencent, getActivity(), new IUiListener() {
                                    // All three results are ignored, so a failed or cancelled
                                    // share shows nothing.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields and wires the back-button click through
        // SearchActivity_ViewBinding.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 点击分享后将分享内容显示在一个View上
     */
    private View getShareView(NoticeBean noticeBean) {
        int screenWidth, screenHeight;
        DisplayMetrics dm = new DisplayMetrics();
        // The display size sets the width and the maximum height of the view that is rendered for
        // sharing.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        // Inflated with no parent, the view is never attached to the window, so layoutView must
        // measure and lay it out by hand before it can be drawn.
        View view = getLayoutInflater().inflate(R.layout.view_share_airicle_content, null);

        HandImageView mHandIv;//头像
        XTextView mNameTv;//昵称
        XTextView mDateTv;//日期
        XTextView mRangeTv;//距离
        XTextView mSortTv;//分类
        NoticeTextView mNoticeTv;//文字
        ThreePhotoLayout mNinePhotoView;//九图
        mHandIv = view.findViewById(R.id.view_notice_iv_handIc);
        mNameTv = view.findViewById(R.id.view_notice_tv_name);
        mDateTv = view.findViewById(R.id.view_notice_tv_date);
        mRangeTv = view.findViewById(R.id.view_notice_tv_range);
        mSortTv = view.findViewById(R.id.view_notice_sort_xtv);
        mNoticeTv = view.findViewById(R.id.view_notice_tv_notice);
        mNinePhotoView = view.findViewById(R.id.view_notice_ninePhotoView);
        // A null notice leaves every field as in the layout. A notice with no user keeps the name
        // and avatar empty, and each other empty field becomes an empty string except the date.
        if (noticeBean != null) {
            if (noticeBean.getUser() != null) {
                mNameTv.setText(StringUtils.isEmpty(noticeBean.getUser().getNickName()) ? "" : noticeBean.getUser().getNickName());
                mHandIv.loadGlideImage(noticeBean.getUser().getAvatarUrl());
            }
            mDateTv.setText(StringUtils.isEmpty(noticeBean.getAddTime()) ? "1970年01月01日" : noticeBean.getAddTime());
            // The raw distance is formatted by DataUtils.getDistanceString, and an empty distance
            // leaves the text blank.
            mRangeTv.setText(EmptyUtils.isEmpty(noticeBean.getOffsetDistance()) ? "" : DataUtils.getDistanceString(noticeBean.getOffsetDistance()));
            mSortTv.setText(StringUtils.isEmpty(noticeBean.getKind()) ? "" : noticeBean.getKind());
            mNoticeTv.setText(StringUtils.isEmpty(noticeBean.getContent()) ? "" : noticeBean.getContent());
            // Photos are set only when the list exists and has at least one entry. Otherwise the
            // layout's photo view keeps its default state.
            if (noticeBean.getPics() != null && noticeBean.getPics().size() > 0) {
                //显示九图
                mNinePhotoView.setData2String(noticeBean.getPics(), true);
            }
        }
        // 指定固定宽高
        layoutView(view, screenWidth, screenHeight);
        return view;
    }

    /**
     * 指定宽高，测量完。给view做一下layout
     *
     * @param view
     * @param width  宽
     * @param height 高
     */
    private void layoutView(final View view, int width, int height) {

        // The view first gets the full screen bounds. Then it is measured at exactly the screen
        // width, with a height no more than the screen's, and laid out again at its measured size.
        view.layout(0, 0, width, height);
        // 测量规则
        int measureSpecWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // AT_MOST lets the height shrink to the content. For example, on a 1080 by 2340 screen the
        // width is fixed at 1080, while a short notice may measure only 900 high and is then laid
        // out at 1080 by 900.
        int measureSpecHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        view.measure(measureSpecWidth, measureSpecHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * A one-shot action run by the follow and unfollow success callbacks. Each instance closes
     * over one row's bean, adapter and position.
     */
    public interface AttentionListener {
        void changeAttentionBackground();
    }

    /**
     * Like AttentionListener, but run by the favourite and unfavourite success callbacks to flip
     * one row's collection flag.
     */
    public interface CollectionListener {
        void changeCollectionBackground();
    }
}
