/*
 * Android service that runs the AMap location client for as long as the service exists. onCreate
 * configures the client and starts updates at once. The listener stores each fix that arrives
 * without an error code. Bound clients get the service instance through the binder and read the
 * latest stored fix with getaMapLocation. onDestroy stops updates and releases the client.
 */
package com.ixbevo.closerange.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixbevo.closerange.utils.EmptyUtils;

/**
 * 描述：定位服务
 */
public class LocationService extends Service
{
    private final static String TAG = "LocationService";

    private AMapLocation aMapLocation;

    private int loactionTime = 10 * 60 * 1000;

    public static Intent createIntent(Context context)
    {
        return new Intent(context, LocationService.class);
    }


    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;


    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        Log.d(TAG, "----- onBind() -----");

        // Each bind gets a new binder, but all of them return this same service instance.
        return new LocationServiceBindel();
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Log.d(TAG, "----- onCreate() -----");
        // initLocation must run first, because it creates mLocationClient; calling startLocation
        // before that would dereference null.
        initLocation();
        mLocationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.d(TAG, "----- onStartCommand() -----");
        // START_STICKY asks the system to recreate the service if it is killed. No work is done
        // here because updates already started in onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy()
    {
        Log.d(TAG, "----- onDestroy() -----");
        super.onDestroy();
        // This stops the updates started in onCreate and releases the client.
        mLocationClient.stopLocation();
        mLocationClient.unRegisterLocationListener(mLocationListener);
        mLocationClient.onDestroy();
    }

    private void initLocation()
    {
        //声明AMapLocationClient类对象
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        // 高精度定位模式，定位间隔1秒
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The interval is in milliseconds.
        mLocationOption.setInterval(1000);
        // 返回地址信息
        mLocationOption.setNeedAddress(true);
        // 允许模拟位置
        mLocationOption.setMockEnable(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
    }

    public AMapLocation getaMapLocation()
    {
        // Before the first successful fix, the stored location is null, so callers must handle a
        // null result.
        if (EmptyUtils.isEmpty(aMapLocation))
        {
            return null;

        }
        return aMapLocation;

    }

    public void setaMapLocation(AMapLocation aMapLocation)
    {
        this.aMapLocation = aMapLocation;
    }


    public AMapLocationListener mLocationListener = new AMapLocationListener()
    {
        @Override
        public void onLocationChanged(AMapLocation mLocation)
        {
            if (mLocation != null)
            {
                // Only error code 0 replaces the stored fix. A failed update is logged, and the
                // last good location stays available.
                if (mLocation.getErrorCode() == 0)
                {
                    setaMapLocation(mLocation);
                } else
                {
                    //定位失败时，输出错误码和错误信息
                    Log.e(TAG, "-AmapError-----location Error, ErrCode:"
                            + mLocation.getErrorCode() + ", errInfo:"
                            + mLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Binder handed to bound clients. It lets them reach this service instance in the same
     * process.
     */
    public class LocationServiceBindel extends Binder
    {
        public LocationService getLocationService()
        {
            return LocationService.this;
        }
    }
}
