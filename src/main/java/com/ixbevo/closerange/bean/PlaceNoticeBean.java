/*
 * Implements Parcelable in pairs: writeToParcel writes all sixteen fields in one fixed order, and
 * the protected Parcel constructor, reached through CREATOR, reads them back in the same order.
 * Booleans travel as single bytes and the picture list as a string list. Any field that is added,
 * removed or moved must be changed in both methods together; otherwise every later field is read
 * from the wrong position.
 */
package com.ixbevo.closerange.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What the place-notice screens collect before publishing; handed from screen to screen as a
 * Parcelable extra ("jumpDataPlaceInfo").
 */
public class PlaceNoticeBean implements Parcelable {
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private String poi;
    /**
     * Coordinates are strings here, while QueryEverLocationBean keeps them as doubles.
     */
    private String lat;
    private String lon;
    private String content;
    /**
     * Stored by reference; setPics and getPics pass the same list instance in and out.
     */
    private List<String> pics;
    private boolean anonymoustype;
    private boolean distancetype;
    private int type;
    private int regiontype;
    private String regionaddress;
    private String redEnvelopeEffect;

    /**
     * Lets the screens build an instance one setter at a time; fields start as null, false or 0.
     */
    public PlaceNoticeBean() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; one mismatch shifts every value that
     * follows.
     */
    protected PlaceNoticeBean(Parcel in) {
        province = in.readString();
        city = in.readString();
        district = in.readString();
        street = in.readString();
        address = in.readString();
        poi = in.readString();
        lat = in.readString();
        lon = in.readString();
        content = in.readString();
        // createStringArrayList returns null when a null list was written, so an unset pics stays
        // null instead of becoming empty.
        pics = in.createStringArrayList();
        // Each boolean comes back from one byte, and any nonzero byte counts as true.
        anonymoustype = in.readByte() != 0;
        distancetype = in.readByte() != 0;
        type = in.readInt();
        regiontype = in.readInt();
        regionaddress = in.readString();
        redEnvelopeEffect = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(street);
        dest.writeString(address);
        dest.writeString(poi);
        dest.writeString(lat);
        dest.writeString(lon);
        dest.writeString(content);
        // writeStringList accepts a null list, and the reader restores it as null.
        dest.writeStringList(pics);
        // true is written as 1 and false as 0, matching the nonzero test in the reader.
        dest.writeByte((byte) (anonymoustype ? 1 : 0));
        dest.writeByte((byte) (distancetype ? 1 : 0));
        dest.writeInt(type);
        dest.writeInt(regiontype);
        dest.writeString(regionaddress);
        dest.writeString(redEnvelopeEffect);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android requires this public static CREATOR field; it calls createFromParcel to rebuild an
     * instance and newArray to allocate arrays.
     */
    public static final Creator<PlaceNoticeBean> CREATOR = new Creator<PlaceNoticeBean>() {
        @Override
        public PlaceNoticeBean createFromParcel(Parcel in) {
            return new PlaceNoticeBean(in);
        }

        @Override
        public PlaceNoticeBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new PlaceNoticeBean[size];
        }
    };

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getPics() {
        return pics;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public boolean isAnonymoustype() {
        return anonymoustype;
    }

    public void setAnonymoustype(boolean anonymoustype) {
        this.anonymoustype = anonymoustype;
    }

    public boolean isDistancetype() {
        return distancetype;
    }

    public void setDistancetype(boolean distancetype) {
        this.distancetype = distancetype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRegiontype() {
        return regiontype;
    }

    public void setRegiontype(int regiontype) {
        this.regiontype = regiontype;
    }

    public String getRegionaddress() {
        return regionaddress;
    }

    public void setRegionaddress(String regionaddress) {
        this.regionaddress = regionaddress;
    }

    public String getRedEnvelopeEffect() {
        return redEnvelopeEffect;
    }

    public void setRedEnvelopeEffect(String redEnvelopeEffect) {
        this.redEnvelopeEffect = redEnvelopeEffect;
    }
}
