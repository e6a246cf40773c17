/*
 * Shows one user's profile header and a paged list of that user's notices, with pull-to-refresh
 * and load-more. initData reads the user id from the intent and asks the presenter for the user's
 * details. getUserDetailOk fills the header and then starts the first notice load, so the list
 * always follows the details. The presenter reads the id through getUserID and the page counter
 * through getPageNum. Each response comes back to loadContentList, which either replaces the list
 * or appends to it. A collapsing-toolbar callback switches the title bar between a light style and
 * a dark style as the header scrolls.
 */
package com.ixbevo.closerange.page.square.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.message.activity.RedEnvelopeActivity;
import com.ixbevo.closerange.page.square.adapter.NoticeListAdapter;
import com.ixbevo.closerange.page.square.iview.IUserHomeView;
import com.ixbevo.closerange.page.square.presenter.UserHomePresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.XCollapsingToolbarLayout;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.textview.BriefIntroductionTextview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户粉圈
 */
public class UserHomeActivity extends MvpActivity<IUserHomeView, UserHomePresenter> implements
        IUserHomeView, XCollapsingToolbarLayout.OnScrimsListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Filled by UserHomeActivity_ViewBinding from the layout by ID. They are null before binding
     * and after unbind.
     */
    @BindView(R.id.square_userHome_toolBar)
    Toolbar mSquareUserHomeToolBar;
    @BindView(R.id.square_userHome_titleBar)
    TitleBar mSquareUserHomeTitleBar;
    @BindView(R.id.square_userHome_ctlBar)
    XCollapsingToolbarLayout mSquareUserHomeCtlBar;
    @BindView(R.id.square_userHome_appBar)
    AppBarLayout mSquareUserHomeAppBar;
    @BindView(R.id.square_userHome_xRv_notice)
    XRecyclerView mSquareUserHomeXRvNotice;
    @BindView(R.id.view_userInfoTag_tv_handIcon)
    HandImageView mViewUserInfoTagTvHandIcon;
    @BindView(R.id.view_userInfoTag_tv_name)
    TextView mViewUserInfoTagTvName;
    @BindView(R.id.view_userInfoTag_tv_briefIntroduction)
    BriefIntroductionTextview mViewUserInfoTagTvBriefIntroduction;
    @BindView(R.id.view_userInfoTag_fm_user)
    FrameLayout mViewUserInfoTagFmUser;
    @BindView(R.id.view_userInfoTag_rank_level)
    RankImageView mViewUserInfoTagRankLevel;
    @BindView(R.id.view_userInfoTag_rank_Legalize)
    RankImageView mViewUserInfoTagRankLegalize;
    @BindView(R.id.square_userHome_reView_header)
    ClassicsHeader mSquareUserHomeReViewHeader;
    @BindView(R.id.square_userHome_reView_notice)
    XSmartRefreshLayout mSquareUserHomeReViewNotice;

    /**
     * Intent extra key under which callers pass the id of the user whose home page is shown.
     */
    public static final String JUMP_DATA_USER_ID = "jumpDataUserID";

    private NoticeListAdapter mNoticeListAdapter;
    /**
     * Initial backing list handed to the adapter. Later pages go through the adapter's setNewData
     * and addData.
     */
    private List<NoticeBean> mNoticeBeans = new ArrayList<>();

    /**
     * Stays null if the intent has no extras, and is "" if extras exist without the key. Both
     * values are still passed to the presenter.
     */
    private String receiveUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_user_home;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.square_userHome_titleBar;
    }

    @Override
    protected UserHomePresenter createPresenter() {
        return new UserHomePresenter(this, this);
    }

    @Override
    protected void initView() {
        // Offsets the toolbar by the status bar height so it is not drawn underneath the
        // translucent status bar.
        ImmersionBar.setTitleBar(getActivity(), mSquareUserHomeToolBar);
        // Routes scrim show and hide events to onScrimsStateChange.
        mSquareUserHomeCtlBar.setOnScrimsListener(this);

        mNoticeListAdapter = new NoticeListAdapter(R.layout.item_square_notice, mNoticeBeans, false);
        mNoticeListAdapter.setOnItemClickListener(this);
        mSquareUserHomeXRvNotice.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSquareUserHomeXRvNotice.addItemDecoration(new RVSpaceDecoration(getActivity()));
        mSquareUserHomeXRvNotice.setAdapter(mNoticeListAdapter);

    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            receiveUserId = getIntent().getExtras().getString(JUMP_DATA_USER_ID, "");
        }

        // The details request runs even when no id was supplied. The notice list is loaded only
        // once the details succeed.
        mPresenter.getUserDetail();

    }

    @Override
    protected void initRefresh() {
        // The base setup runs first, and the listeners below are then attached to this screen's
        // refresh layout.
        super.initRefresh();

        mSquareUserHomeReViewNotice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The page counter is cleared before the request, so loadContentList sees page 1
                // and replaces the list instead of appending.
                pageNumClear();
                mPresenter.loadContentListUserId();
            }
        });

        mSquareUserHomeReViewNotice.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No reset here, so the presenter requests whatever page the counter currently
                // holds, and the result is appended.
                mPresenter.loadContentListUserId();
            }
        });

    }


    @Override
    public void onScrimsStateChange(boolean isScrimsShown) {
        if (isScrimsShown) {
            mSquareUserHomeTitleBar.setTitle(getTitle());
            mSquareUserHomeTitleBar.setTitleColor(getResources().getColor(R.color.font_black_color));
            mSquareUserHomeTitleBar.setLeftColor(getResources().getColor(R.color.bg_black_color));
            getStatusBarConfig().statusBarDarkFont(true)
                    .init();
        } else {
            // When expanded, the title is hidden and the white colours with light status bar text
            // sit over the header.
            mSquareUserHomeTitleBar.setTitle("");
            mSquareUserHomeTitleBar.setTitleColor(getResources().getColor(R.color.font_white_color));
            mSquareUserHomeTitleBar.setLeftColor(getResources().getColor(R.color.bg_white_color));
            getStatusBarConfig().statusBarDarkFont(false)
                    .init();
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The title bar's right button opens the red envelope page for the user being viewed.
        enterRedEnvelope();
    }

    @Override
    public void enterRedEnvelope() {
        Intent redEnvelopeIntent = new Intent(this, RedEnvelopeActivity.class);

        Bundle sendBundle = new Bundle();
        // Passes the viewed user's id, which is null if the intent carried no extras.
        sendBundle.putString("jumpDataUserId", getUserID());
        redEnvelopeIntent.putExtras(sendBundle);

        startActivity(redEnvelopeIntent);
    }

    @Override
    public void enterNoticeDisplay(NoticeBean itemBean) {
        Intent noticeDisplay = new Intent(getActivity(), NoticeDisplayActivity.class);

        Bundle noticeBundle = new Bundle();
        // Only the notice id is sent, and the display page works from that id.
        noticeBundle.putString("jumpDataNoticeId", itemBean.getId());
        noticeDisplay.putExtras(noticeBundle);

        startActivity(noticeDisplay);
    }

    @Override
    public void enterChatPage() {

    }

    @Override
    public String getUserID() {
        return receiveUserId;
    }

    @Override
    public void getUserDetailOk(GetUserDetailBean userDetailBean) {
        mViewUserInfoTagTvHandIcon.loadGlideImage(userDetailBean.getAvatarUrl());
        mViewUserInfoTagTvHandIcon.setPaintColor(userDetailBean.getSex());
        mViewUserInfoTagTvName.setText(userDetailBean.getNickName());
        mViewUserInfoTagTvBriefIntroduction.setText(userDetailBean.getSign());

        mViewUserInfoTagRankLevel.setLevel(userDetailBean.getLevel(), userDetailBean.getSex());
        mViewUserInfoTagRankLegalize.setLegalize(userDetailBean.getCertificationStatus(), userDetailBean.getSex());

        // The notice list starts from page 1 only after the details arrive, which keeps the header
        // and the list in step on first open.
        pageNumClear();
        mPresenter.loadContentListUserId();
    }

    @Override
    public NoticeBean.UserBean getUserDetailInfo() {
        return null;
    }

    @Override
    public AMapLocation getAMapLocation() {
        // Checks the service before reading its location, so a missing service returns null
        // instead of throwing.
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
        return null;
    }

    @Override
    public void loadContentList(ListBean<NoticeBean> noticeBeanLimitBean) {
        // Read before nextPage() so the choice uses the page this response was requested for. For
        // example, a response for page 1 replaces the list even though the counter then moves on.
        boolean isClear = getPageNum() == 1;
        // A null record list counts as 0, which also ends load-more below.
        int size = noticeBeanLimitBean.getRecords() != null ? noticeBeanLimitBean.getRecords().size() : 0;

        nextPage();
        if (isClear) {
            // A first page always ends the refresh animation and replaces the adapter's data, even
            // when it is empty.
            mSquareUserHomeReViewNotice.finishRefresh();
            mNoticeListAdapter.setNewData(noticeBeanLimitBean.getRecords());
        } else {
            mSquareUserHomeReViewNotice.finishLoadMore();
            // An empty later page is not appended, and only the load-more animation is stopped.
            if (size > 0) {
                mNoticeListAdapter.addData(noticeBeanLimitBean.getRecords());
            }
        }

        // Fewer than 20 records is taken as the last page. For example, 20 records keep load-more
        // available, while 7 or 0 records mark the list as having no more data.
        if (size < 20) {
            mSquareUserHomeReViewNotice.finishLoadMoreWithNoMoreData();
        }
    }


    @Override
    public void loadCollectionInfo(BaseBean collectionBean) {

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
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's data at the clicked position is assumed to be a NoticeBean, and it opens
        // that notice's display page.
        enterNoticeDisplay((NoticeBean) adapter.getData().get(position));
    }
}
