/*
 * Shows a 2D AMap map with the user's location and a marker that displays the current address.
 * initMap starts the MapView and configures the my-location layer. initData reads the latest
 * location from the application's location service and draws the marker. onRightClick in the title
 * bar asks IMapPresenter to store the location as frequently used. The MapView's own lifecycle
 * calls are forwarded from onResume, onPause, onSaveInstanceState and onDestroy.
 */
package com.ixbevo.closerange.page.me.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.R;
import com.ixbevo.closerange.base.MyApplication;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.page.me.iview.IMapView;
import com.ixbevo.closerange.page.me.presenter.IMapPresenter;
import com.ixbevo.closerange.utils.EmptyUtils;

public class Map1Activity extends MvpActivity<IMapView, IMapPresenter> implements IMapView, OnTitleBarListener {

    @BindView(R.id.map_title_tb)
    TitleBar mMapTitleTb;
    @BindView(R.id.me_map)
    MapView mMeMap;
    @BindView(R.id.map_location_info)
    TextView mMapLocationInfo;
    /**
     * Obtained from mMeMap in initView; initMap and initData both use it.
     */
    private AMap map;
    private MyLocationStyle myLocationStyle;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * These are static and cleared in onDestroy, and each call to
     * addMarkersToMap overwrites them.
     */
    private static Marker marker;
    private static MarkerOptions markerOptions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.map_title_tb;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the superclass's onCreate has run, since the lookups
        // need the activity's view hierarchy.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMeMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMeMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMeMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before super.onDestroy. The static marker fields are then
        // cleared so they no longer reference map objects after this activity is gone.
        mMeMap.onDestroy();
        marker = null;
        markerOptions = null;
        super.onDestroy();
    }

    @Override
    protected void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // map must already have been set by initView, since every map call below dereferences it.
        // The MapView also receives the saved state here.
        mMeMap.onCreate(savedInstanceState);
        mLocationOption = new AMapLocationClientOption();
        mLocationClient = new AMapLocationClient(this);
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_select));
        // Sets 2000 ms between my-location updates. The transparent stroke and fill hide the
        // accuracy circle around the location icon.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(2);
        map.setMyLocationStyle(myLocationStyle);
        // Hides the built-in locate button while keeping the my-location layer on.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setMyLocationEnabled(true);
        map.moveCamera(CameraUpdateFactory.zoomTo(25));
    }

    private void initOption() {
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 设置定位参数
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Override
    protected IMapPresenter createPresenter() {
        return new IMapPresenter(this, this);
    }

    @Override
    protected void initData() {
        // getLocation returns null when the service or its location is missing; in that case no
        // marker or label is shown.
        if (EmptyUtils.isNotEmpty(getLocation())) {
            LatLng latLng = new LatLng(getLocation().getLatitude(), getLocation().getLongitude());
            // The marker text joins province, city, district and AOI name with no separators,
            // while the label below shows only the AOI name.
            String address = (getLocation().getProvince() + getLocation().getCity() + getLocation().getDistrict() + getLocation().getAoiName());
            addMarkersToMap(MyApplication.getAppContext(), map, latLng, address);
            mMapLocationInfo.setText(getLocation().getAoiName());
        }
    }

    @Override
    protected void initView() {
        map = mMeMap.getMap();
        mMapTitleTb.setOnTitleBarListener(this);
    }

    @Override
    public void updateIntentingAddress() {
        ToastUtils.show("设置常用位置成功");
    }

    @Override
    public AMapLocation getLocation() {
        // Returns null if either the location service or its stored AMapLocation is empty, so
        // callers must check for null before reading coordinates.
        if (EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService()) || EmptyUtils.isEmpty(MyApplication.getInstance().getLocationService().getaMapLocation())) {
            return null;
        } else {
            return MyApplication.getInstance().getLocationService().getaMapLocation();
        }
    }

    // 设置最为常用位置
    @Override
    public void onRightClick(View v) {
        // The presenter handles the save, and updateIntentingAddress shows the success toast when
        // it is called back.
        mPresenter.setOfenLocation();
    }

    /**
     * Does nothing if aMap is null. Otherwise it renders the view_marker layout with the given
     * address into a bitmap, adds a non-draggable marker at latLng, and keeps both the options and
     * the marker in the static fields.
     */
    public static void addMarkersToMap(Context context, AMap aMap, LatLng latLng, String address) {
        if (null != aMap) {
            View view = View.inflate(context, R.layout.view_marker, null);
            TextView map_marker_tv = view.findViewById(R.id.map_marker_tv);
            map_marker_tv.setText(address);
            Bitmap bitmap = convertViewToBitmap(view);
            markerOptions = new MarkerOptions().position(latLng)
                    .draggable(false).icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            marker = aMap.addMarker(markerOptions);
        }
    }

    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED specs let the view measure to its content size. Laying it out at the origin
        // with that size gives it bounds to draw into, which the drawing cache needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}
