/*
 * A Parcelable list item for the photo grid holding an image url and an item type, where type 0 is
 * a photo to display and type 1 is the add-new cell. The adapter uses getItemType to pick the
 * layout, and NinePhotoLayout builds display beans from plain url strings and appends an add-new
 * bean with an empty url.
 */
package com.ixbevo.closerange.widget.nine_photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 界面加载类型
 * 展示  添加新的
 *
 */
public class NinePhotoInfoBean implements Parcelable, MultiItemEntity {

    /**
     * These values are registered as item types in NinePhotoAdapter and checked in
     * NinePhotoLayout's click and getData code.
     */
    public static final int LIST_TYPE_DISPLAY = 0;
    public static final int LIST_TYPE_ADD_NEW = 1;

    /**
     * The one-argument constructor keeps this default, so a bean built from a url alone is a
     * display item.
     */
    private int itemType = LIST_TYPE_DISPLAY; //默认加载 展示
    private String url;//图片路径

    public NinePhotoInfoBean(String url) {
        super();
        this.url = url;
    }

    public NinePhotoInfoBean(int itemType, String url) {
        super();
        this.itemType = itemType;
        this.url = url;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    @Override
    public int getItemType() {
        return itemType;
    }
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads itemType then url, so this write order must stay the same.
        dest.writeInt(this.itemType);
        dest.writeString(this.url);
    }

    protected NinePhotoInfoBean(Parcel in) {
        this.itemType = in.readInt();
        this.url = in.readString();
    }

    /**
     * Parcelable lookups use this static CREATOR field to rebuild beans from a Parcel.
     */
    public static final Creator<NinePhotoInfoBean> CREATOR = new Creator<NinePhotoInfoBean>() {
        @Override
        public NinePhotoInfoBean createFromParcel(Parcel source) {
            return new NinePhotoInfoBean(source);
        }

        @Override
        public NinePhotoInfoBean[] newArray(int size) {
            return new NinePhotoInfoBean[size];
        }
    };
}
