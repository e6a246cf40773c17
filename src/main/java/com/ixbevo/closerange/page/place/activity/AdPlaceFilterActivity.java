/*
 * Shows a list of ad filter conditions above a map and collects the user's choices for the next
 * step. initData reads the place from the intent and asks AdPlaceFilterPresenter for the
 * conditions, which come back through loadFilterInfo into the list adapter. initMap starts a
 * one-shot location request; its fix is stored in latLng and drawn as a centred marker inside a
 * 200 m circle. Each sub-item choice is recorded in choiceMap by key, and a "region" choice
 * redraws the circle at a new radius around the stored fix. The title bar's right button forwards
 * the place and choiceMap to AdPlaceSetMoneyActivity.
 */
package com.ixbevo.closerange.page.place.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.Circle;
import com.amap.api.maps2d.model.CircleOptions;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.bean.AdFilterBean;
import com.ixbevo.closerange.bean.PlaceNoticeBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.place.adapter.AdPlaceFilterAdapter;
import com.ixbevo.closerange.page.place.iview.AdPlaceFilterView;
import com.ixbevo.closerange.page.place.presenter.AdPlaceFilterPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.widget.RVSpaceDecoration;
import com.ixbevo.closerange.widget.easy.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

public class AdPlaceFilterActivity extends MvpActivity<AdPlaceFilterView, AdPlaceFilterPresenter> implements AdPlaceFilterView, AdPlaceFilterAdapter.OnSubItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Extra key for choiceMap as sent to AdPlaceSetMoneyActivity; onRightClick writes the same
     * string as a literal.
     */
    public static final String JUMP_DATA_PLACE_FILTER = "jumpDataPlaceFilter";
    /**
     * Extra key for the place bean; initData reads it and onRightClick writes it, both using the
     * same string as a literal.
     */
    public static final String JUMP_DATA_PLACE_INFO = "jumpDataPlaceInfo";
    @BindView(R.id.ad_place_filter_title)
    TitleBar mAdPlaceFilterTitle;
    @BindView(R.id.ad_place_filter_item_xrv)
    XRecyclerView mAdPlaceFilterItemXrv;
    @BindView(R.id.ad_place_filter_map)
    MapView mAdPlaceFilterMap;
    private AdPlaceFilterAdapter mAdPlaceFilterAdapter;
    /**
     * Created in initMap and destroyed in onDestroy; only initOption gives it options and starts
     * it.
     */
    public AMapLocationClient mLocationClient = null;
    /**
     * Maps each filter key to the chosen option's listenerName; a later choice under the same key
     * replaces the earlier one. The whole map is sent on as a Serializable extra.
     */
    private HashMap<String, Object> choiceMap = new HashMap<>();
    /**
     * Last successful fix from locationClient; it stays null until the first fix arrives, and
     * region choices are ignored until then.
     */
    private LatLng latLng;
    /**
     * One-shot client whose result centres the map; created in initMap.
     */
    private AMapLocationClient locationClient;

    private AMapLocationClientOption clientOption;
    private PlaceNoticeBean mPlaceNoticeBean;
    private Marker marker;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Taken from the MapView in initView, and only if it is not already set.
     */
    private AMap map;
    /**
     * Last circle added by either drawCircle method.
     */
    private Circle circle;

    private MyLocationStyle myLocationStyle;    //定义定位小蓝点的样式


    @Override
    protected void initView() {

        if (map == null) {
            map = mAdPlaceFilterMap.getMap();
        }
        // Starts empty; rows arrive from the presenter through loadFilterInfo.
        mAdPlaceFilterAdapter = new AdPlaceFilterAdapter(R.layout.item_place_ad_place_filter_xrv, new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdPlaceFilterItemXrv.addItemDecoration(new RVSpaceDecoration(this));
        mAdPlaceFilterItemXrv.setLayoutManager(manager);
        mAdPlaceFilterItemXrv.setAdapter(mAdPlaceFilterAdapter);
        // Sub-item choices go to onSubItemListener, and child-view clicks go to onItemChildClick.
        mAdPlaceFilterAdapter.setOnSubItemClickListener(this);
        mAdPlaceFilterAdapter.setOnItemChildClickListener(this);

    }

    @Override
    protected void initData() {
        if (getIntent().getExtras() != null) {
            mPlaceNoticeBean = getIntent().getExtras().getParcelable("jumpDataPlaceInfo");
        }
        // The condition list is filled when the presenter calls back into loadFilterInfo.
        mPresenter.getAdPlaceFilterInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView receives the activity's resume, pause, save and destroy callbacks, as the
        // map SDK's MapView expects.
        mAdPlaceFilterMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAdPlaceFilterMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mAdPlaceFilterMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Both location clients are released with the screen, so no listener outlives it.
        locationClient.onDestroy();
        mLocationClient.onDestroy();
        mAdPlaceFilterMap.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        //创建地图
        mAdPlaceFilterMap.onCreate(savedInstanceState);
        /*****************************定位相关*****************************/
        mLocationOption = new AMapLocationClientOption();
        // Only created here; its options and its start come from initOption.
        mLocationClient = new AMapLocationClient(this);
        /*****************************地图相关*****************************/
        locationClient = new AMapLocationClient(this);
        clientOption = new AMapLocationClientOption();

        // The listener is registered before startLocation so that the first result is not missed.
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Each fix recenters the map and redraws the default 200 m circle. A failed
                // location (error code other than 0) carries no coordinates and is skipped.
                if (aMapLocation.getErrorCode() == 0) {
                    latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    setMapCenter(latLng, 200);
                }
            }
        });
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);  //高精度定位模式：同时使用网络定位和GPS定位，在室外环境下使用，结果精度可达到米
        clientOption.setInterval(2000);  //设置发起定位请求的间隔时间
        clientOption.setOnceLocation(true);     //true：设置是否为一次性的定位请求，请求的时候执行一次定位，响应成功后停止定位
        locationClient.setLocationOption(clientOption);
        //启动定位，startLocation()为异步方法
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * 将地图移动到定位点（或者移动到指定经纬度）
     *
     * @param latLng
     */
    private void setMapCenter(LatLng latLng) {
        //通过改变经纬度对象移动到定位点（或定位到一个指定的经纬度）
        map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        //设置地图显示等级
        map.moveCamera(CameraUpdateFactory.zoomTo(18));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_place_filter;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.ad_place_filter_title;
    }

    @Override
    protected AdPlaceFilterPresenter createPresenter() {
        return new AdPlaceFilterPresenter(this, this);
    }

    /**
     * 初始化定位参数
     */
    private void initOption() {
        //设置定位场景
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //高精度定位模式：同时使用网络定位和GPS定位，在室外环境下使用，结果精度可达到米
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位结果中包含逆地址解析信息
        mLocationOption.setNeedAddress(true);
        //低功耗定位模式：不会使用GPS和其他传感器，仅仅使用网络定位（Wi-Fi和基站定位）
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

        // Skips configuring when initMap has not created the client yet.
        if (mLocationClient != null) {
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 停止定位后，本地定位服务并不会被销毁
            mLocationClient.stopLocation();
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void loadFilterInfo(AdFilterBean adFilterBean) {
        if (EmptyUtils.isNotEmpty(adFilterBean)) {
            // addData appends, so each call adds rows after those already listed; a null or empty
            // bean adds nothing.
            mAdPlaceFilterAdapter.addData(adFilterBean.getGuangGaoLingQuTiaoJian());
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Hands the place from the intent and the current choiceMap to the next screen, under the
        // same strings as the two key constants.
        Intent intent = new Intent(this, AdPlaceSetMoneyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("jumpDataPlaceInfo", getPlaceNoticeBean());
        bundle.putSerializable("jumpDataPlaceFilter", getFilter());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only logs the position; no choice is recorded here.
        Logger.e("被选中" + position);
    }

    @Override
    public void onSubItemListener(Object object, String listener, String listenerName, String title, String key) {
        // Every choice is stored, whatever its key. For example, choosing 3KM以内 under key "region"
        // stores its listenerName under "region" and, when a fix is present, recentres the map
        // with radius 300.
        choiceMap.put(key, listenerName);
        Logger.e("地图子类title:" + title);
        // Only the "region" key moves the map. The labels map to radii in metres: 2KM to 200, 3KM
        // to 300, 5KM to 500. Any other label leaves the map unchanged. The last fix stored in
        // latLng is used; before the first fix the map is left as it is.
        if (key.equals("region") && EmptyUtils.isNotEmpty(map) && latLng != null) {
            Logger.e("地图");
            switch (listener) {
                case "2KM以内":
                    setMapCenter(latLng, 200);
                    break;

                case "3KM以内":
                    setMapCenter(latLng, 300);
                    break;

                case "5KM以内":
                    setMapCenter(latLng, 500);
                    break;

            }
        }
    }


    /**
     * Draws a circle of the given radius in metres without recentring the map. It is centred on
     * the app-wide location from getLocation, or on the map's own my-location point when there is
     * none. The branches differ only in fill, transparent or red, and nothing is drawn while map
     * is empty.
     */
    public void drawCircle(int radius) {

        if (EmptyUtils.isNotEmpty(map)) {
            if (circle != null) {
                circle = null;
            }
            // 不等于空
            if (getLocation() != null) {
                LatLng latLng1 = new LatLng(getLocation().getLatitude(), getLocation().getLongitude());
                // 画一个圆形 CircleOptions 已经定义了有关于圆的大部分属性。这些属性如下：
                //center 圆的中心点
                //radius 圆的半径，单位：米
                //fillcolor 填充颜色
                //strokecolor 描边的颜色
                //strokewidth 描边的宽度
                //visible 是否可见
                //zIndex 设置Z轴坐标
                // 经纬度还是用APP端定位的，不用改动

                CircleOptions circleOptions = new CircleOptions().
                        center(latLng1)
                        .radius(radius).fillColor(Color.TRANSPARENT).strokeColor(Color.BLUE).strokeWidth(8);
                // 在地图上添加圆
                circle = map.addCircle(circleOptions);
            } else {

                LatLng latLng1 = new LatLng(map.getMyLocation().getLatitude(), map.getMyLocation().getLongitude());
                // 画一个圆形 CircleOptions 已经定义了有关于圆的大部分属性。这些属性如下：
                //center 圆的中心点
                //radius 圆的半径，单位：米
                //fillcolor 填充颜色
                //strokecolor 描边的颜色
                //strokewidth 描边的宽度
                //visible 是否可见
                //zIndex 设置Z轴坐标

                CircleOptions circleOptions = new CircleOptions().
                        center(latLng1)
                        .radius(radius).fillColor(Color.RED).strokeColor(Color.BLUE).strokeWidth(8);
                // 在地图上添加圆
                circle = map.addCircle(circleOptions);
            }
        }
    }

    /**
     * Returns the location cached by the application's location service, or null when the service
     * or its location is empty; it does not use latLng.
     */
    public AMapLocation getLocation() {
        if (!EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService())
                && !EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        } else {
            return null;
        }
    }

    /**
     * 将地图移动到定位点（或者移动到指定经纬度）
     *
     * @param latLng
     */
    private void setMapCenter(LatLng latLng,int raduis) {
        //通过改变经纬度对象移动到定位点（或定位到一个指定的经纬度）
        map.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        //设置地图显示等级
        map.moveCamera(CameraUpdateFactory.zoomTo(16f));
        //内涵clear()方法可清除地图上所有的Marker对象
        map.clear();
        //绘制圆圈
        drawCircle(latLng,raduis);
        //绘制点标记
        drawMarker(latLng);
    }

    /**
     * 绘制圆圈方法(并且给圆圈上色)
     */
    public void drawCircle(LatLng latLng,int raduis) {
        // Base colour, used as-is for the stroke; the fill puts an alpha byte in front of the same
        // RGB value.
        StringBuilder mColorCode = new StringBuilder("#26b637");//透明度+RGB颜色值(#后面的值是透明度)
        // Inserting after "#" turns "#26b637" into "#5026b637", which parseColor reads as
        // #AARRGGBB with alpha 0x50, which is 80 of 255 or about 31% opaque.
        mColorCode.insert(1, "50");//在索引为1的位置插入表示透明度的值
        //以传入的经纬度为圆心，按传入的半径画圆
        circle = map.addCircle(new CircleOptions()
                //传入经纬度
                .center(latLng)
                //传入半径
                .radius(raduis)
                //设置填充颜色
                .fillColor(Color.parseColor(mColorCode.toString()))
                //设置描边颜色
                .strokeColor(Color.parseColor("#26b637"))
                //设置描边宽度
                .strokeWidth(5)
        );
    }

    /**
     * 绘制一个点标记方法
     */
    public void drawMarker(LatLng latLng) {
        //创建标记点
        MarkerOptions markerOptions = new MarkerOptions();
        //传入经纬度
        markerOptions.position(latLng);
        //设置标记点是否可拖动
        markerOptions.draggable(true);
        //设置显示的图形
        markerOptions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.location_select))
        );
        //单个点要显示在屏幕中间
        markerOptions.anchor(0.5f, 0.5f);
        //在地图显示Marker
        marker = map.addMarker(markerOptions);
    }


    /**
     * Returns the place read in initData; it is null if the intent had no extras or no such entry.
     */
    public PlaceNoticeBean getPlaceNoticeBean() {
        return mPlaceNoticeBean;
    }

    /**
     * Returns the live map, not a copy.
     */
    public HashMap<String, Object> getFilter() {
        return choiceMap;
    }
}
