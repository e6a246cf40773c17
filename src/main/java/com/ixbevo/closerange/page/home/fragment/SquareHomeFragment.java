/*
 * Runs the square home screen: a collapsing app bar over a two-page ViewPager (attention page at
 * index 0, square page at index 1), with a location label and search and post buttons. initView
 * builds the pager, tabs and click wiring. initData fills the label from the application's
 * location service, or starts its own AMap client whose listener keeps updating the label. Clicks
 * go through login checks to search, location management or a posting dialog. The dialog's ad
 * choice asks the presenter for merchant review status, and its callback picks the certification
 * or ad-post page. A location picked in LocationManageActivity is stored in mdata, returned by
 * getData and broadcast through ObserveLocationInfoManager.
 */
package com.ixbevo.closerange.page.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.BaseActivity;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.MerChantReViewBean;
import com.ixbevo.closerange.bean.QueryEverLocationBean;
import com.ixbevo.closerange.helper.manger.ObserveLocationInfoManager;
import com.ixbevo.closerange.mvp_base.MvpLazyFragment;
import com.ixbevo.closerange.page.home.activity.SearchActivity;
import com.ixbevo.closerange.page.home.adapter.FmPagerAdapter;
import com.ixbevo.closerange.page.home.iview.ISquareHomeView;
import com.ixbevo.closerange.page.home.presenter.SquareHomePresenter;
import com.ixbevo.closerange.page.me.activity.LocationManageActivity;
import com.ixbevo.closerange.page.me.activity.LoginActivity;
import com.ixbevo.closerange.page.place.activity.MerchantCertificationActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeActivity;
import com.ixbevo.closerange.page.place.activity.PlaceNoticeTestActivity;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.MyUtils;
import com.ixbevo.closerange.widget.AppBarStateChangeListener;
import com.ixbevo.closerange.widget.dialog.PlaceChangeDialog;
import com.ixbevo.closerange.widget.dialog.PlaceDialog;
import com.ixbevo.closerange.widget.easy.XImageView;
import com.ixbevo.closerange.widget.easy.XTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the click listener for five views and as the title bar's
 * listener.
 */
public class SquareHomeFragment extends MvpLazyFragment<ISquareHomeView, SquareHomePresenter> implements ISquareHomeView, View.OnClickListener, OnTitleBarListener {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.square_appbarlayout)
    AppBarLayout mSquareAppbarlayout;
    @BindView(R.id.square_title_add_xiv)
    XImageView mSquareTitleAddXiv;
    @BindView(R.id.square_titlebar_search_xiv)
    XImageView squareTitlebarSearchXiv;
    @BindView(R.id.square_titlebar_add_xiv)
    XImageView squareTitlebarAddXiv;
    @BindView(R.id.square_title_search_xiv)
    XImageView squareTitleSearchXiv;
    @BindView(R.id.home_square_titleBar)
    TitleBar mHomeSquareTitleBar;
    @BindView(R.id.square_location_tv)
    XTextView mSquareLocationTv;
    @BindView(R.id.square_title_tablayout)
    TabLayout mSquareTitleTablayout;
    @BindView(R.id.square_content_viewpager)
    ViewPager mSquareContentViewpager;

    /**
     * Last account location returned from LocationManageActivity; it stays null until one comes
     * back, so getData can return null.
     */
    private QueryEverLocationBean mdata;
    /**
     * The two pages are kept in their own fields, apart from mFragments, so onRefresh can call
     * each one directly.
     */
    private SquareTestFragment mSquareTestFragment;
    private AttentionFragment mAttentionFragment;

    public static SquareHomeFragment newInstance() {
        return new SquareHomeFragment();
    }

    /**
     * 适配器
     */
    private FmPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_square_home;
    }

    /**
     * Fragments go into mFragments in the order attention then square, and the adapter takes that
     * list, so page index 0 and 1 match titles and the currentPage checks in onRefresh.
     */
    @Override
    protected void initView() {
        //设置状态栏透明
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mSquareTestFragment = SquareTestFragment.newInstance();
        mAttentionFragment = AttentionFragment.newInstance();

        mHomeSquareTitleBar.setOnTitleBarListener(this);
        mSquareLocationTv.setOnClickListener(this);
        mFragments.add(mAttentionFragment);
        mSquareTitleAddXiv.setOnClickListener(this);
        // One tab is created per page here; the title loop below calls getTabAt for every index of
        // titles and needs a tab at each one.
        mSquareTitleTablayout.addTab(mSquareTitleTablayout.newTab());
        mFragments.add(mSquareTestFragment);
        mSquareTitleTablayout.addTab(mSquareTitleTablayout.newTab());

        //关联tablayout和viewpager
        mSquareTitleTablayout.setupWithViewPager(mSquareContentViewpager, false);
        //实例化adapter
        pagerAdapter = new FmPagerAdapter(mFragments, getChildFragmentManager());
        //设置适配器
        mSquareContentViewpager.setAdapter(pagerAdapter);

        squareTitlebarSearchXiv.setOnClickListener(this);
        squareTitlebarAddXiv.setOnClickListener(this);
        squareTitleSearchXiv.setOnClickListener(this);

        // currentPage follows onPageScrolled's position, the leftmost visible page during a
        // scroll. Swiping from page 1 toward 0 sets it to 0 as soon as the drag begins, and it
        // settles on the shown page when the scroll ends.
        mSquareContentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Titles are set after the adapter is attached; titles has two entries, one per fragment.
        for (int i = 0; i < titles.length; i++) {
            //为每一个tab设置标题
            mSquareTitleTablayout.getTabAt(i).setText(titles[i]);
        }
        // Opens on the square page, which matches currentPage starting at 1.
        mSquareTitleTablayout.getTabAt(1).select();

        // Expanded shows the full title bar and hides the compact add and search icons; collapsed
        // does the reverse. Any other state leaves visibility as it was.
        mSquareAppbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    mHomeSquareTitleBar.setVisibility(View.VISIBLE);
                    mSquareTitleAddXiv.setVisibility(View.INVISIBLE);
                    squareTitleSearchXiv.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    mHomeSquareTitleBar.setVisibility(View.INVISIBLE);
                    mSquareTitleAddXiv.setVisibility(View.VISIBLE);
                    squareTitleSearchXiv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * AMap定位服务
     **/
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * getAMapLocation returns null when the application's service has no fix yet and also asks the
     * application to bind that service. In that case this fragment starts its own continuous
     * client instead of showing a one-off AOI name.
     */
    @Override
    protected void initData() {
        if (EmptyUtils.isNotEmpty(getAMapLocation())) {
            Logger.e("获取的定位服务不为空");
            mSquareLocationTv.setText(getAMapLocation().getAoiName());
        } else {
            Logger.e("获取的定位服务为空");
            initMap();
        }

    }

    @Override
    protected SquareHomePresenter createPresent() {
        return new SquareHomePresenter(this, this);
    }

    /**
     * The expanded title bar and the collapsed bar each have their own add and search icon, and
     * both icons of a pair lead to the same handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.square_location_tv:
                requestLocationPermission();
                break;
            case R.id.square_title_add_xiv:
                checkLoginAndShowPlaceDialog();
                break;
            case R.id.square_titlebar_search_xiv:
                enterSearch();
                break;
            case R.id.square_titlebar_add_xiv:
                checkLoginAndShowPlaceDialog();
                break;
            case R.id.square_title_search_xiv:
                enterSearch();
                break;
        }
    }

    /**
     * Posting needs MyUtils.login to return true; otherwise the user goes to LoginActivity and no
     * dialog is shown.
     */
    private void checkLoginAndShowPlaceDialog() {
        if (MyUtils.login(getActivity())) {
            showPlaceDialog();
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * hasPermission runs even on a partial grant (all false), and then only the login state
     * decides the next step. noPermission always opens the app's settings page, whatever the never
     * flag says.
     */
    private void requestLocationPermission() {
        XXPermissions.with(getActivity())
                .permission(Permission.Group.LOCATION)
                .request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        if (MyUtils.isLogin(getActivity())) {
                            enterLocationManager();
                        } else {
                            startActivity(LoginActivity.class);
                        }
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                        XXPermissions.gotoPermissionSettings(getActivity());
                    }
                });
    }

    /**
     * Only the client that initMap created is destroyed here; the application's location service
     * is left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            //销毁定位客户端，同时销毁本地定位服务。
            mLocationClient.onDestroy();
        }
    }

    /**
     * Title bar clicks are not handled; the buttons are wired through onClick instead.
     */
    @Override
    public void onLeftClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void enterSearch() {
        if (MyUtils.login(getActivity())) {
            startActivity(SearchActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }

    }

    /**
     * resultCode is ignored and a null intent changes nothing. If a "data" extra is present, the
     * label shows "poi", mdata takes the account location and observers are told. Otherwise only
     * the label is updated, with the current place's poi.
     */
    @Override
    public void enterLocationManager() {
        //开启带参数的回调
        startActivityForResult(LocationManageActivity.class, new BaseActivity.ActivityCallback() {
            //此处的接口方法是自定义的接口，用来回调。
            @Override
            public void onActivityResult(int resultCode, @Nullable Intent data) {
                if (data != null) {
                    if (EmptyUtils.isNotEmpty(data.getSerializableExtra("data"))) {
                        mSquareLocationTv.setText(data.getStringExtra("poi"));
                        mdata = (QueryEverLocationBean) data.getExtras().getSerializable("data");
                        ObserveLocationInfoManager.getInstance().notifyObserver(mdata);
                        //data获取到的是账号的地址详细信息
                    } else {
                        mSquareLocationTv.setText(data.getStringExtra("poi"));
                        //data获取到的是当前地址poi
                    }
                }
            }
        });
    }

    /**
     * Returns the service's latest location only when both the service and its location exist.
     * Otherwise it asks the application to bind the service and returns null, so every caller must
     * check for null; an early call at startup takes this path.
     */
    @Override
    public AMapLocation getAMapLocation() {

        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) &&
                !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {

            return MyApplication.getInstance().getLocationService().getaMapLocation();
        } else {
            MyApplication.getInstance().bindLocationService();
            Logger.e("没有获取定位");
            return null;
        }
    }

    /**
     * Status 0 opens certification with the bean as the "sign" extra, 1 opens the ad-post page,
     * and 2 opens certification without the extra. A null bean, an empty status or any other value
     * does nothing.
     */
    @Override
    public void loadMechantReView(MerChantReViewBean bean) {
        if (bean != null && EmptyUtils.isNotEmpty(bean.getStatus())) {
            switch (bean.getStatus()) {
                case 0://0 待审核
                    enterStandByMerChantPage(bean);
                    break;
                case 1://1 进入广告贴
                    enterAdPostPage();
                    break;
                case 2://2 进入商户认证
                    enterMerChantPage();
                    break;

            }
        }
    }

    /**
     * Only a failure message containing the server's text about certification never having been
     * submitted leads to the certification page; other messages are dropped.
     */
    @Override
    public void loadMechantReViewFailed(String msg) {
        if (msg.contains("您还未提交过商户认证")) {
            enterMerChantPage();
        }
    }

    /**
     * Returns null until a location comes back from LocationManageActivity.
     */
    @Override
    public QueryEverLocationBean getData() {
        return mdata;
    }

    /*
    发帖弹窗
     */
    private void showPlaceDialog() {
        // The normal and red-envelope options check isLogin and dismiss only on success, so a
        // logged-out tap leaves the dialog open. The ad option has no login check and always
        // dismisses; its answer arrives in loadMechantReView or loadMechantReViewFailed.
        PlaceDialog.Builder builder = new PlaceDialog.Builder(getActivity());
        builder.setOnItemClickListener(new PlaceDialog.Builder.OnItemClickListener() {
            @Override
            public void onNormalPlaceListener(Dialog dialog) {
                if (MyUtils.isLogin(getActivity())) {
                    enterPostNormal();
                    dialog.dismiss();
                }
            }

            @Override
            public void onAdPlaceListener(Dialog dialog) {
                mPresenter.getMerChantInfo();
                dialog.dismiss();
            }

            @Override
            public void onHoneBaoPlaceListener(Dialog dialog) {
                if (MyUtils.isLogin(getActivity())) {
                    enterTestRedEnevlope();
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /*
    广告弹窗
     */
    private void showDialog() {
        // Offers the same three choices as PlaceDialog, but here the ad choice also requires
        // isLogin before asking the presenter.
        PlaceChangeDialog.Builder builder = new PlaceChangeDialog.Builder(getActivity());
        builder.setAdClickListener(new PlaceChangeDialog.Builder.OnPostAdListener() {
            @Override
            public void onAdClickListener(Dialog dialog) {
                if (MyUtils.isLogin(getActivity())) {
                    mPresenter.getMerChantInfo();
                    dialog.dismiss();
                }
            }

            @Override
            public void onRedEnevlopePostListener(Dialog dialog) {
                if (MyUtils.isLogin(getActivity())) {
                    enterTestRedEnevlope();
                    dialog.dismiss();
                }
            }

            @Override
            public void onPostNormalListener(Dialog dialog) {
                if (MyUtils.isLogin(getActivity())) {
                    enterPostNormal();
                    dialog.dismiss();
                }
            }
        }).show();
    }

    /**
     * Used for status 0; the bean travels under "sign" so the certification page receives the
     * pending review record.
     */
    private void enterStandByMerChantPage(MerChantReViewBean bean) {
        Intent intent = new Intent(getActivity(), MerchantCertificationActivity.class);
        intent.putExtra("sign", bean);
        startActivity(intent);
    }

    /**
     * Opens the same activity as enterPostNormal, told apart only by PLACE_AD under
     * JUMP_DATA_PLACE_TYPE.
     */
    private void enterAdPostPage() {
        Intent intent = new Intent(getActivity(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_AD);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void enterMerChantPage() {
        startActivity(new Intent(getActivity(), MerchantCertificationActivity.class));
    }

    /*
    进入红包发帖页
     */
    public void enterTestRedEnevlope() {
        // The red-envelope post uses its own activity and carries PLACE_AWARD (2) as its type.
        Intent intent = new Intent(getActivity(), PlaceNoticeTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_AWARD);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /*
    进入普通发帖页
     */
    public void enterPostNormal() {
        // Carries PLACE_NORMAL (0) under JUMP_DATA_PLACE_TYPE.
        Intent intent = new Intent(getActivity(), PlaceNoticeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(JUMP_DATA_PLACE_TYPE, PLACE_NORMAL);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected int getTitleBarId() {
        return R.id.home_square_titleBar;
    }

    /**
     * List order sets page indexes: attention at 0, square at 1.
     */
    private List<MvpLazyFragment> mFragments = new ArrayList<>();
    private String[] titles = {"关注", "此刻"};
    /**
     * Starts at 1 to match the initially selected tab, so a refresh before any swipe targets the
     * square page.
     */
    private int currentPage = 1;
    /**
     * 发帖类型的跳转参数key
     */
    public static final String JUMP_DATA_PLACE_TYPE = "jumpDataPlaceType";
    /**
     * Values under JUMP_DATA_PLACE_TYPE: 0 normal post, 1 ad post, 2 reward post.
     */
    public static final int PLACE_NORMAL = 0;
    public static final int PLACE_AD = 1;
    public static final int PLACE_AWARD = 2;

    /**
     * 双击刷新当前页
     */
    public void onRefresh() {
        // The label is refreshed only from the application's service, never from this fragment's
        // own client. The page refresh then follows currentPage. The attention page is refreshed
        // only once its refresh layout has been bound, so a refresh before that page has built its
        // view does nothing.
        Logger.e("双击刷新");
        if (EmptyUtils.isNotEmpty(getAMapLocation()) && EmptyUtils.isNotEmpty(mSquareLocationTv)) {
            mSquareLocationTv.setText(getAMapLocation().getAoiName());
        }
        //根据当前Viewpager所在页刷新对应的内容
        if (EmptyUtils.isNotEmpty(currentPage)) {
            if (currentPage == 0 && EmptyUtils.isNotEmpty(mAttentionFragment)) {
                if (EmptyUtils.isNotEmpty(mAttentionFragment.mHomeAttentionRefreshXtrl)) {
                    mAttentionFragment.clickOnRefresh();
                }
            } else if (currentPage == 1 && EmptyUtils.isNotEmpty(mSquareTestFragment)) {
                mSquareTestFragment.clickOnRefresh();
            }
        }
    }

    /**
     * AMap定位服务
     **/
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 means success and puts the AOI name on the label; any other code is
            // only logged, and a null location is ignored. It fires about every 15 seconds once
            // initMap starts the client.
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    //获取aoi点名称
                    mSquareLocationTv.setText(aMapLocation.getAoiName());
                } else {
                    //打印错误码和错误信息
                    Log.e("info", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 初始化高德定位并开始持续定位
     */
    private void initMap() {
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(15000);
        //设置是否只定位一次
        mLocationOption.setOnceLocation(false);
        //设置单次定位模式下，是否等待获取最新的WiFi扫描结果
        mLocationOption.setOnceLocationLatest(false);
        //设置是否开启WIFI扫描
        mLocationOption.setWifiScan(true);
        //是否使用缓存定位
        mLocationOption.setLocationCacheEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
}
