// Stand-in for the AMap location SDK (com.amap.api.location), written for this app from its call sites: a fix of the
// device's location system with the address the client looked up for it; errorCode 0 means a good fix.
package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success";
    String address = "";
    String province = "";
    String city = "";
    String district = "";
    String street = "";
    String streetNum = "";
    String aoiName = "";
    String poiName = "";
    String cityCode = "";
    String adCode = "";

    AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getPoiName() {
        return poiName;
    }

    // The members below are read by the AMap 2D map's own location layer (com.amap.api.maps2d).

    public String getRoad() {
        return street;
    }

    public String getCountry() {
        return province.isEmpty() ? "" : "中国";
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** 1: satellite fix, 5: network fix. */
    public int getLocationType() {
        return LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 5;
    }

    public String getLocationDetail() {
        return errorCode == 0 ? "" : errorInfo;
    }
}
