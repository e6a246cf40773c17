// Stand-in for the LKaleidoscope image picker (com.xuanluo.lkaleidoscope.bean), written for this app from its call
// sites: one picked image (file path and MIME type), handed back in the picker's result.
package com.xuanluo.lkaleidoscope.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LKaleidoImageBean implements Parcelable {

    private final String mPath;
    private final String mMimeType;

    public LKaleidoImageBean(String path, String mimeType) {
        mPath = path;
        mMimeType = mimeType;
    }

    protected LKaleidoImageBean(Parcel in) {
        mPath = in.readString();
        mMimeType = in.readString();
    }

    public String getPath() {
        return mPath;
    }

    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mPath);
        dest.writeString(mMimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LKaleidoImageBean> CREATOR = new Creator<LKaleidoImageBean>() {
        @Override
        public LKaleidoImageBean createFromParcel(Parcel in) {
            return new LKaleidoImageBean(in);
        }

        @Override
        public LKaleidoImageBean[] newArray(int size) {
            return new LKaleidoImageBean[size];
        }
    };
}
