/*
 * Holds one remembered place as province, city, district, street, address and point-of-interest
 * name, with numeric coordinates. Unlike PlaceNoticeBean, lat and lon are doubles here, so moving
 * values between the two needs a conversion to and from strings. Serializable, with only getters.
 */
package com.ixbevo.closerange.bean;

import java.io.Serializable;

public class QueryEverLocationBean implements Serializable {
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private String poi;
    private double lat;
    private double lon;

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

    public String getAddress() {
        return address;
    }

    public String getPoi() {
        return poi;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
