// Stand-in for the AMap location SDK (com.amap.api.location), written for this app from its call sites: reports the
// fixes of the device's own location system (android.location.LocationManager) on the main thread, each with the
// address of the nearest place listed in res/raw/amap_places.txt (the stand-in's reverse geocoding).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns the fixes of the device's LocationManager into AMapLocation results for a single listener.
 * startLocation first stops any earlier run, then registers one system listener with each provider
 * the mode picks that the device has, and posts the newest last known fix if caching is on. Each
 * fix goes through report, which ignores fixes once stopped, turns mock fixes into error 15 when
 * mocks are off, copies the nearest listed place into the address, and stops after one fix when
 * onceLocation is set. Results and the permission error (12) are posted to the main thread, so a
 * listener removed before then receives nothing.
 */
public class AMapLocationClient {

    /** Rows of amap_places.txt: lat, lon, province, city, district, street, streetNum, aoiName, poiName, cityCode, adCode. */
    private static List<String[]> sPlaces;

    private final Context mContext;
    private final LocationManager mManager;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final LocationListener mSystemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }
    };

    public AMapLocationClient(Context context) {
        mContext = context.getApplicationContext();
        mManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        stopLocation();
        mStarted = true;
        List<String> providers = new ArrayList<>();
        if (mOption.locationMode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mOption.locationMode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location cached = null;
        try {
            for (String provider : providers) {
                if (!mManager.getAllProviders().contains(provider)) {
                    continue;
                }
                mManager.requestLocationUpdates(provider, mOption.interval, 0, mSystemListener, Looper.getMainLooper());
                Location last = mManager.getLastKnownLocation(provider);
                if (last != null && (cached == null || last.getTime() > cached.getTime())) {
                    cached = last;
                }
            }
        } catch (SecurityException e) {
            mManager.removeUpdates(mSystemListener);
            post(new AMapLocation(12, "缺少定位权限"));
            return;
        }
        if (cached != null && mOption.locationCacheEnable) {
            final Location last = cached;
            mMainHandler.post(() -> report(last));
        }
    }

    public void stopLocation() {
        mStarted = false;
        mManager.removeUpdates(mSystemListener);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private void report(Location location) {
        if (!mStarted) {
            return;
        }
        AMapLocation fix;
        if (!mOption.mockEnable && location.isFromMockProvider()) {
            fix = new AMapLocation(15, "模拟位置，定位失败");
        } else {
            fix = new AMapLocation(location);
            if (mOption.needAddress) {
                fillAddress(fix);
            }
        }
        if (mOption.onceLocation) {
            stopLocation();
        }
        post(fix);
    }

    private void post(final AMapLocation fix) {
        mMainHandler.post(() -> {
            if (mListener != null) {
                mListener.onLocationChanged(fix);
            }
        });
    }

    private void fillAddress(AMapLocation fix) {
        String[] nearest = null;
        float best = Float.MAX_VALUE;
        float[] distance = new float[1];
        for (String[] place : places(mContext)) {
            Location.distanceBetween(fix.getLatitude(), fix.getLongitude(),
                    Double.parseDouble(place[0]), Double.parseDouble(place[1]), distance);
            if (distance[0] < best) {
                best = distance[0];
                nearest = place;
            }
        }
        if (nearest == null) {
            return;
        }
        fix.province = nearest[2];
        fix.city = nearest[3];
        fix.district = nearest[4];
        fix.street = nearest[5];
        fix.streetNum = nearest[6];
        fix.aoiName = nearest[7];
        fix.poiName = nearest[8];
        fix.cityCode = nearest[9];
        fix.adCode = nearest[10];
        fix.address = fix.province + (fix.city.equals(fix.province) ? "" : fix.city) + fix.district
                + fix.street + fix.streetNum + "靠近" + fix.poiName;
    }

    private static synchronized List<String[]> places(Context context) {
        if (sPlaces == null) {
            List<String[]> places = new ArrayList<>();
            int id = context.getResources().getIdentifier("amap_places", "raw", context.getPackageName());
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(id), "UTF-8"))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        places.add(line.split("\t"));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("amap_places", e);
            }
            sPlaces = places;
        }
        return sPlaces;
    }
}
