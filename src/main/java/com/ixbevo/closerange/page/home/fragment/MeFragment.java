/*
 * Shows the signed-in user's profile header and a pull-to-refresh, paged list of that user's
 * notices, as the view side of MePresenter. Profile values are read from LoginSp when the fragment
 * loads data and again after a successful login. Refresh and load-more both ask the presenter to
 * load the user's list, and its reply comes back through loadContentList, which uses the shared
 * page counter to decide whether to replace or append. The collapsing toolbar's scrim state
 * switches the title and status-bar colours, and taps on the title bar, header or list items open
 * the more, login or notice screens.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeBean;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.iview.IMeView;
import com.ixbevo.closerange.page.home.presenter.MePresenter;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.me.activity.MeMoreActivity;
import com.ixbevo.closerange.page.square.activity.NoticeDisplayActivity;
import com.ixbevo.closerange.page.square.adapter.NoticeListAdapter;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.XCollapsingToolbarLayout;
import com.ixbevo.closerange.widget.easy.XRecyclerView;
import com.ixbevo.closerange.widget.easy.XSmartRefreshLayout;
import com.ixbevo.closerange.widget.imageview.HandImageView;
import com.ixbevo.closerange.widget.imageview.RankImageView;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoInfoBean;
import com.ixbevo.closerange.widget.nine_photo.NinePhotoLayout;
import com.ixbevo.closerange.widget.textview.BriefIntroductionTextview;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MeFragment extends MvpLazyFragment<IMeView, MePresenter> implements IMeView,
        XCollapsingToolbarLayout.OnScrimsListener, OnTitleBarListener, OnRefreshLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, NoticeListAdapter.OnItemClickNinePhotoListener {


    @BindView(R.id.home_me_toolBar)
    Toolbar mHomeMeToolBar;
    @BindView(R.id.view_userInfoTag_tv_handIcon)
    HandImageView mViewUserInfoTagTvHandIcon;
    @BindView(R.id.view_userInfoTag_rank_level)
    RankImageView mViewUserInfoTagRankLevel;
    @BindView(R.id.view_userInfoTag_rank_Legalize)
    RankImageView mViewUserInfoTagRankLegalize;
    @BindView(R.id.view_userInfoTag_tv_name)
    TextView mViewUserInfoTagTvName;
    @BindView(R.id.view_userInfoTag_tv_briefIntroduction)
    BriefIntroductionTextview mViewUserInfoTagTvBriefIntroduction;
    @BindView(R.id.view_userInfoTag_fm_user)
    FrameLayout mViewUserInfoTagFmUser;
    @BindView(R.id.home_me_appBar)
    AppBarLayout mHomeMeAppBar;
    @BindView(R.id.home_me_ctlBar)
    XCollapsingToolbarLayout mHomeMeCtlBar;
    @BindView(R.id.home_me_xRv_notice)
    XRecyclerView mHomeMeXRvNotice;
    @BindView(R.id.home_me_reView_me)
    XSmartRefreshLayout mHomeMeReViewMe;
    @BindView(R.id.home_me_tileBar)
    TitleBar mHomeMeTileBar;
    @BindView(R.id.home_me_reView_header)
    ClassicsHeader mHomeMeReViewHeader;

    /**
     * Starts empty and is handed to the adapter as its initial data; later pages go through the
     * adapter, not this list directly.
     */
    private List<NoticeBean> mNoticeBeans = new ArrayList<>();
    private NoticeListAdapter mNoticeListAdapter;

    /**
     * The fragment passes itself twice, once per constructor parameter of MePresenter.
     */
    @Override
    protected MePresenter createPresent() {
        return new MePresenter(this, this);
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_me;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.home_me_tileBar;
    }

    @Override
    protected void initView() {

        // Pads both the toolbar and the refresh header for the status bar, so each of them sits
        // below it.
        ImmersionBar.setTitleBar(getBindingActivity(), mHomeMeToolBar);
        ImmersionBar.setTitleBar(getBindingActivity(), mHomeMeReViewHeader);

        // Registers for scrim changes, which drive the colour switch in onScrimsStateChange.
        mHomeMeCtlBar.setOnScrimsListener(this);

        mNoticeListAdapter = new NoticeListAdapter(R.layout.item_square_notice, mNoticeBeans, false);
        mNoticeListAdapter.setOnItemClickListener(this);
        mNoticeListAdapter.setOnItemClickNinePhotoListener(this);
        mHomeMeXRvNotice.setLayoutManager(new LinearLayoutManager(getContext()));
        mHomeMeXRvNotice.addItemDecoration(new RVSpaceDecoration(getContext()));
        mHomeMeXRvNotice.setAdapter(mNoticeListAdapter);
        // One listener handles both gestures: onRefresh restarts from the first page, and
        // onLoadMore continues from the current one.
        mHomeMeReViewMe.setOnRefreshLoadMoreListener(this);

        mHomeMeTileBar.setOnTitleBarListener(this);
    }

    @Override
    protected void initData() {
        // Only a signed-in user has stored profile values; otherwise the header is left as the
        // layout defines it.
        if (LoginSp.getInstance().isLogin(getContext())) {
            showUserInfo();
        }
    }

    @Override
    protected void initRefresh() {
        super.initRefresh();
        // autoRefresh triggers onRefresh, so the first page of notices loads on its own only for a
        // signed-in user.
        if (LoginSp.getInstance().isLogin(getActivity())) {
            mHomeMeReViewMe.autoRefresh();
        }
    }

    @OnClick({R.id.view_userInfoTag_fm_user})
    public void onClick(View view) {
        // Two login checks are nested: enterLogin is reached only when MyUtils.isLogin passes and
        // LoginSp reports no login.
        if (MyUtils.isLogin(getActivity())) {
            switch (view.getId()) {
                case R.id.view_userInfoTag_fm_user:
                    if (!LoginSp.getInstance().isLogin(getActivity())) {
                        enterLogin();
                    }
                    break;
            }
        }
    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {
    }

    /**
     * Opens the more screen only when MyUtils.isLogin passes.
     */
    @Override
    public void onRightClick(View v) {
        if (MyUtils.isLogin(getActivity())) {
            enterMore();
        }
    }

    /**
     * When the scrim is shown the bar is light, so the title turns black and the status-bar icons
     * dark; when it is hidden, both switch to white and light for the image behind.
     */
    @Override
    public void onScrimsStateChange(boolean shown) {
        if (shown) {
            mHomeMeTileBar.setTitleColor(getResources().getColor(R.color.font_black_color));
            getStatusBarConfig().statusBarDarkFont(true).init();
        } else {
            mHomeMeTileBar.setTitleColor(getResources().getColor(R.color.font_white_color));
            getStatusBarConfig().statusBarDarkFont(false).init();
        }
    }

    /**
     * getContext is null while the fragment is not attached, so the presenter gets null in that
     * window.
     */
    @Override
    public Context getMeContext() {
        return getContext();
    }

    /**
     * These three nine-photo callbacks are required by the adapter's listener interface and are
     * empty here, so photo taps and long presses do nothing on this screen.
     */
    @Override
    public void onItemClickAddNewPhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {

    }

    @Override
    public void onItemClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, int index, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
    }

    @Override
    public void onItemLongClickNinePhoto(NinePhotoLayout ninePhotoLayout, View view, int position, NinePhotoInfoBean model, List<NinePhotoInfoBean> models) {
    }

    @Override
    public void enterNoticeDisplay(NoticeBean bean) {
        Intent intent = new Intent(getContext(), NoticeDisplayActivity.class);
        Bundle bundle = new Bundle();
        // Only the notice id is sent, under this key string; the receiving screen must read the
        // same key.
        bundle.putString("jumpDataNoticeId", bean.getId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void enterMore() {
        startActivity(MeMoreActivity.class);
    }

    /**
     * After the login screen returns RESULT_OK, the header is filled from the newly stored
     * profile. Any other result leaves it unchanged.
     */
    @Override
    public void enterLogin() {
        startActivityForResult(LoginActivity.class, new BaseActivity.ActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (resultCode == Activity.RESULT_OK) {
                    showUserInfo();
                }
            }
        });
    }

    /**
     * Each value is read fresh from LoginSp, and the stored sex is passed to the avatar, level and
     * certification widgets.
     */
    @Override
    public void showUserInfo() {
        mViewUserInfoTagTvHandIcon.loadGlideImage(LoginSp.getInstance().getSpUserAvatarurl(getActivity()));
        mViewUserInfoTagTvHandIcon.setPaintColor(LoginSp.getInstance().getSpUserSex(getActivity()));
        mViewUserInfoTagRankLevel.setLevel(LoginSp.getInstance().getSpUserLevel(getActivity()), LoginSp.getInstance().getSpUserSex(getActivity()));
        mViewUserInfoTagRankLegalize.setLegalize(LoginSp.getInstance().getSpUserCertificationstatus(getActivity()), LoginSp.getInstance().getSpUserSex(getActivity()));
        mViewUserInfoTagTvName.setText(LoginSp.getInstance().getSpNickname(getActivity()));
        mViewUserInfoTagTvBriefIntroduction.setText(LoginSp.getInstance().getSpUserSign(getActivity()));
    }

    /**
     * Returns null when either the location service or its last location is empty, so callers must
     * handle a missing location.
     */
    @Override
    public AMapLocation getAMapLocation() {
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
        return null;
    }


    /**
     * Reads the page number before calling nextPage(), so the refresh or load-more decision uses
     * the page this reply was requested for. For example, on page 1 with 20 records, the list is
     * replaced and more loading stays enabled. On a later page with 7 records, they are appended
     * and, since 7 is under 20, load-more ends with no more data. A later page with null or 0
     * records adds nothing and also ends load-more.
     */
    @Override
    public void loadContentList(ListBean<NoticeBean> listBean) {
        boolean isRefresh = getPageNum() == 1 ? true : false;
        int size = listBean.getRecords() == null ? 0 : listBean.getRecords().size();
        nextPage();
        if (isRefresh) {
            mHomeMeReViewMe.finishRefresh();
            mNoticeListAdapter.setNewData(listBean.getRecords());
        } else {
            mHomeMeReViewMe.finishLoadMore();
            if (size > 0) {
                mNoticeListAdapter.addData(listBean.getRecords());
            }
        }
        // Fewer than 20 records is taken as the last page; any reply of 20 or more keeps load-more
        // enabled.
        if (size < 20) {
            mHomeMeReViewMe.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }


    /**
     * Does not clear the page counter, so the request continues from the current page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.loadContentListUserId();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The counter is cleared before the request, so loadContentList treats the reply as page 1
        // and replaces the list.
        pageNumClear();
        mPresenter.loadContentListUserId();
    }

    /**
     * The cast holds because the adapter's data are the NoticeBeans set by this fragment.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        enterNoticeDisplay((NoticeBean) adapter.getData().get(position));
    }
}
